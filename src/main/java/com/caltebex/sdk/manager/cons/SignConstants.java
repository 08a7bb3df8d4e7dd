/*
 * Delimiters used to build a signature string from server parameters: braces, a semicolon between
 * values, an equals sign and an ampersand.
 */
package com.caltebex.sdk.manager.cons;

public final class SignConstants {

	/* 提交服务器参数签名用到的常量 */

	/** 花括号左括号 */
	public static final String BRACE_LEFT = "{";

	/** 花括号右括号 */
	public static final String BRACE_RIGHT = "}";

	/** 分隔符，用于分割每个参数值 */
	public static final String SEMICOLON = ";";

	/** 分隔符，等号 */
	public static final String EQUAL = "=";

	/** 与符号 */
	public static final String AND = "&";
}
