/*
 * Turns the SDK share result into a callback on the game's listener. "success" is sent when the
 * boolean "shared" is true, and "failed" otherwise, each with the "errmsg" text. Any non-null
 * result is logged.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.belsanex.cn.ganga.helper.SFExpandListener;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareCallback implements IDispatcherCallback{
	private final SFExpandListener listener;

	ShareCallback(QihooSdkManager qihooSdkManager,
			SFExpandListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onFinished(String res) {
		if (res != null) {
			if (listener != null) {
				try {
					JSONObject jo = new JSONObject(res);
					String errmsg = jo.optString("errmsg");
					// A missing "shared" reads as false, and a missing "errmsg" reads as an empty
					// string.
					if (jo.optBoolean("shared")) {
						listener.onResponse("success", errmsg);
					}else{
						listener.onResponse("failed", errmsg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} 
			Log.e("qihu", res);
		}
	}
}
