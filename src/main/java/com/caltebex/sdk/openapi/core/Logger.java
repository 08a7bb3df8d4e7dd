/*
 * Forwards to LogUtil with title SDKOpenApi, so lines read "[SDKOpenApi]msg" under LogUtil's tag.
 */
package com.caltebex.sdk.openapi.core;

import com.caltebex.sdk.manager.utils.LogUtil;

public class Logger {

    public static String TAG = "SDKOpenApi";

    public static void d(String msg) {
        LogUtil.d(TAG, msg);
    }

    public static void e(String msg) {
        LogUtil.e(TAG, msg);
    }

    public static void i(String msg) {
        LogUtil.i(TAG, msg);
    }

}
