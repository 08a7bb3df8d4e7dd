/*
 * Bridges the SDK's logout completion to QihooUserManager.onLogout, ignoring the data string the
 * SDK returns.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

final class QihooLogoutCallback implements IDispatcherCallback{

    private final Object extra;
    private QihooUserManager owner;
    QihooLogoutCallback(QihooUserManager owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }
    @Override
    public void onFinished(String data) {
        owner.onLogout(extra);
    }
    
}
