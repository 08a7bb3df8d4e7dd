/*
 * Hands the Application to SDKManager.onInit at process start and calls SDKManager.onTerminate
 * from onTerminate.
 */
package com.caltebex.sdk.manager.intf;

import android.app.Application;

import com.caltebex.sdk.manager.core.SDKManager;

/**
 * 游戏Application, 负责SDK的初始化与终止
 */

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SDKManager.getInstance().onInit(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SDKManager.getInstance().onTerminate();
    }


}
