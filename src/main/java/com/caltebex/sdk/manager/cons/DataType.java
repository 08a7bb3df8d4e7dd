/*
 * Kind codes for the data passed to doReport; role info is code 0.
 */
package com.caltebex.sdk.manager.cons;

public class DataType {

	/** 角色信息 */
	public static final int ROLE_INFO = 0;
}
