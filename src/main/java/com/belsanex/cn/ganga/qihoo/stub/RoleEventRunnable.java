/*
 * Reports a role lifecycle event to the SDK on the UI thread, where QihooExtend.setData posts it.
 * Four actions, matched case-insensitively, map to the event names createRole, levelUp,
 * enterServer and exitServer. Any other action does nothing here. Each report first obtains the
 * SDK manager for the owner's context, then passes data cast to String.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;

final class RoleEventRunnable implements Runnable {
    
    private final String action;
    private final Object data;
    
    private QihooExtend owner;
    
    RoleEventRunnable(QihooExtend owner, final String action, final Object data) {
        this.owner = owner;
        this.action = action;
        this.data = data;
    }

    /**
     * Only the first matching branch runs, and owner.context is read now rather than when the
     * runnable was built.
     */
    public final void run() {
        if (action.equalsIgnoreCase("createrole")) {
            QihooSdkManager.getInstance((Activity) owner.context);
            QihooSdkManager.reportEvent(owner.context, (String)data, "createRole");
            Log.e("qihu", "createrole");
        } else if (action.equalsIgnoreCase("levelup")) {
            QihooSdkManager.getInstance((Activity) owner.context);
            QihooSdkManager.reportEvent(owner.context, (String)data, "levelUp");
            Log.e("qihu", "levelup");
        }else if (action.equalsIgnoreCase("enterServer")) {
            QihooSdkManager.getInstance((Activity) owner.context);
            QihooSdkManager.reportEvent(owner.context, (String)data, "enterServer");
            Log.e("qihu", "enterServer");
        } else if (action.equalsIgnoreCase("exitServer")) {
            QihooSdkManager.getInstance((Activity) owner.context);
            QihooSdkManager.reportEvent(owner.context, (String)data, "exitServer");
            Log.e("qihu", "exitServer");
        }
    }

}
