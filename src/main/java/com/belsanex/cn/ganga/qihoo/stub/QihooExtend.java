/*
 * Routes game-side role data and named actions to the Qihoo SDK. setRoleData replaces the
 * SdkConfig held by the ConfigLoader singleton. setData stores the context, posts a
 * RoleEventRunnable to the UI thread for event reporting, then tests the same action against the
 * customer-service, forum, share and pay-rate handlers. A parsed pay rate is kept in a static
 * field so other code can read it through getCoinRate.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;
import com.belsanex.cn.ganga.qihoo.config.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class QihooExtend implements IExtend {

    /**
     * Package-visible so RoleEventRunnable can read it when it runs on the UI thread; setData
     * assigns it before posting the runnable.
     */
    Context context;
    /**
     * Static, so every instance shares it; it stays null until a payrate action carries a coinrate
     * key.
     */
    private static String coinRate = null;

    public QihooExtend() {

    }

    public static String getCoinRate() {
        return coinRate;
    }

    @Override
    public final void setRoleData(final Context context, final String roleId, final String roleName, final String roleLevel, final String zoneId,
            final String zoneName) {

        // A fresh object replaces the whole config, so nothing from the previous one is kept; the
        // context argument is not used.
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.roleId = roleId;
        sdkConfig.roleName = roleName;
        sdkConfig.roleLevel = roleLevel;
        sdkConfig.zoneId = zoneId;
        sdkConfig.zoneName = zoneName;
        ConfigLoader.getInstance().sdkConfig = sdkConfig;
    }

    @Override
    public final void setData(final Context context, final String action, final Object data) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException; a null action
        // throws at the first equalsIgnoreCase.
        Activity activity = (Activity) context;
        activity.runOnUiThread(new RoleEventRunnable(this, action, data));
        // The action checks are independent ifs rather than else-ifs, and each runs after the
        // runnable has already been posted.
        if (action.equalsIgnoreCase("kefu")) {
            QihooSdkManager manager = QihooSdkManager.getInstance((Activity) context);
            boolean isLandscape = ConfigLoader.getInstance().isLandscape();
            if (QihooSdkManager.isAvailable(QihooSdkManager.activity)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("screen_orientation", isLandscape);
                bundle.putInt("function_code", 2090);
                Intent intent = new Intent(QihooSdkManager.activity, ContainerActivity.class);
                intent.putExtras(bundle);
                Matrix.invokeActivity(QihooSdkManager.activity, intent, null);
            }
        }
        if (action.equalsIgnoreCase("bbs")) {
            QihooSdkManager.getInstance((Activity) context);
            QihooSdkManager.openCenter(ConfigLoader.getInstance().isLandscape());
        }
        if (action.equalsIgnoreCase("shareinfo")) {
               QihooSdkManager.getInstance((Activity) context).share((String)data, null);
        }

        if (action.equalsIgnoreCase("payrate")) {
            try {
                // For data {"coinrate":"10"}, coinRate becomes "10"; malformed JSON is printed by
                // the catch and leaves the earlier rate unchanged.
                JSONObject param = new JSONObject((String) data);
                if (param.has("coinrate")) {
                    coinRate = param.getString("coinrate");
                    Log.e("qihu", "payrate---mcoinrate=" + coinRate);
                    Log.e("qihu", "payrate---getcoinrate=" + QihooExtend.getCoinRate());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
   
}
