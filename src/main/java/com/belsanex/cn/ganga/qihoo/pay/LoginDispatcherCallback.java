/*
 * Handles the SDK login result in the same steps as QihooInvokeCallback. A response with errno -1,
 * or no errno, is passed to the delegate as a failure, and so is a response with no
 * data.access_token. With a token, both pay flags are set back to true, the stored auth result is
 * dropped and a fresh HttpRequester is created. The progress dialog gets the loading title and
 * message, and the token goes to the app server with a LoginResponseListener bound to the same
 * manager.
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

public final class LoginDispatcherCallback implements IDispatcherCallback
{
	private QihooSdkManager sdk;

	public LoginDispatcherCallback(QihooSdkManager qihooSdkManager) {
		this.sdk = qihooSdkManager;
	}

	@Override
	public final void onFinished(String resultRaw)
	{
		// Only valid JSON with errno -1 or missing counts as an error here; unparseable text falls
		// through and fails at token parsing.
		if (QihooSdkManager.isErrorResponse(resultRaw)) {
			if (this.sdk.delegate != null) {
				this.sdk.delegate.onFailure(resultRaw);
			}
			return;
		}
		this.sdk.accessToken = QihooSdkManager.parseAccessToken(resultRaw);
		// parseAccessToken returns null on any bad input, so this branch covers both a missing
		// token and an empty one.
		if (TextUtils.isEmpty(this.sdk.accessToken)) {
			if (this.sdk.delegate != null) {
				this.sdk.delegate.onFailure(resultRaw);
			}
		} else {
			if ((this.sdk.accessToken == null) || (TextUtils.isEmpty(this.sdk.accessToken))) {
				PayOrderData.dismissProgress(this.sdk.progressDialog);
				if (this.sdk.delegate != null) {
					this.sdk.delegate.onFailure("Access Token NULL");
				}
			} else {
				// A successful token re-enables paying even after the SDK reported code 4010201 or
				// 4009911.
				QihooSdkManager.sdkReady = true;
				QihooSdkManager.sdkEnabled = true;
				// Cleared so no userId from an earlier login is sent before the server answers.
				this.sdk.authResult = null;
				this.sdk.requester = new HttpRequester();
				ProgressDialog progressDialog = this.sdk.progressDialog;
				String title = new String(ResourceBytes.loadingTitle);
				String msg = new String(ResourceBytes.loadingMessage);
				// An existing dialog only gets new text; this method never shows or creates one.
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
				// The token is written with writeUTF8WithLength and the argument 2; the request
				// goes out from the manager's stored Activity.
				params.writeUTF8WithLength(this.sdk.accessToken, 2);
				this.sdk.requester.client.request(QihooSdkManager.activity, params, 9, 16, new LoginResponseListener(this.sdk.requester, this.sdk));
			}
		}
	}
}
