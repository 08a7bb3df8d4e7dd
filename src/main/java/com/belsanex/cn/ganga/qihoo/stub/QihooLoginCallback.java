/*
 * Adapts a login outcome to QihooUserManager, carrying the caller's extra object through
 * unchanged. On success it builds an SFOnlineUser from the auth result's user id and token plus
 * the SDK manager's access token. It then hands that user to the owner. On failure it forwards the
 * reason to the owner.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.qihoo.model.AuthResult;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;

final class QihooLoginCallback implements LoginCallback {

    private final Object extra;
    private final Activity activity;
    private QihooUserManager owner;

    QihooLoginCallback(QihooUserManager owner, Object extra, Activity activity) {
        this.owner = owner;
        this.extra = extra;
        this.activity = activity;
    }

    @Override
    public final void onFailure(String reason) {
        // The owner is notified before logging, so a listener sees the failure even when logging
        // is disabled.
        owner.onLoginFailed(reason, extra);
        Log.e(QihooUserManager.logTag, "login failed," + "reason= " + reason);
    }

    @Override
    public final void onSuccess(AuthResult loginResult) {
        Log.e(QihooUserManager.logTag, "login success0");
        // The access token comes from the SDK manager for this activity, not from the auth result.
        SFOnlineUser sfOnlineUser = ISFOnlineUserHoloder.createUser(activity, loginResult.userId, loginResult.token,
                QihooSdkManager.getInstance(activity).getAccessToken());
         owner.onLoginSuccess(sfOnlineUser, extra);
         Log.e(QihooUserManager.logTag, "login success");
    }
}
