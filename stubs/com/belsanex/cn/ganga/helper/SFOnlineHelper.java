/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.PayInfo;

/** Routes the game's calls to the adapter that SFOnlineApplication loaded. */
public class SFOnlineHelper {
	private static IAdapterFactory adapter() {
		return SFOnlineApplication.factory;
	}

	public static void login(Activity activity, Object customParams) {
		adapter().userManager().login(activity, customParams);
	}

	public static void logout(Activity activity, Object customParams) {
		adapter().userManager().logout(activity, customParams);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		adapter().userManager().setUserListener(activity, listener);
	}

	public static void pay(Activity activity, int unitPrice, String itemName, int count, String orderNo,
			String callbackUrl, SFOnlinePayResultListener listener) {
		PayInfo payInfo = new PayInfo();
		payInfo.unitPrice = unitPrice;
		payInfo.defaultCount = count;
		payInfo.itemName = itemName;
		payInfo.payCallback = listener;
		payInfo.orderNo = orderNo;
		adapter().charger().pay(activity, payInfo);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		if (adapter().exiter() == null) {
			listener.onNoExiterProvide();
		} else {
			adapter().exiter().exit(activity, listener);
		}
	}

	public static void setData(Activity activity, String key, Object value) {
		adapter().extend().setData(activity, key, value);
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		adapter().extend().setRoleData(activity, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void onCreate(Activity activity) {
		adapter().activityStub().onCreate(activity);
	}

	public static void onResume(Activity activity) {
		adapter().activityStub().onResume(activity);
	}

	public static void onPause(Activity activity) {
		adapter().activityStub().onPause(activity);
	}

	public static void onStop(Activity activity) {
		adapter().activityStub().onStop(activity);
	}

	public static void onRestart(Activity activity) {
		adapter().activityStub().onRestart(activity);
	}

	public static void onDestroy(Activity activity) {
		adapter().activityStub().onDestroy(activity);
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		adapter().activityStub().onNewIntent(intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		adapter().activityStub().onActivityResult(activity, requestCode, resultCode, data);
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
		adapter().activityStub().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}

	public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
		adapter().activityStub().onConfigurationChanged(activity, newConfig);
	}
}
