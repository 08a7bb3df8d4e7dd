/*
 * Static helpers over a Context: the running process, the application's meta-data, package and
 * version lookups, resource ids, copying an asset out to a file, chmod through a shell command,
 * and building dialogs. Lookups for a package that isn't found print the stack trace, or stay
 * silent, and return null, -1 or an empty Bundle instead of throwing.
 */
package com.caltebex.sdk.manager.utils;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用工具类
 * 负责包信息、资源、安装包与对话框相关的操作
 */
public class AppUtil {

	/**
	 * The main process carries the package name as its process name.
	 */
	public static boolean isMainProcess(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		int pid = Process.myPid();
		// When the activity service or the process list is missing, or no entry has this pid, the
		// method falls through to true, so an unknown case counts as the main process.
		if (am != null && am.getRunningAppProcesses() != null) {
			for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
				if (info.pid == pid) {
					// A secondary process such as "pkg:remote" has a different name from the
					// package, so it gives false.
					return context.getPackageName().equals(info.processName);
				}
			}
		}
		return true;
	}

	/**
	 * The application's meta-data; an empty Bundle when there is none.
	 */
	public static Bundle getMetaData(Context context) {
		try {
			ApplicationInfo info = getPackageManager(context).getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A missing package or a manifest with no meta-data both end in a fresh empty Bundle,
			// so callers can read keys without a null check.
			if (info.metaData != null) {
				return info.metaData;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return new Bundle();
	}

	public static PackageInfo getPackageInfo(Context context) {
		try {
			return getPackageManager(context).getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static ApplicationInfo getApplicationInfo(Context context) {
		return context.getApplicationInfo();
	}

	public static PackageManager getPackageManager(Context context) {
		return context.getPackageManager();
	}

	public static Resources getResources(Context context) {
		return context.getResources();
	}

	public static int getDrawableId(Context context, String name) {
		return getResources(context).getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * Version name of an installed package, or null when it is not installed.
	 */
	public static String getVersionName(Context context, String packageName) {
		try {
			// An installed package gives its versionName, which isAppInstalled then tests against
			// null.
			return getPackageManager(context).getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Version code of an installed package, or -1 when it is not installed.
	 */
	public static int getVersionCode(Context context, String packageName) {
		try {
			return getPackageManager(context).getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		return getVersionName(context, packageName) != null;
	}

	public static PackageInfo getApkInfo(Context context, String apkPath) {
		// Reads an APK file that is not installed. PackageManager returns null when the archive
		// can't be parsed.
		return getPackageManager(context).getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
	}

	/**
	 * Copies an asset to the given file.
	 */
	public static void retrieveApkFromAssets(Context context, String fileName, String path) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getAssets().open(fileName);
			os = new FileOutputStream(new File(path));
			// Copies in 4096-byte chunks until read returns -1. Errors are printed, not thrown, so
			// the caller can't tell a full copy from a partial one.
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf)) > 0) {
				os.write(buf, 0, len);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
				if (os != null) os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void chmod(String permission, String path) {
		try {
			// waitFor blocks until the chmod process ends. Its exit status is not checked.
			Runtime.getRuntime().exec(new String[]{"chmod", permission, path}).waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ProgressDialog showProgressSample(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		// Not cancelable, so the dialog stays until code dismisses it, for example with
		// PayOrderData.dismissProgress.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	public static AlertDialog.Builder dialogBuilder(Context context, String title, String message) {
		// Returns the builder unshown, so the caller adds buttons and calls show.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
	}
}
