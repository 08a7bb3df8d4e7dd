/*
 * Gives channel code a base class whose methods reach the SDKManager singleton, so a subclass gets
 * configuration, the activity, resources and helpers without holding references of its own. Each
 * method is a one-line delegation and keeps no state here. The activity-backed ones (getActivity,
 * getDrawableId, getResources) need SDKManager.onCreate to have run first, and the configuration
 * ones need SDKManager.onInit.
 */
package com.caltebex.sdk.manager.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.caltebex.sdk.manager.intf.GameActivity;

public class SDKAPI
{
	public GameActivity getActivity()
	{
		return SDKManager.getInstance().getActivity();
	}

	protected String getAppExtra()
	{
		return SDKManager.getInstance().getAppExtra();
	}

	/**
	 * Returns the SDK_APP_ID meta-data with its first character removed when it is longer than one
	 * character. The key, secret and extra getters follow the same rule, while server and company
	 * name come back unchanged.
	 */
	protected String getAppId()
	{
		return SDKManager.getInstance().getAppId();
	}

	protected String getAppKey()
	{
		return SDKManager.getInstance().getAppKey();
	}

	protected String getAppName()
	{
		return SDKManager.getInstance().getAppName();
	}

	protected String getAppSecret()
	{
		return SDKManager.getInstance().getAppSecret();
	}

	protected String getAppServer()
	{
		return SDKManager.getInstance().getAppServer();
	}

	public Application getApplication()
	{
		return SDKManager.getInstance().getApplication();
	}

	protected int getChannelId()
	{
		return SDKManager.getInstance().getChannelId();
	}

	protected String getChannelTag()
	{
		return SDKManager.getInstance().getChannelTag();
	}

	protected String getCompanyName()
	{
		return SDKManager.getInstance().getCompanyName();
	}

	public Context getContext()
	{
		return SDKManager.getInstance().getContext();
	}

	protected int getDrawableId(String name)
	{
		return SDKManager.getInstance().getDrawableId(name);
	}

	protected Resources getResources()
	{
		return SDKManager.getInstance().getResources();
	}

	/**
	 * Blocks the calling thread, checking once a second for up to 15 seconds, and returns null if
	 * no shot arrives.
	 */
	protected byte[] getScreenShotData()
	{
		return SDKManager.getInstance().getScreenShotData();
	}

	protected String getTimeStamp()
	{
		return SDKManager.getInstance().getTimeStamp();
	}

	/**
	 * Throws if SDKManager.onInit never ran in the main process, because the version type is then
	 * unset.
	 */
	protected boolean isDebug()
	{
		return SDKManager.getInstance().isDebug();
	}

	protected boolean isOnLine()
	{
		return SDKManager.getInstance().isOnLine();
	}

	protected boolean isOpenReport()
	{
		return SDKManager.getInstance().isOpenReport();
	}

	protected void toast(String content)
	{
		SDKManager.getInstance().toast(content);
	}
}
