/*
 * Handles callbacks from the Qihoo Matrix SDK for the activity registered in
 * QihooActivityStub.onCreate. Function code 258 starts an account-switch flow in
 * ContainerActivity, whose result goes to AccountSwitchCallback. Code 2091 passes init success to
 * the registered init listener. Any other code is ignored.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.qihoo.gamecenter.sdk.support.quit.view.QuitView;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.pay.LoginDispatcherCallback;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;

final class MatrixCallback implements CPCallBackMgr.MatrixCallBack {
	private final Activity activity;
	private QihooActivityStub owner;

	MatrixCallback(QihooActivityStub owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void execute(Context context, int function, String response) {
		if (function == 258) {
			QihooSdkManager manager = QihooSdkManager.getInstance(activity);
			boolean orientation = ConfigLoader.getInstance().isLandscape();
			LoginCallback callback = new AccountSwitchCallback(this, activity);
			// The intent carries the configured orientation and the same function code back to the
			// SDK activity, and asks for a close icon on the login screen.
			Intent intent = new Intent(QihooSdkManager.activity, ContainerActivity.class);
			intent.putExtra("screen_orientation", orientation);
			intent.putExtra("function_code", 258);
			intent.putExtra("login_show_close_icon", true);
			// Set before invokeActivity so the callback is already on the manager when the flow
			// reports back.
			manager.delegate = callback;
			Matrix.invokeActivity(QihooSdkManager.activity, intent, new LoginDispatcherCallback(manager));

		} else if (function == 2091) {
			Log.e("", "init success");
			QuitView.a_4 = false;
			// The listener is told only when the class named in QihooActivityStub is loadable and
			// a listener has been registered; otherwise init completes silently.
			if (QihooActivityStub.isClassPresent(activity)) {
				if (InitListenerFactory.getInitListener() != null) {
					InitListenerFactory.getInitListener().onResponse("success", "");
				}
			}
		}
	}
}
