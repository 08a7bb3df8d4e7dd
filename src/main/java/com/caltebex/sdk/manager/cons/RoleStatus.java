/*
 * Role event codes read from RoleInfo; in Core.doReport, only CREATE, LOGIN and LEVELUP lead to a
 * report.
 */
package com.caltebex.sdk.manager.cons;

public class RoleStatus {

	public static final int DEFAULT = 0;

	/** 创建角色 */
	public static final int CREATE = 1;

	/** 角色登录 */
	public static final int LOGIN = 2;

	/** 角色登出 */
	public static final int LOGOUT = 3;

	/** 角色升级 */
	public static final int LEVELUP = 4;

	/** 角色进入某个地图 */
	public static final int ENTERSCENE = 5;

	/** 角色改名 */
	public static final int NAMECHANGE = 6;
}
