/*
 * Writes debug, error and info lines under the shared TAG, formatted as "[title]msg", e.g.
 * "[Pay]started".
 */
package com.caltebex.sdk.manager.utils;

import android.util.Log;

public class LogUtil {

    public static String TAG = "WMCYLogger";

    public static void d(String title, String msg) {
        Log.d(TAG, "[" + title + "]" + msg);
    }

    public static void e(String title, String msg) {
        Log.e(TAG, "[" + title + "]" + msg);
    }

    public static void i(String title, String msg) {
        Log.i(TAG, "[" + title + "]" + msg);
    }

}
