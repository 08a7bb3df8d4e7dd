/*
 * Parameter key names for server requests. SDK_VERSION_NAME and PAY_PLUGIN_VERSION_NAME share the
 * key "version", so they name the same field.
 */
package com.caltebex.sdk.manager.cons;

public class ServerParam {

	public static final String APP_ID = "appid";

	public static final String PAY_TYPE = "paytype";

	public static final String SDK_VERSION_NAME = "version";

	public static final String PAY_PLUGIN_VERSION_NAME = "version";

	public static final String ORDER_ID = "orderid";

	public static final String RESULT_CODE = "code";
}
