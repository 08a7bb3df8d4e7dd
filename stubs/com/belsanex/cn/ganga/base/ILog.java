/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import android.util.Log;

public class ILog {
	public static void log(String message) {
		Log.d("SFOnline", message);
	}
}
