/*
 * Routes debug, error and info messages to LogUtil under the single tag SDKManager.
 */
package com.caltebex.sdk.manager.core;

import com.caltebex.sdk.manager.utils.LogUtil;

public class SDKLogger
{
	public static final String TAG = "SDKManager";

	public static void d(String content)
	{
		LogUtil.d(TAG, content);
	}

	public static void e(String content)
	{
		LogUtil.e(TAG, content);
	}

	public static void i(String content)
	{
		LogUtil.i(TAG, content);
	}
}
