/*
 * Acts as the built-in channel that SDKManager creates by reflection when the channel tag is
 * analog or empty. Its public instance methods are the hooks SDKManager invokes by name, so any
 * channel class loaded in its place must offer the same names and a public no-argument
 * constructor. By default, init, login and logout report success at once, pay and report stay
 * silent, and every lifecycle callback does nothing. The static helpers turn an outcome into an
 * InitResult, LoginResult, LogoutResult or PayResult, serialize it with toJOString and pass the
 * string to SDKManager, which forwards it to Unity.
 */
package com.caltebex.sdk.manager.core;

import android.content.Intent;
import android.content.res.Configuration;

import com.caltebex.sdk.manager.objs.ComData;
import com.caltebex.sdk.manager.objs.InitResult;
import com.caltebex.sdk.manager.objs.LoginParam;
import com.caltebex.sdk.manager.objs.LoginResult;
import com.caltebex.sdk.manager.objs.LogoutResult;
import com.caltebex.sdk.manager.objs.PayParam;
import com.caltebex.sdk.manager.objs.PayResult;

import org.json.JSONObject;

public class SDKChannel extends SDKAPI
{
	/**
	 * Exits at once through finalExit, with no confirmation step.
	 */
	public void doExit()
	{
		finalExit();
	}

	/**
	 * Reports success immediately, so the game can proceed with no real channel behind it.
	 */
	public void doInit()
	{
		onInitResultSuccess();
	}

	public void doLogin()
	{
		onLoginResultSuccess();
	}

	/**
	 * The login parameters are ignored by this default.
	 */
	public void doLoginEx(LoginParam param)
	{
		onLoginResultSuccess();
	}

	public void doLogout()
	{
		onLogoutResultSuccess();
	}

	/**
	 * Sends no PayResult at all, so nothing reaches Unity's PayResult handler from this default.
	 */
	public void doPay(PayParam param)
	{

	}

	public void doReport(ComData param)
	{

	}

	/**
	 * Finishes the activity and then ends the whole process with status 0. getActivity must be
	 * non-null, so SDKManager.onCreate must have run.
	 */
	public void finalExit()
	{
		getActivity().finish();
		System.exit(0);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

	}

	public void onBackPressed()
	{

	}

	public void onConfigurationChanged(Configuration newConfig)
	{

	}

	public void onCreate()
	{

	}

	public void onDestroy()
	{

	}

	public void onInit()
	{

	}

	public void onNewIntent(Intent intent)
	{

	}

	public void onPause()
	{

	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{

	}

	public void onRestart()
	{

	}

	public void onResume()
	{

	}

	public void onStart()
	{

	}

	public void onStop()
	{

	}

	public void onTerminate()
	{

	}

	/**
	 * param must be non-null. Its toJOString output is exactly what Unity receives as the
	 * InitResult message.
	 */
	public static void onInitResult(InitResult param)
	{
		SDKManager.getInstance().onInitResult(param.toJOString());
	}

	public static void onInitResultFailure()
	{
		onInitResult(InitResult.getFailure());
	}

	public static void onInitResultFailure(int errorCode)
	{
		onInitResult(InitResult.getFailure(errorCode, ""));
	}

	/**
	 * Failures given only a message use error code 9. Those given only a code carry an empty
	 * message, and the login overloads do the same.
	 */
	public static void onInitResultFailure(String errorInfo)
	{
		onInitResult(InitResult.getFailure(9, errorInfo));
	}

	public static void onInitResultFailure(String errorInfo, int errorCode)
	{
		onInitResult(InitResult.getFailure(errorCode, errorInfo));
	}

	public static void onInitResultSuccess()
	{
		onInitResult(InitResult.getSuccess());
	}

	public static void onLoginResult(LoginResult param)
	{
		SDKManager.getInstance().onLoginResult(param.toJOString());
	}

	public static void onLoginResultCancel()
	{
		onLoginResult(LoginResult.getCancel());
	}

	public static void onLoginResultFailure()
	{
		onLoginResult(LoginResult.getFailure());
	}

	public static void onLoginResultFailure(int errorCode)
	{
		onLoginResult(LoginResult.getFailure(errorCode, ""));
	}

	public static void onLoginResultFailure(String errorInfo)
	{
		onLoginResult(LoginResult.getFailure(9, errorInfo));
	}

	public static void onLoginResultFailure(String errorInfo, int errorCode)
	{
		onLoginResult(LoginResult.getFailure(errorCode, errorInfo));
	}

	public static void onLoginResultSuccess()
	{
		onLoginResult(LoginResult.getSuccess());
	}

	/**
	 * extraInfo is applied only when non-null. The single-argument overload below passes it on as
	 * given.
	 */
	@Deprecated
	public static void onLoginResultSuccess(String userId, String token, JSONObject extraInfo)
	{
		LoginResult result = LoginResult.getSuccess();
		result.setUserId(userId);
		result.setToken(token);
		if (extraInfo != null)
		{
			result.setExtraInfo(extraInfo);
		}
		onLoginResult(result);
	}

	public static void onLoginResultSuccess(JSONObject extraInfo)
	{
		LoginResult result = LoginResult.getSuccess();
		result.setExtraInfo(extraInfo);
		onLoginResult(result);
	}

	/**
	 * Logout and pay results use code 0 for success and 1 for failure, and pay also uses 2 for
	 * cancel.
	 */
	public static void onLogoutResult(int code, String msg)
	{
		onLogoutResult(new LogoutResult(code, msg));
	}

	public static void onLogoutResult(LogoutResult param)
	{
		SDKManager.getInstance().onlogoutResult(param.toJOString());
	}

	public static void onLogoutResultFailure()
	{
		onLogoutResult(1, "注销失败");
	}

	public static void onLogoutResultFailure(int errorCode)
	{
		onLogoutResult(1, "注销失败，错误编码：" + errorCode);
	}

	public static void onLogoutResultFailure(String errorInfo)
	{
		onLogoutResult(1, "注销失败，错误信息：" + errorInfo);

	}

	/**
	 * Appends the code in parentheses: info timeout with code 7 gives the fixed failure prefix
	 * followed by timeout(7).
	 */
	public static void onLogoutResultFailure(String errorInfo, int errorCode)
	{
		onLogoutResult(1, "注销失败，错误信息：" + errorInfo + "(" + errorCode + ")");
	}

	public static void onLogoutResultSuccess()
	{
		onLogoutResult(0, "注销成功");
	}

	public static void onLogoutResultSuccess(String content)
	{
		onLogoutResult(0, content);
	}

	public static void onPayResult(int code, String msg)
	{
		onPayResult(new PayResult(code, msg));
	}

	public static void onPayResult(PayResult param)
	{
		SDKManager.getInstance().onPayResult(param.toJOString());

	}

	public static void onPayResultCancel()
	{
		onPayResult(2, "支付取消");
	}

	public static void onPayResultCancel(String errorInfo)
	{
		onPayResult(2, "支付取消，错误信息：" + errorInfo);
	}

	public static void onPayResultFailure()
	{
		onPayResult(1, "支付失败");
	}

	public static void onPayResultFailure(int errorCode)
	{
		onPayResult(1, "支付失败，错误编码：" + errorCode);
	}

	public static void onPayResultFailure(String errorInfo)
	{
		onPayResult(1, "支付失败，错误信息：" + errorInfo);
	}

	public static void onPayResultFailure(String errorInfo, int errorCode)
	{
		onPayResult(1, "支付失败，错误信息：" + errorInfo + "(" + errorCode + ")");
	}

	/**
	 * Passes null extra info, so the result's extra info is never set.
	 */
	public static void onPayResultSuccess(String orderNo)
	{
		onPayResultSuccess(orderNo, null);
	}

	public static void onPayResultSuccess(String orderNo, JSONObject extraInfo)
	{
		PayResult result = new PayResult(0, "支付成功");
		result.setOrderNo(orderNo);
		if (extraInfo != null)
		{
			result.setExtraInfo(extraInfo);
		}
		onPayResult(result);
	}
}
