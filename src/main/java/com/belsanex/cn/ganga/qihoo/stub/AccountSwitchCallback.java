/*
 * Receives the outcome of an account switch started by MatrixCallback. A failure is only logged,
 * while a success is wrapped as an SFOnlineUser and reported through QihooUserManager's user
 * listener as a login.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.qihoo.model.AuthResult;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;

final class AccountSwitchCallback implements LoginCallback {
	private final Activity activity;

	AccountSwitchCallback(final MatrixCallback owner, final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(final String s) {
		Log.e("", "doSdkSwitchAccount failed,reason= " + s);
	}

	@Override
	public final void onSuccess(final AuthResult loginResult) {
		// Combines the user id and token from the login result with the access token that
		// QihooSdkManager holds for this activity.
		SFOnlineUser sfOnlineUser = ISFOnlineUserHoloder.createUser(activity, loginResult.userId, loginResult.token, QihooSdkManager.getInstance(activity).getAccessToken());

		QihooUserManager.getUserListener().onLoginSuccess(sfOnlineUser, "success");

		Log.e("", "doSdkSwitchAccount success");
	}
}
