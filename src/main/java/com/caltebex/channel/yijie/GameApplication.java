/*
 * Extends the helper's Application class so that its startup runs first and the SDK manager is
 * initialised afterwards. On terminate, the manager shuts down after the helper.
 */
package com.caltebex.channel.yijie;

import com.belsanex.cn.ganga.helper.SFOnlineApplication;
import com.caltebex.sdk.manager.core.SDKManager;

public class GameApplication extends SFOnlineApplication {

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
