/*
 * Names the pay plugin APK, its package, the container activity that hosts plugin screens, and the
 * Intent extra keys and fragment value used to launch it.
 */
package com.caltebex.sdk.manager.cons;

public class PayPlugin {

	public static final String APK_NAME = "WMPayPlugin.apk";

	public static final String PACKAGE_NAME = "com.caltebex.sdk.service.pay";

	/** 业务代理的Activity */
	public static final String ACTIVITY_CONTAINER = "com.caltebex.sdk.payplugin.widget.ContainerActivity";

	/** Intent传参中用到 */
	public static final String PARAM_FRAGMENT = "fragment";

	public static final String PARAM_TRANSPARAM = "transParam";

	public static final String PARAM_ORDER_INFO = "orderInfo";

	public static final String PARAM_ORDER_NO = "orderNo";

	/**
	 * This key is separate from PARAM_ORDER_NO, so both order numbers can travel in one Intent.
	 */
	public static final String PARAM_WMCY_ORDER_NO = "wmcyOrderNo";

	/** 支付Screen */
	public static final String FRAGMENT_PAY = "pay";
}
