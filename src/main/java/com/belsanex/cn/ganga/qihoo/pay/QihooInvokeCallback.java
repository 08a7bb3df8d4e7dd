/*
 * Handles the SDK login result. A response whose errno is -1, or missing, sends the raw text to
 * the delegate as a failure. Otherwise the access token is taken from data.access_token, and an
 * empty token is also a failure. With a token, pay is re-enabled, the old auth result is dropped
 * and a new HttpRequester is made. The progress dialog's text is then updated, and the token is
 * sent in an IPW buffer to the app server with a LoginResponseListener tied to the manager.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.belsanex.cn.ganga.base.ILog;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.qihoo.config.ResourceBytes;
import com.belsanex.cn.ganga.qihoo.data.PayOrderData;
import com.belsanex.cn.ganga.qihoo.net.HttpRequester;
import com.belsanex.cn.ganga.qihoo.net.LoginResponseListener;

public final class QihooInvokeCallback implements IDispatcherCallback {
	
	private QihooSdkManager sdk;
	
	public QihooInvokeCallback(QihooSdkManager qihooSdkManager) {
		sdk = qihooSdkManager;
	}
	
	@Override
	public final void onFinished(String resultRaw) {
		// Unparseable text is not treated as an error here; it fails later because no token can be
		// read.
		if (QihooSdkManager.isErrorResponse(resultRaw)) {
			if (sdk.delegate != null) {
				sdk.delegate.onFailure(resultRaw);
			}
			return;
		} else {
			sdk.accessToken = QihooSdkManager.parseAccessToken(resultRaw);
			if (TextUtils.isEmpty(sdk.accessToken)) {
				if (sdk.delegate != null) {
					sdk.delegate.onFailure(resultRaw);
				}
			} else {
				if ((sdk.accessToken == null) || (TextUtils.isEmpty(sdk.accessToken))) {
					PayOrderData.dismissProgress(sdk.progressDialog);
					if (sdk.delegate != null) {
						sdk.delegate.onFailure("Access Token NULL");
					}
				} else {
					QihooSdkManager.sdkReady = true;
					QihooSdkManager.sdkEnabled = true;
					// Cleared so that payments started before the server replies carry no stale
					// userId.
					sdk.authResult = null;
					sdk.requester = new HttpRequester();
					ProgressDialog progressDialog = sdk.progressDialog;
					String title = new String(ResourceBytes.loadingTitle);
					String msg = new String(ResourceBytes.loadingMessage);
					// The dialog text is changed only if a dialog already exists; none is created
					// here.
					if (progressDialog != null) {
						boolean cancelable = false;
						if (cancelable) {
							progressDialog.setOnCancelListener(null);
						}
						if (title != null) {
							progressDialog.setTitle(title);
						}
						if (msg != null) {
							progressDialog.setMessage(msg);
						}
					}
					ILog.log("请求应用服务器，用AccessToken换取UserInfo");
					Matrix.getAppKey(QihooSdkManager.activity);
					IPW params = new IPW();
					// The token is written with writeUTF8WithLength and the argument 2, and the
					// request uses the codes 9 and 16 as given.
					params.writeUTF8WithLength(sdk.accessToken, 2);
					sdk.requester.client.request(QihooSdkManager.activity, params, 9, 16, new LoginResponseListener(sdk.requester, sdk));
				}
			}
		}
	}
}
