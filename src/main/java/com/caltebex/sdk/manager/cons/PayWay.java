/*
 * Pay way codes 0 to 2 with their lowercase names.
 */
package com.caltebex.sdk.manager.cons;

public class PayWay {

	/** 微信 */
	public static final int WECHAT = 0;

	/** 支付宝 */
	public static final int ALIPAY = 1;

	/** 银联 */
	public static final int UNIONPAY = 2;

	/**
	 * Maps a code to its name; a code that matches no case, such as 5, gets an empty name.
	 */
	public static String getName(int type) {
		String name = "";
		switch (type) {
		case WECHAT:
			name = "wechat";
			break;
		case ALIPAY:
			name = "alipay";
			break;
		case UNIONPAY:
			name = "unionpay";
			break;
		}
		return name;
	}
}
