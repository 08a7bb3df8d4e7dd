/*
 * Handles the result of the SDK exit screen using the integer "which" from its JSON. A value of 0
 * means the user closed the dialog and tells the game right away that it is not exiting. A value
 * of 2, and any other value including a missing one, posts a task to the main looper 350 ms later
 * that reports an exit. Malformed JSON is only logged.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ExitCallback implements IDispatcherCallback{

	ExitCallback(QihooSdkManager qihooSdkManager) {
	}

	@Override
	public final void onFinished(String resultRaw) {
		Log.d("qihu", "mQuitCallback, data is " + resultRaw);
		try {
			JSONObject resultData = new JSONObject(resultRaw);
			switch (resultData.optInt("which", -1)) {
			case 0:
				Log.e("qihu", "用户关闭退出界面");
				if (QihooSdkManager.exitListener != null)
					QihooSdkManager.exitListener.onSDKExit(false);
				break;
			case 2:
				Log.e("qihu", "mExitListener= "+QihooSdkManager.exitListener);
				// The delayed task checks the listener again when it runs, because it may change
				// during the delay.
				if (QihooSdkManager.exitListener != null)
					new Handler(Looper.getMainLooper()).postDelayed(
							new ExitTaskOnSelect(), 350L);
				break;
			default:
				Log.e("qihu", "mExitListener= "+QihooSdkManager.exitListener);
				if (QihooSdkManager.exitListener != null)
					new Handler(Looper.getMainLooper()).postDelayed(
							new ExitTaskOnDefault(), 350L);
				break;
			}
			return;
		} catch (JSONException e) {
			Log.e("qihu", "退出游戏 e="+e);
			e.printStackTrace();
		}
	}
}
