/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import android.content.Context;

/**
 * Base of a channel's charger. createOrder stands in for the framework's order server (not
 * rebuilt): the order's id is the game's order number.
 */
public abstract class Charger implements ICharger {
	public static void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		SFOrder order = new SFOrder();
		order.orderId = payInfo.orderNo;
		doAfter.afterSuccess(order);
	}
}
