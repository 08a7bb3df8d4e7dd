/*
 * Opens the Qihoo quit screen through Matrix, using ContainerActivity with function code 2050 and
 * the configured orientation. The caller's exit listener is parked in the static
 * QihooSdkManager.exitListener before the activity is invoked. The manager's exitCallback receives
 * the result.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.support.quit.view.QuitView;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;

public final class QihooExiter implements IExiter  {

	@Override
	public final void exit(final Activity activity, final SFOnlineExitListener listener) {
		QihooSdkManager manager = QihooSdkManager.getInstance(activity);
		boolean orientation = ConfigLoader.getInstance().isLandscape();
		
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", orientation);
		bundle.putInt("function_code", 2050);
		Intent intent = new Intent(QihooSdkManager.activity,ContainerActivity.class);
		intent.putExtras(bundle);
		// Assigned before invokeActivity so it is already set when the result arrives; a later
		// exit call replaces it.
		QihooSdkManager.exitListener = listener;
		QuitView.a_4 = false;
		Matrix.invokeActivity(QihooSdkManager.activity, intent, manager.exitCallback);
	}
}
