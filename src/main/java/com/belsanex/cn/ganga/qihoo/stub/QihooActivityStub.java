/*
 * Forwards the host activity's lifecycle events to the Qihoo Matrix SDK. onCreate stores the
 * activity and registers a MatrixCallback with Matrix; this must happen before onNewIntent or
 * onActivityResult, since both use the stored activity. onStop marks the app as backgrounded when
 * its process is not in the foreground, and onResume clears that mark. onDestroy tears down the
 * SDK and ends the process, and MatrixCallback uses isClassPresent to gate the init-success
 * notice.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;

import java.util.List;

public final class QihooActivityStub implements IActivityStub {
	private Activity activity;
	private boolean foreground = true;

	/**
	 * Resolves the class name from classNameBytes and loads it with the activity's class loader. A
	 * load exception is logged and reported as false.
	 */
	static boolean isClassPresent(Activity activity) {
		try {
			Class<?> value= activity.getClassLoader().loadClass(IUtils.bytesToString(classNameBytes));
			if(value != null) {
				return true;
			}
		} catch (Exception e) {
			Log.w("", IUtils.bytesToString(classNameBytes)+" not found");
		}
		return false;
	}
	
	@Override
	public final void applicationInit(final Activity activity) {
		
	}
	
	@Override
	public final void applicationDestroy(final Activity activity) {
		
	}
	
	@Override
	public final void onCreate(final Activity activity) {
		this.activity = activity;
		
		// Passing this stub and the activity lets MatrixCallback reach the same activity for later
		// SDK callbacks.
		Matrix.setActivity(activity, new MatrixCallback(this,activity), false);
	}
	
	@Override
	public final void onResume(final Activity activity) {
		if(foreground == false){
			// Returning to the app clears the background mark set in onStop.
			foreground = true;
		}
		Matrix.onResume(activity);
	}
	
	@Override
	public final void onPause(final Activity activity)  {
		Matrix.onPause(activity);
	}
	
	@Override
	public final void onStop(final Activity activity) {
		//检测当前程序是否是前后台显示状态
		boolean isAppOnForeground = isAppOnForeground(activity);
		//如果不是前台显示，则记录为后台状态
		if(!isAppOnForeground){
			foreground = false;
		}
		Matrix.onStop(activity);
	}
	
	@Override
	public final void onDestroy(Activity activity)  {
		// QihooSdkManager is reset and Matrix destroyed before killProcess, because nothing after
		// the kill runs. Any other teardown must go above it.
		QihooSdkManager.reset();
		Matrix.destroy(activity);
		
		Log.e("", "360 killpid");
		Log.e("sfwarning", "360 killpid");
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public final void onNewIntent(Intent data) {
		Matrix.onNewIntent(activity, data);
	}
	
	@Override
	public final void onActivityResult(final Activity _activity, int requestCode, int resultCode, final Intent data)  {
		// Uses the activity stored in onCreate rather than the one passed in, so onCreate must
		// have run first.
		Matrix.onActivityResult(activity, requestCode, resultCode, data);
	}
	
	@Override
	public final void onRestart(final Activity activity) {
		Matrix.onRestart(activity);
	}
	
	@Override
	public final void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
	}

	@Override
	public final void onConfigurationChanged(final Activity activity, Configuration newConfig) {
	}
	
	/**
	 * Scans the running app processes for one named like the package with foreground importance. A
	 * null process list or no match returns false.
	 */
	private static boolean isAppOnForeground(Activity activity){
		boolean isAppOnForeground = false;
		//Returns a list of application processes that are running on the device
		ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = activity.getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses =
				am.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			//The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)) {
				//应用程序处于前台运行状态
				if (appProcess.importance ==
						ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					isAppOnForeground = true;
					break;
				}
			}
		}
		return isAppOnForeground;
	}

	private static final byte[] classNameBytes = new byte[]{
	};
}
