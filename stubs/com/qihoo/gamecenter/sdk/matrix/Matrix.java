/* Stand-in for the Qihoo 360 game SDK (a sign-in and billing service, not rebuilt), written from its callers in this project. */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;
import java.util.UUID;

/**
 * Opens the screen an intent names and answers by its function_code. The billing part answers
 * unpaid: Billing is what a test may replace.
 */
public class Matrix {
	static final String TAG = "Matrix";

	/** The callback that setActivity keeps, through which the SDK calls the game. */
	public static CPCallBackMgr.MatrixCallBack callBack;

	/** Answers a pay screen. */
	public static class Billing {
		public String answer(Intent intent) {
			return "{\"error_code\":-1,\"error_msg\":\"unpaid\"}";
		}
	}

	public static Billing billing = new Billing();

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack matrixCallBack, boolean debug) {
		callBack = matrixCallBack;
		log("setActivity");
		callBack.execute(activity, 2091, "");
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		int function = intent.getIntExtra("function_code", 0);
		log("invoke " + function);
		if (intent.getComponent() != null) {
			context.startActivity(intent);
		}
		if (callback == null) {
			return;
		}
		switch (function) {
			case 257:
			case 258:
				callback.onFinished("{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}");
				break;
			case 265:
				callback.onFinished("");
				break;
			case 1025:
			case 1035:
			case 1036:
				callback.onFinished(billing.answer(intent));
				break;
			case 2050:
				callback.onFinished("{\"which\":2}");
				break;
			case 2069:
				callback.onFinished("{\"shared\":false,\"errmsg\":\"\"}");
				break;
		}
	}

	public static String getAppKey(Context context) {
		return "";
	}

	public static void statEventInfo(Context context, HashMap<String, String> params) {
		log("statEventInfo " + params);
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onRestart(Activity activity) {
		log("onRestart");
	}

	public static void destroy(Activity activity) {
		log("destroy");
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		log("onNewIntent");
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode);
	}

	private static void log(String message) {
		Log.i(TAG, message);
	}
}
