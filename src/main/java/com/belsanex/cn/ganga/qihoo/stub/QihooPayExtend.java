/*
 * Runs a payment in two steps. payExtend flags the request as a charge when its unit price is
 * zero, then asks the base class to create an order with this object as the DoAfter. afterSuccess
 * submits the created order to the SDK manager with the current screen orientation. afterFailed
 * reports the message to the pay callback.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.DoAfter;
import com.belsanex.cn.ganga.base.PayExtend;
import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;

public final class QihooPayExtend extends PayExtend implements DoAfter {

    private Context context;
    private PayExtendInfo payInfo;

    public QihooPayExtend(Context context, PayInfo payInfo) {
        this.context = context;
        // The PayInfo must be a PayExtendInfo, or the cast throws ClassCastException.
        this.payInfo = (PayExtendInfo) payInfo;
    }

    @Override
    public void afterFailed(String message, Exception e) {
        // The exception argument is ignored, and nothing is reported when no pay callback is set.
        if (payInfo.payCallback != null) {
            payInfo.payCallback.onFailed(message);
        }
    }

    @Override
    public void afterSuccess(SFOrder sfOrder) {
        boolean isCharge = payInfo.isCharge;
        if (!isCharge) {
            submitOrder(sfOrder);
        }else {
            submitOrder(sfOrder);
        }
    }

    

    private void submitOrder(SFOrder sfOrder) {
        // Orientation is read at submit time, so it follows the config in force when the order
        // comes back.
        boolean isLandscape = ConfigLoader.getInstance().isLandscape();
        QihooSdkManager.getInstance((Activity)context).pay(isLandscape, payInfo, sfOrder);

    }
    
    
    @Override
    public void payExtend(Context context, PayInfo payInfo) {
        this.context = context;
        // The new info replaces the old first, so the flag lands on the info that is submitted.
        this.payInfo = (PayExtendInfo) payInfo;
        // A unitPrice of 0 sets isCharge to true, while 600 sets it to false.
        if (payInfo.unitPrice == 0) {
            this.payInfo.isCharge = true;
        }else {
            this.payInfo.isCharge = false;
        }
        this.createOrder(context, payInfo, this,null);
    }
}
