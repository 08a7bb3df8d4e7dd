/*
 * Integer codes for goods kinds: gold 0, diamond 1 and default 9.
 */
package com.caltebex.sdk.manager.cons;

public class GoodsType {

	/** 金币 */
	public static final int GOLD = 0;

	/** 钻石 */
	public static final int DIAMOND = 1;

	/** 默认商品 */
	public static final int DEFAULT = 9;
}
