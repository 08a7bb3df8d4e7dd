/*
 * Runs on the main looper after the exit screen returns any value other than 0 or 2, telling the
 * game listener to exit if one is still set.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import android.util.Log;

final class ExitTaskOnDefault implements Runnable {
	public final void run() {
		if (QihooSdkManager.exitListener!= null) {
			QihooSdkManager.exitListener.onSDKExit(true);
			Log.e("qihu", "退出游戏");
		}
	}

}
