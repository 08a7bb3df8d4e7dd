/*
 * Runs pay and charge requests through the shared order flow of Charger, then launches the Qihoo
 * payment once an order exists. pay and charge differ only in the isCharge flag they set. Both
 * store the context and PayInfo on this object and pass it as the DoAfter callback, so
 * afterSuccess or afterFailed later reads the most recently stored PayInfo.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.Charger;
import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.ILog;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;

public final class QihooCharger extends Charger implements DoAfter {
	private PayInfo payInfo;
	private Context context;

	@Override
	public final void pay(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = false;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
	}

	@Override
	public final void charge(Context context, PayInfo payInfo) {
        this.context = context;
        payInfo.isCharge = true;
        this.payInfo = payInfo;
        createOrder(context, payInfo, this, null);
	}

	@Override
	public final void afterFailed(String result, Exception e) {
		ILog.log("afterFailed:" + result);
		// Without a pay callback, the failure is only logged.
		if (payInfo.payCallback != null) {
			payInfo.payCallback.onFailed(result);
		}
	}

	@Override
	public final void afterSuccess(SFOrder order) {
		// Both branches lead to the same payment launch, so isCharge does not change this step.
		if (payInfo.isCharge) {
			startPayActivity(order);
		} else {
			startPayActivity(order);
		}
	}

    /**
     * The stored context is cast to Activity, so pay and charge must receive an Activity. A rate
     * from QihooExtend takes precedence; otherwise the configured rate is used, which is "1" when
     * the config did not supply one.
     */
    private void startPayActivity(SFOrder order) {
        Log.e("", "qihooPay Extend.getCoinrate()="+QihooExtend.getCoinRate());
        if (QihooExtend.getCoinRate() != null) {  //if you not set coinrate use settings coinrate
            QihooSdkManager.getInstance((Activity)context).payWithRate(ConfigLoader.getInstance().isLandscape(),payInfo,order,QihooExtend.getCoinRate());
        }else{
            QihooSdkManager.getInstance((Activity)context).payWithRate(ConfigLoader.getInstance().isLandscape(),payInfo,order,ConfigLoader.getInstance().coinRate);
        }
    }
}
