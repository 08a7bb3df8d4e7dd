/*
 * Login type codes: -1 for none, 0 for automatic choice, 1 to 3 for platforms, and 9 for the pay
 * SDK's check.
 */
package com.caltebex.sdk.manager.cons;

public class LoginType {

	public static final int NONE = -1;

	/** 自动判断登录 */
	public static final int AUTO = 0;

	/** 某个平台登录类型 */
	public static final int PLATFORM_1 = 1;

	public static final int PLATFORM_2 = 2;

	public static final int PLATFORM_3 = 3;

	/** 支付SDK登录类型 */
	public static final int PAY_CHECK = 9;
}
