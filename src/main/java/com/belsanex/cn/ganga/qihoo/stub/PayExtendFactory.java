/*
 * Forwards extended pay requests to one QihooPayExtend. It is created on the first call with that
 * call's context and pay info and reused afterwards, though each call still passes its own
 * arguments.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IPayExtend;
import com.belsanex.cn.ganga.base.PayInfo;

public class PayExtendFactory implements IPayExtend {
	private  QihooPayExtend payExtend;
	@Override
	public void payExtend(Context context, PayInfo payParameters) {
		if(payExtend == null) {
			payExtend = new QihooPayExtend(context, payParameters);
		}
		payExtend.payExtend(context, payParameters);
	}
}
