/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import android.content.Context;

/** Base of a channel's extended pay; orders are made as Charger makes them. */
public abstract class PayExtend implements IPayExtend {
	public void createOrder(Context context, PayInfo payInfo, DoAfter doAfter, Object extra) {
		Charger.createOrder(context, payInfo, doAfter, extra);
	}
}
