/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.helper;

import android.app.Application;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;

/** Loads the channel adapter by class name, as the framework does. */
public class SFOnlineApplication extends Application {
	static final String ADAPTER = "com.belsanex.cn.ganga.qihoo.stub.AdapterFactory";
	static IAdapterFactory factory;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			factory = (IAdapterFactory) Class.forName(ADAPTER).newInstance();
			// The channel is named by the adapter's package, e.g. "qihoo".
			String[] parts = ADAPTER.split("\\.");
			ISFOnlineUserHoloder.channelId = parts[parts.length - 3];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
