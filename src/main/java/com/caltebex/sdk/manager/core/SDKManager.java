/*
 * Bridges the Unity game, the Android app and a pluggable channel object for the whole process.
 * onInit reads configuration from manifest meta-data and loads the channel class by reflection.
 * onCreate then records the game activity and starts the notifier and the optional reporter, and
 * methods that use the activity or context need those two calls first. The do* requests are posted
 * to the UI thread and forwarded by name to the channel object, while lifecycle callbacks are
 * forwarded on the caller's thread. Channel outcomes return as JSON strings sent to Unity's
 * SDKManager object, and a screenshot is handed over through a volatile field filled by
 * setScreenShotData and drained by getScreenShotData.
 */
package com.caltebex.sdk.manager.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.caltebex.sdk.manager.intf.GameActivity;
import com.caltebex.sdk.manager.objs.ComData;
import com.caltebex.sdk.manager.objs.LoginParam;
import com.caltebex.sdk.manager.objs.NotiferParam;
import com.caltebex.sdk.manager.objs.PayParam;
import com.caltebex.sdk.manager.utils.AppUtil;
import com.caltebex.sdk.manager.utils.JsonContent;
import com.caltebex.sdk.manager.utils.QQUtils;
import com.caltebex.sdk.manager.utils.ReflexUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class SDKManager
{
	private Application application;
	private Context context;
	private GameActivity activity;

	private int channelId;
	private String channelTag;

	private boolean needSplash;
	private boolean isOnLine;
	private boolean openReport;

	/**
	 * Both stay null when onInit runs outside the main process or the class cannot be loaded or
	 * instantiated. callChannel then only logs.
	 */
	private Class<?> channelClass;
	private Object channelObj;

	private String versionType;
	/**
	 * volatile so that the thread polling in getScreenShotData sees a value written by
	 * setScreenShotData on another thread.
	 */
	private volatile byte[] screenShotData = null;

	private SDKManager()
	{

	}

	private void callChannel(String methodName)
	{
		callChannel(methodName, new Class[0], new Object[0]);
	}

	private void callChannel(String methodName, Class<?> paramType, Object param)
	{
		callChannel(methodName, new Class[]{paramType}, new Object[]{param});
	}

	// Invokes the named method on the loaded channel object by reflection
	private void callChannel(String methodName, Class<?>[] paramTypes, Object[] params)
	{
		// Any exception from the reflective call, including one thrown inside the channel method,
		// is caught and logged here, so none reaches the caller.
		SDKLogger.i("channel call=>" + methodName);
		if (channelClass != null && channelObj != null)
		{
			try
			{
				ReflexUtil.methodInvoke(channelClass, channelObj, methodName, paramTypes, params);
			}
			catch (Exception e)
			{
				SDKLogger.e("channel call fail=>" + methodName);
				e.printStackTrace();
			}
		}
		else
		{
			SDKLogger.e("channel load fail");
		}
	}

	/**
	 * The holder class is initialized on the first call, which gives one lazily created instance
	 * without explicit locking.
	 */
	public static final SDKManager getInstance()
	{
		return SDKManagerHolder.INSTANCE;
	}

	public void callQQ(String qq)
	{
		SDKLogger.i("callQQ=>" + qq);
		QQUtils.CallQQ(activity, qq);
	}

	public void callUnity(String methodName, String param)
	{
		SDKLogger.i(methodName + "=>" + param);
		// Delivers param to the method methodName on the Unity GameObject named SDKManager.
		UnityPlayer.UnitySendMessage(SDKConfig.U3D_SDK_MANAGER, methodName, param);
	}

	public void copy(String content)
	{
		// Replaces the current clipboard entry with a plain-text clip labeled content.
		ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cbm.setPrimaryClip(ClipData.newPlainText("content", content));
	}

	public void doExit()
	{
		// Runs the channel call on the UI thread. activity must already be set by onCreate, as for
		// every do* method that posts this way.
		activity.runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				callChannel("doExit");
			}

		});
	}

	public void doInit()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				callChannel("doInit");
			}
		});
	}

	public void doLogin()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				callChannel("doLogin");
			}
		});
	}

	public void doLoginEx(final String param)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				SDKLogger.i("doLoginEx=>" + param);
				// Parsing happens inside the posted task, so any exception from LoginParam.valueOf
				// is raised on the UI thread, outside callChannel's catch.
				callChannel("doLoginEx", LoginParam.class, LoginParam.valueOf(param));
			}
		});
	}

	public void doLogout()
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				callChannel("doLogout");
			}
		});
	}

	public void doNotiferSend(String param)
	{
		SDKLogger.i("doNotiferSend=>" + param);
		// Unlike the do* channel calls, this method and doReporterSend run directly on the calling
		// thread.
		SDKNotifer.getInstance().send(NotiferParam.valueOf(param));
	}

	public void doPay(final String param)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				SDKLogger.i("doPay=>" + param);
				PayParam payParam = PayParam.valueOf(param);
				// The serial number is the current time in whole seconds, so two payments made in
				// the same second get the same value.
				payParam.setSerialNo(getTimeStamp());

				// A meta-data entry SDK_PAY_ID_<payId> remaps the game's pay id, always dropping
				// its first character. For payId 101 with value x6001, the channel receives 6001.
				// A missing or one-character entry leaves the id as it was.
				String tmp = getMetaData("SDK_PAY_ID_" + payParam.getPayId(), "");
				if (!tmp.equals("") && tmp.length() > 1)
				{
					payParam.setPayId(tmp.substring(1));
					SDKLogger.i("doPay=>"
							+ new JsonContent.Builder("channel payId", payParam.getPayId()).create().getContent());
				}
				callChannel("doPay", PayParam.class, payParam);
			}
		});
	}

	public void doReport(final String param)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				SDKLogger.i("doReport=>" + param);
				callChannel("doReport", ComData.class, ComData.valueOf(param));
			}
		});
	}

	public void doReporterSend(String param)
	{
		SDKLogger.i("doReporterSend=>" + param);
		SDKReporter.getInstance().send(param);
	}

	public void doScreenShot()
	{
		UnityPlayer.UnitySendMessage(SDKConfig.U3D_SDK_MANAGER, SDKConfig.U3D_DO_SCREEN_SHOT, "");
	}

	public GameActivity getActivity()
	{
		return activity;
	}

	/**
	 * Drops the first character of values longer than one character, so a12 becomes 12. A
	 * one-character or missing value comes back as is, and getAppId, getAppKey and getAppSecret
	 * follow the same rule.
	 */
	public String getAppExtra()
	{
		String tmp = getMetaData(SDKConfig.APP_EXTRA, "");
		if (tmp.length() > 1)
		{
			tmp = tmp.substring(1);
		}
		return tmp;
	}

	public String getAppId()
	{
		String tmp = getMetaData(SDKConfig.APP_ID, "");
		if (tmp.length() > 1)
		{
			tmp = tmp.substring(1);
		}
		return tmp;
	}

	public String getAppKey()
	{
		String tmp = getMetaData(SDKConfig.APP_KEY, "");
		if (tmp.length() > 1)
		{
			tmp = tmp.substring(1);
		}
		return tmp;
	}

	public String getAppName()
	{
		// Returns the app's display label, resolved through the package manager.
		return AppUtil.getApplicationInfo(context).loadLabel(AppUtil.getPackageManager(context)).toString();
	}

	public String getAppSecret()
	{
		String tmp = getMetaData(SDKConfig.APP_SECRET, "");
		if (tmp.length() > 1)
		{
			tmp = tmp.substring(1);
		}
		return tmp;
	}

	public String getAppServer()
	{
		return getMetaData(SDKConfig.APP_SERVER, "");
	}

	public Application getApplication()
	{
		return application;
	}

	public int getChannelId()
	{
		return channelId;
	}

	public String getChannelTag()
	{
		return channelTag;
	}

	public String getCompanyName()
	{
		return getMetaData(SDKConfig.COMPANY_NAME, "");
	}

	public Context getContext()
	{
		return context;
	}

	@SuppressLint("HardwareIds")
	public String getDeviceId()
	{
		// ANDROID_ID can be null, and that is returned as an empty string.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public int getDrawableId(String name)
	{
		return AppUtil.getDrawableId(activity, name);
	}

	@SuppressLint({"HardwareIds", "MissingPermission"})
	public String getIMEI()
	{
		// Relies on the phone-state permission. A null id is returned as an empty string.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = tm.getDeviceId();
		return id == null ? "" : id;
	}

	public String getMacAddress()
	{
		String macAddress = "";
		try
		{
			// Walks every interface but keeps only the address of one named wlan0. With no such
			// interface, or on SocketException, the result is empty.
			Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
			String name = "";
			while (nis.hasMoreElements())
			{
				NetworkInterface ni = nis.nextElement();
				name = ni.getName();

				byte[] macBytes = ni.getHardwareAddress();
				if ((macBytes != null) && (macBytes.length != 0))
				{
					StringBuilder buf = new StringBuilder();
					for (byte b : macBytes)
					{
						// Each byte becomes two upper-case hex digits and a colon, with negative
						// bytes printed unsigned (bytes 0x0A, 0xFF give 0A:FF:). The trailing
						// colon is removed below.
						buf.append(String.format("%02X:", b));
					}

					if (buf.length() > 0)
					{
						buf.deleteCharAt(buf.length() - 1);
					}

					String address = buf.toString();

					if (name.equals("wlan0"))
					{
						macAddress = address;
					}
				}
			}
		}
		catch (SocketException e)
		{
			e.printStackTrace();
		}
		return macAddress;
	}

	public String getManufacturer()
	{
		return Build.MANUFACTURER;
	}

	public int getMetaData(String key, int defValue)
	{
		// Each overload returns defValue when the key is absent. Bundle also returns defValue when
		// the stored entry has another type, such as a number read through the String overload.
		return AppUtil.getMetaData(context).getInt(key, defValue);
	}

	public String getMetaData(String key, String defValue)
	{
		return AppUtil.getMetaData(context).getString(key, defValue);
	}

	public boolean getMetaData(String key, boolean defValue)
	{
		return AppUtil.getMetaData(context).getBoolean(key, defValue);
	}

	public String getModel()
	{
		return Build.MODEL;
	}

	public Resources getResources()
	{
		return AppUtil.getResources(activity);
	}

	public byte[] getScreenShotData()
	{
		// Asks Unity for a capture. The field is filled only when setScreenShotData is called.
		doScreenShot();

		int count = 0;
		try
		{
			// Checks at one-second intervals for at most 15 checks, so the caller can block about
			// 15 seconds. An interrupt ends the wait early through the catch.
			while (screenShotData == null && count < 15)
			{
				Thread.sleep(1000);
				count++;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// If no data arrived in time this returns null. The field is cleared after copying so the
		// next call waits for a fresh shot.
		byte[] data = screenShotData == null ? null : screenShotData.clone();
		screenShotData = null;
		return data;
	}

	public String getTimeStamp()
	{
		// Returns seconds since the epoch as a decimal string: 12345678 ms gives 12345.
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public long getTotalMemory()
	{
		long size = 0;
		File file = new File("/proc/meminfo");
		try (FileInputStream fis = new FileInputStream(file);
				BufferedReader br = new BufferedReader(new InputStreamReader(fis)))
		{
			// Parses the first line, MemTotal: 3891204 kB. The text between ':' and the first 'k'
			// trims to 3891204, and multiplying by 1024 gives bytes. Any failure returns 0.
			String line = br.readLine();
			line = line.substring(line.indexOf(':') + 1, line.indexOf('k')).trim();
			size = Long.parseLong(line) * 1024;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return size;
	}

	public int getVersionCode()
	{
		return AppUtil.getPackageInfo(context).versionCode;
	}

	public String getVersionName()
	{
		return AppUtil.getPackageInfo(context).versionName;
	}

	public String getVersionType()
	{
		return versionType;
	}

	public boolean isDebug()
	{
		// versionType is null until onInit runs in the main process, so this throws before then.
		// Any value other than exactly Debug counts as not debug.
		return versionType.equals("Debug");
	}

	public boolean isNeedSplash()
	{
		return needSplash;
	}

	public boolean isOnLine()
	{
		return isOnLine;
	}

	public boolean isOpenReport()
	{
		return openReport;
	}

	public void logUnity(String msg)
	{
		UnityPlayer.UnitySendMessage(SDKConfig.U3D_SDK_MANAGER, SDKConfig.U3D_DO_LOG, msg);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Lifecycle forwards like this one run on the caller's thread. The primitive parameter
		// types are listed explicitly, while the arguments travel boxed.
		callChannel("onActivityResult", new Class[]{int.class, int.class, Intent.class},
				new Object[]{requestCode, resultCode, data});
	}

	public void onBackPressed()
	{
		callChannel("onBackPressed");
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		callChannel("onConfigurationChanged", Configuration.class, newConfig);
	}

	public void onCreate(GameActivity activity)
	{
		this.activity = activity;
		// Stored first so that the notifier and every later do* call can use the activity.
		SDKNotifer.getInstance().init(activity);

		// The reporter starts only when SDK_OPEN_REPORT is true, using the channel id and the IMEI
		// read at this moment.
		if (openReport)
		{
			SDKReporter.getInstance().init(openReport, channelId, getIMEI());
			SDKReporter.getInstance().sendByTime(5, 1.0F, 1.0F);
		}

		callChannel("onCreate");
	}

	public void onDestroy()
	{
		SDKNotifer.getInstance().clear();
		callChannel("onDestroy");
	}

	public void onInit(Application application)
	{
		this.application = application;
		context = application.getApplicationContext();

		// Configuration and channel loading happen only in the main process. Elsewhere the flags
		// keep their field defaults, versionType and channelTag stay null, and channel calls only
		// log.
		if (AppUtil.isMainProcess(context))
		{

			isOnLine = getMetaData(SDKConfig.IS_ONLINE, false);
			// Defaults when a key is missing: version Debug, offline, no reporting, tag analog,
			// channel id 0, no splash.
			versionType = getMetaData(SDKConfig.VERSION_TYPE, "Debug");
			openReport = getMetaData(SDKConfig.OPEN_REPORT, false);
			channelTag = getMetaData(SDKConfig.CHANNEL_TAG, "analog");
			channelId = getMetaData(SDKConfig.CHANNEL_ID, 0);
			needSplash = getMetaData(SDKConfig.NEED_SPLASH, false);

			try
			{
				// Tag analog or empty selects the built-in SDKChannel. Any other tag, such as abc,
				// loads com.caltebex.channel.abc.Core, which needs a public no-argument
				// constructor for newInstance.
				if (channelTag.equals("analog") || channelTag.equals(""))
				{
					channelClass = Class.forName("com.caltebex.sdk.manager.core.SDKChannel");
				}
				else
				{
					channelClass = Class.forName("com.caltebex.channel." + channelTag + ".Core");
				}
				channelObj = channelClass.newInstance();
			}
			catch (Exception e)
			{
				// A load failure is only printed. channelObj stays null, so the call below logs
				// instead of invoking.
				e.printStackTrace();
			}
			callChannel("onInit");
		}
	}

	public void onInitResult(String content)
	{
		callUnity(SDKConfig.U3D_INIT_RESULT, content);
	}

	public void onLoginResult(String content)
	{
		callUnity(SDKConfig.U3D_LOGIN_RESULT, content);
	}

	public void onNewIntent(Intent intent)
	{
		callChannel("onNewIntent", Intent.class, intent);
	}

	public void onPause()
	{
		callChannel("onPause");
	}

	public void onPayResult(String content)
	{
		callUnity(SDKConfig.U3D_PAY_RESULT, content);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		callChannel("onRequestPermissionsResult", new Class[]{int.class, String[].class, int[].class},
				new Object[]{requestCode, permissions, grantResults});
	}

	public void onRestart()
	{
		callChannel("onRestart");
	}

	public void onResume()
	{
		callChannel("onResume");
	}

	public void onStart()
	{
		callChannel("onStart");
	}

	public void onStop()
	{
		callChannel("onStop");
	}

	public void onTerminate()
	{
		callChannel("onTerminate");
	}

	/**
	 * SDKChannel.onLogoutResult calls this exact lower-case name.
	 */
	public void onlogoutResult(String content)
	{
		callUnity(SDKConfig.U3D_LOGOUT_RESULT, content);
	}

	public void setScreenShotData(byte[] data)
	{
		// data must be non-null. A private copy is kept so that later writes to the caller's array
		// do not change the stored shot.
		screenShotData = data.clone();
	}

	public void shake()
	{
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Values alternate delay and vibrate in milliseconds, so it buzzes twice for one second
		// with a one-second gap. -1 turns off repeating.
		long[] pattern = {0, 1000, 1000, 1000};
		vibrator.vibrate(pattern, -1);
	}

	public void toast(String text)
	{
		// Uses the application context, so no activity is needed, but Toast must be created on a
		// thread that has a Looper.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	private static class SDKManagerHolder
	{
		private static final SDKManager INSTANCE = new SDKManager();
	}
}
