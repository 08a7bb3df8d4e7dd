/*
 * Routes the SDK's pay-result JSON by error_code. Codes 0, 1 and -1 call the manager's current
 * payListener with success, error or cancel, and pass a matching status to the extend listener.
 * Code -2 only passes on "processing", and 5 only re-enables paying. Codes 4010201 and 4009911
 * clear sdkReady and sdkEnabled, which blocks pay calls until a later result or login sets them
 * again. Empty input is ignored.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class PayResultCallback implements IDispatcherCallback{
	private QihooSdkManager sdk;
	PayResultCallback(QihooSdkManager qihooSdkManager) {
		sdk = qihooSdkManager;
	}

	public final void onFinished(String resultRaw) {
		Log.d("qihu", "mPayCallback, data is " + resultRaw);
		if (TextUtils.isEmpty(resultRaw)) {
			return;
		}

		try {
			JSONObject resultData = new JSONObject(resultRaw);
			// A missing error_code reads as 0 and is handled as success; unknown codes change
			// nothing.
			switch (resultData.optInt("error_code")) {
			case 0:
				QihooSdkManager.sdkReady = true;
				QihooSdkManager.sdkEnabled = true;
				if (sdk.payListener != null)
					sdk.payListener.onSuccess(resultRaw);
				// Runs even when no payListener is set.
				sdk.notifyPayExtend("pay_success");
				break;
			case 1:
				QihooSdkManager.sdkReady = true;
				QihooSdkManager.sdkEnabled = true;
				if (sdk.payListener != null)
					sdk.payListener.onFailed("pay Error:" + resultRaw);
				sdk.notifyPayExtend("pay_fail");
				break;
			case -1:
				QihooSdkManager.sdkReady = true;
				QihooSdkManager.sdkEnabled = true;
				if (sdk.payListener != null)
					sdk.payListener.onFailed("pay Cancel");
				sdk.notifyPayExtend("pay_cancle");
				break;
			case -2:
				QihooSdkManager.sdkReady = true;
				QihooSdkManager.sdkEnabled = true;
				sdk.notifyPayExtend("pay_result_processing");
				break;
			case 5:
				QihooSdkManager.sdkReady=true;
				QihooSdkManager.sdkEnabled = true;
				break;
			case 4010201:
				QihooSdkManager.sdkReady = false;
				break;
			case 4009911:
				QihooSdkManager.sdkEnabled = false;
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
