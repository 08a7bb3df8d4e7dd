/*
 * String constants for HTTP method names and the UTF-8 charset name, used in server requests.
 */
package com.caltebex.sdk.manager.cons;

public final class HttpConstants {

	/* 从服务器请求过程中用到的常量 */

	/** 请求方式 */
	public static final String DO_POST = "POST";
	public static final String DO_GET = "GET";

	/** 字符集 */
	public static final String CHARSET_UTF_8 = "UTF-8";
}
