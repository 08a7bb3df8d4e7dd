/*
 * Stores the extended pay-result listener in a static field shared by all instances, so other code
 * can fetch it through getPayResultExtendListener. The latest registration replaces earlier ones,
 * and the getter returns null until one is made.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IPayResultExpand;
import com.belsanex.cn.ganga.helper.SFPayResultExtendListener;

public class PayResultExtendFactory implements IPayResultExpand {

	private static SFPayResultExtendListener mPayResultExtListener = null;

	@Override
	public void setPayResultExtendListener(Context context,
			SFPayResultExtendListener payListener) {
		mPayResultExtListener = payListener;
	}

	public static SFPayResultExtendListener getPayResultExtendListener() {
		return mPayResultExtListener;
	}

}
