/*
 * Starts Qihoo login and logout through Matrix intents and relays their outcomes to one static
 * SFOnlineLoginListener. login places a QihooLoginCallback on the SDK manager as its delegate
 * before executing the login intent. logout runs only when the SDK reports itself available. Its
 * completion comes back through QihooLogoutCallback. The callbacks call back into this class,
 * which forwards to the listener. On login success it also stores the user on the manager.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.qihoo.pay.QihooInvokeCallback;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;

public final class QihooUserManager implements IUserManager, SFOnlineLoginListener {

    /**
     * Shared tag that both callback classes use for their log lines.
     */
    static String logTag = "qihu";

    /**
     * Set by login and reused in onLoginSuccess, so a success that arrives before any login call
     * looks up the manager with a null activity.
     */
    private Activity activity;

    /**
     * Static, so the listener registered last serves every instance; while it is null, all
     * outcomes are dropped.
     */
    private static SFOnlineLoginListener userListener;

    public QihooUserManager() {

    }
    
    public static SFOnlineLoginListener getUserListener() {
        return userListener;
    }

    @Override
    public final void login(Activity activity, Object extra) {
        this.activity = activity;
        QihooSdkManager manager = QihooSdkManager.getInstance(this.activity);
        boolean isScreenOrientationLandscape = ConfigLoader.getInstance().isLandscape();
        final LoginCallback loginCallback = new QihooLoginCallback(this, extra, activity);
        Intent intent = new Intent(QihooSdkManager.activity, ContainerActivity.class);
        intent.putExtra("screen_orientation", isScreenOrientationLandscape);
        intent.putExtra("function_code", 257);
        intent.putExtra("show_autologin_switch", true);
        // The delegate is set before execute, so the manager holds this call's callback and extra
        // when the QihooInvokeCallback runs.
        manager.delegate = loginCallback;
        Matrix.execute(QihooSdkManager.activity, intent, new QihooInvokeCallback(manager));
    }

    @Override
    public final void logout(Activity activity, Object obj) {
        QihooSdkManager manager = QihooSdkManager.getInstance(activity);
        final QihooLogoutCallback callback = new QihooLogoutCallback(this, obj);
        // When the SDK is unavailable, no intent is sent and the listener never hears of the
        // logout.
        if (QihooSdkManager.isAvailable(QihooSdkManager.activity)) {
            Intent intent = new Intent();
            intent.putExtra("function_code", 265);
            Matrix.execute(QihooSdkManager.activity, intent, callback);
        }
    }

    @Override
    public final void setUserListener(Activity activity, SFOnlineLoginListener userListener) {
        QihooUserManager.userListener = userListener;
    }

    @Override
    public final void onLogout(Object extra) {
        if (QihooUserManager.userListener != null) {
            QihooUserManager.userListener.onLogout(extra);
        }
    }

    @Override
    public final void onLoginSuccess(SFOnlineUser sfOnlineUser, Object extra) {
        if (QihooUserManager.userListener != null) {
            QihooUserManager.userListener.onLoginSuccess(sfOnlineUser, extra);
        }
        // The user is stored even when no listener is registered.
        QihooSdkManager.getInstance(activity).onlineUser = sfOnlineUser;
    }

    @Override
    public final void onLoginFailed(String message, Object extra) {
        if (QihooUserManager.userListener != null) {
            QihooUserManager.userListener.onLoginFailed(message, extra);
        }
    }
}
