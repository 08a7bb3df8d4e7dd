/*
 * Holds a context and an APK path, and install starts an ACTION_VIEW intent with the APK MIME type
 * so the system installer opens on that file.
 */
package com.caltebex.sdk.manager.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 安装工具类: opens the system installer on an APK file
 */
public class InstallUtil {
	private final Context context;
	private final String apkPath;

	public InstallUtil(Context context, String apkPath) {
		this.context = context;
		this.apkPath = apkPath;
	}

	public void install() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		// NEW_TASK is required when the context is not an activity, for example the application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
