/*
 * Checks whether the payment plugin app is installed and current, and reports the outcome through
 * WanmeiAPI. detect copies the bundled APK from assets into the cache directory and compares its
 * version code with the installed one. When the plugin is missing or older, an install dialog
 * appears and failure is reported at once; otherwise a background thread asks the server. A
 * progress dialog stored in mProgress is shown at the start and closed whenever a result is sent.
 */
package com.caltebex.sdk.openapi.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.caltebex.sdk.manager.utils.AppUtil;
import com.caltebex.sdk.manager.utils.HttpContent;
import com.caltebex.sdk.manager.utils.HttpUtil;
import com.caltebex.sdk.manager.utils.InstallUtil;
import com.caltebex.sdk.openapi.core.Logger;
import com.caltebex.sdk.openapi.core.WanmeiAPI;

import java.io.File;

import org.json.JSONObject;

/**
 * 检查支付插件服务及更新
 */
public class PayPluginHelper {
	Context mContext = null;

	public PayPluginHelper(Context context) {
		mContext = context;
	}

	/**
	 * 向服务器查询已安装支付插件的版本状态，并回传检测结果
	 */
	private void detectByServer(final int confirm) {
		// The network call runs on a new thread, so detect returns before this result arrives.
		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean installServer = false;
				try {
					String app_id = WanmeiAPI.getInstance().getAppId();
					String version_name = AppUtil.getVersionName(mContext, "com.caltebex.sdk.service.pay");
					Logger.i("应用ID=>" + app_id);
					Logger.i("已安装版本=>" + version_name);
					String jsonstr = HttpUtil.post(
							"https://pay-sdk.example/wmpay/version/check",
							new HttpContent.Builder("appid", app_id)
									.append("version", version_name).create().getContent());
					Logger.i("服务端返回结果=>" + jsonstr);
					JSONObject json = new JSONObject(jsonstr);
					JSONObject json_data = json.optJSONObject("data");
					if (null == json_data) {
						// Returning here still runs the finally block, which reports false.
						return;
					}
					int retcode = json_data.optInt("retcode");
					// Only retcode 2 or 3 counts as success; any other value, including a missing
					// one that optInt reads as 0, leaves false.
					if (2 == retcode || 3 == retcode) {
						installServer = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					sendDetectResult(confirm, installServer);
				}
			}
		}).start();
	}

	private void sendDetectResult(int confirm, boolean success) {
		closeProgress();
		WanmeiAPI.getInstance().setHandelMessage(confirm, success);
		Logger.i("检测支付环境=>End");
	}

	private ProgressDialog mProgress = null;

	void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检测支付环境<br>
	 * 1. 未安装状态，<br>
	 * 2. 安装状态:<br>
	 * &nbsp;&nbsp;a 应用升级
	 */
	public void detect(final int confirm) {
		// Dismisses any dialog left by an earlier call before mProgress is replaced.
		closeProgress();
		Logger.i("检测支付环境=>Begin");
		mProgress = AppUtil.showProgressSample(mContext, "正在检测安全支付服务环境");
		boolean installLocal = false;
		try {
			String cache = mContext.getCacheDir().getAbsolutePath()
					+ File.separator + "WMPayPlugin.apk";
			AppUtil.retrieveApkFromAssets(mContext, "WMPayPlugin.apk", cache);
			// Mode 644 makes the cached file readable by all users, not only this app.
			AppUtil.chmod("644", cache);
			if (!AppUtil.isAppInstalled(mContext, "com.caltebex.sdk.service.pay")) {
				// 1.未安装状态
				Logger.i("支付插件未安装");
				showConfirmDialog(cache,
						"为保证您的正常交易，需要您安装支付插件，才能进行付款。\n\n点击确定，无需下载，立即安装。");
			} else {
				// 2.已安装状态:
				// 比对升级: 获取安装包的版本号码
				int apk_version_code = AppUtil.getApkInfo(mContext, cache).versionCode;
				int installed_version_code = AppUtil.getVersionCode(mContext,
						"com.caltebex.sdk.service.pay");
				Logger.i("安装包版本号=>" + String.valueOf(apk_version_code));
				Logger.i("已安装版本号=>" + String.valueOf(installed_version_code));
				// For example, bundled 5 against installed 4 prompts an update, while an equal
				// version goes on to the server check.
				if (apk_version_code > installed_version_code) {
					showConfirmDialog(cache,
							"检测到支付插件有更新，为保证您的交易安全，请及时安装。\n\n点击确定，无需下载，立即安装。");
				} else {
					installLocal = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Any exception above leaves installLocal false, so failure is reported.
			if (!installLocal) {
				sendDetectResult(confirm, false);
			} else {
				detectByServer(confirm);
			}
		}
	}

	/**
	 * Cancel only closes the dialog; OK installs from cachePath, which detect has already reported
	 * on.
	 */
	public void showConfirmDialog(final String cachePath, final String desc) {
		AppUtil.dialogBuilder(mContext, "支付插件安装", desc)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 安装 cache
						new InstallUtil(mContext, cachePath).install();
					}
				}).show();
	}
}
