/*
 * Wraps the Qihoo game-center SDK for one game with a single shared instance. That instance holds
 * the game Activity, the logged-in user, the auth result and the current pay listener. A payment
 * builds a PayOrderData from the item, the order and the role data that reportEvent stored in
 * ConfigLoader. buildPayIntent turns it into a Bundle, and Matrix.invokeActivity opens
 * ContainerActivity with payCallback. Login callbacks fill accessToken, and auth results reach the
 * developer through delegate; openCenter and share open other SDK screens the same way.
 * getInstance must run before the static helpers, because it is what sets activity.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.helper.SFExpandListener;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.helper.SFPayResultExtendListener;
import com.belsanex.cn.ganga.qihoo.model.AuthResult;
import com.belsanex.cn.ganga.qihoo.data.PayOrderData;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;
import com.belsanex.cn.ganga.qihoo.config.ResourceBytes;
import com.belsanex.cn.ganga.qihoo.config.SdkConfig;
import com.belsanex.cn.ganga.qihoo.net.HttpRequester;
import com.belsanex.cn.ganga.qihoo.net.QihooSdkListener;
import com.belsanex.cn.ganga.qihoo.stub.LoginCallback;
import com.belsanex.cn.ganga.qihoo.stub.PayResultExtendFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK通用接口类，客户端保留一个实例即可
 */
public class QihooSdkManager implements QihooSdkListener{
	/**
	 * Created lazily by getInstance and cleared only by reset.
	 */
	private static QihooSdkManager instance				= null;
	/**
	 * Set only when the instance is first created; every SDK screen is launched from it.
	 */
	public static Activity activity			= null; //游戏Activity
	/**
	 * Read by ExitCallback and the delayed exit tasks, which check it for null each time.
	 */
	public static SFOnlineExitListener exitListener	= null; //游戏退出回调接口
	public SFOnlineUser onlineUser						= null;
	/**
	 * Replaced on every pay call and read later by PayResultCallback, so only the most recent
	 * payment's listener gets the result.
	 */
	SFOnlinePayResultListener payListener	= null; //支付回调接口
	/**
	 * Set only by a successful onAuthResult and cleared when a new access token arrives; its
	 * userId becomes qihoo_user_id in payments.
	 */
	public AuthResult authResult						; //存放SDK认证成功后得到的数据
	public LoginCallback delegate				= null; //存放开发商的回调接口
	
	
	/**
	 * Written by the login callbacks from the data.access_token field of the SDK response.
	 */
	String accessToken;
	ProgressDialog progressDialog;
	public IDispatcherCallback exitCallback = new ExitCallback(this);
	private IDispatcherCallback payCallback = new PayResultCallback(this);
	HttpRequester requester;
	
	
	/**
	 * Gates for both pay methods: PayResultCallback clears sdkReady on code 4010201 and sdkEnabled
	 * on code 4009911, and later pay results or a new access token set both back to true.
	 */
	protected static boolean sdkEnabled = true, sdkReady = true;
	
	/**
	 * 用于检测支付扩展接口是否存在的类名
	 */
	private static final byte[] probeClassName = {99, 111, 109, 46, 115, 110,
		111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110, 103, 
		97, 46, 98, 97, 115, 101, 46, 73, 80, 97, 121, 82, 101, 115, 117, 
		108, 116, 69, 120, 112, 97, 110, 100};
	
	/**
	 * The class lock makes concurrent first calls create one instance; a later call with another
	 * Activity keeps the first Activity until reset clears the instance.
	 */
	public static QihooSdkManager getInstance(Activity activity) {
		synchronized (QihooSdkManager.class) {
			if (instance == null) {
				instance = new QihooSdkManager();
				QihooSdkManager.activity = activity;
			}
		}
		return instance;
	}

	/**
	 * Pay With Rates
	 * 
	 * @param isLandscape SDK视图是否为横版游戏
	 * @param p 支付参数
	 * @param order 订单数据
	 * @param rate 兑换比例
	 */
	public final void payWithRate(boolean isLandscape, PayInfo p, SFOrder order,String rate) {
		Log.e("qihu", "mrate="+ rate);
		// When sdkReady is false the call returns silently; a disabled SDK logs a warning instead.
		if (!sdkReady) 
			return;
		if (!sdkEnabled) {
			Log.w("ganga", new String(ResourceBytes.sdkDisabledMessage));
			return;
		}
		// Stored before the screen opens because the result arrives asynchronously in
		// PayResultCallback.
		payListener = p.payCallback;
		Log.e("qihu", "mmrate="+ rate);
		String userId = null;
		if (this.authResult != null) {
			userId = this.authResult.userId;
		}
		PayOrderData payOrderData = new PayOrderData();
		payOrderData.userId = userId;
		// Total is unit price times count, e.g. 600 and 2 give "1200".
		payOrderData.amount = String.valueOf(p.unitPrice*p.defaultCount);
		payOrderData.exchangeRate = rate;
		payOrderData.productName = p.itemName;
		// Upper-case MD5 hex of the item name in the platform charset, so the same name always
		// yields the same 32-character id.
		payOrderData.productId =md5Hex(p.itemName.getBytes());
		payOrderData.notifyUri = ConfigLoader.getInstance().notifyUri;
		payOrderData.appName = getAppName();
		payOrderData.appUserName = onlineUser.getUserName();
		payOrderData.appUserId = onlineUser.getChannelUserId();
		payOrderData.appOrderId = order.orderId;		
		payOrderData.productCount = String.valueOf(p.defaultCount);
		// Role and zone fields come from the SdkConfig that reportEvent or setRoleData built.
		if(ConfigLoader.getInstance().sdkConfig != null)
        {
			payOrderData.serverId = ConfigLoader.getInstance().sdkConfig.zoneId;
			payOrderData.serverName = ConfigLoader.getInstance().sdkConfig.zoneName;
			payOrderData.roleId = ConfigLoader.getInstance().sdkConfig.roleId;
			payOrderData.roleName = ConfigLoader.getInstance().sdkConfig.roleName;
			payOrderData.roleGrade = ConfigLoader.getInstance().sdkConfig.roleLevel;
			payOrderData.roleBalance = ConfigLoader.getInstance().sdkConfig.balance;
			payOrderData.roleVip = ConfigLoader.getInstance().sdkConfig.vip;
			payOrderData.roleUserParty = ConfigLoader.getInstance().sdkConfig.partyName;
			payOrderData.gamemoneyName = ConfigLoader.getInstance().sdkConfig.gamemoneyName;
        }else{
        	Log.e("qihu", "setroledata is null");
        }
		Intent intent = buildPayIntent(isLandscape, payOrderData);
		// The level from ConfigLoader picks the SDK function: 2 gives 1035, 1 gives 1036, and
		// anything else gives 1025.
		if(ConfigLoader.getInstance().level == 2){
			intent.putExtra("function_code", 1035);
		}else if(ConfigLoader.getInstance().level == 1){
			intent.putExtra("function_code", 1036);
		}else{
			intent.putExtra("function_code", 1025);
		}
		// The outcome comes back through payCallback (a PayResultCallback) and not as a return
		// value.
		Matrix.invokeActivity(activity, intent, payCallback);
	}
	
	/**
	 * 支付
	 * 
	 * @param isLandscape SDK视图是否为横版游戏
	 * @param p 支付参数
	 * @param order 订单数据
	 */
	public final void pay(boolean isLandscape, PayInfo p, SFOrder order) {
		if (!sdkReady) 
			return;
		if (!sdkEnabled) {
			Log.w("ganga", new String(ResourceBytes.sdkDisabledMessage));
			return;
		}
		payListener = p.payCallback;
		// Unlike payWithRate, this cast requires p to be a PayExtendInfo, or it throws
		// ClassCastException; the exchange rate comes from its remain field.
		PayExtendInfo infoEx = (PayExtendInfo) p;
		String userId = null;
		if (this.authResult != null) {
			userId = this.authResult.userId;
		}
		PayOrderData payOrderData = new PayOrderData();
		payOrderData.userId = userId;
		payOrderData.amount = String.valueOf(infoEx.unitPrice*infoEx.defaultCount);
		payOrderData.exchangeRate = infoEx.remain;
		payOrderData.productName = infoEx.itemName;
		payOrderData.productId =md5Hex(infoEx.itemName.getBytes());
		payOrderData.notifyUri = ConfigLoader.getInstance().notifyUri;
		payOrderData.appName = getAppName();
		payOrderData.appUserName = onlineUser.getUserName();
		payOrderData.appUserId = onlineUser.getChannelUserId();
		payOrderData.appOrderId = order.orderId;		
		payOrderData.productCount = String.valueOf(infoEx.defaultCount);
		if(ConfigLoader.getInstance().sdkConfig != null)
        {
			payOrderData.serverId = ConfigLoader.getInstance().sdkConfig.zoneId;
			payOrderData.serverName = ConfigLoader.getInstance().sdkConfig.zoneName;
			payOrderData.roleId = ConfigLoader.getInstance().sdkConfig.roleId;
			payOrderData.roleName = ConfigLoader.getInstance().sdkConfig.roleName;
			payOrderData.roleGrade = ConfigLoader.getInstance().sdkConfig.roleLevel;
			payOrderData.roleBalance = ConfigLoader.getInstance().sdkConfig.balance;
			payOrderData.roleVip = ConfigLoader.getInstance().sdkConfig.vip;
			payOrderData.roleUserParty = ConfigLoader.getInstance().sdkConfig.partyName;
			payOrderData.gamemoneyName = ConfigLoader.getInstance().sdkConfig.gamemoneyName;
        }else{
        	Log.e("qihu", "setroledata is null");
        }
		Intent intent = buildPayIntent(isLandscape, payOrderData);
		if(ConfigLoader.getInstance().level == 2){
			intent.putExtra("function_code", 1035);
		}else if(ConfigLoader.getInstance().level == 1){
			intent.putExtra("function_code", 1036);
		}else{
			intent.putExtra("function_code", 1025);
		}
		Matrix.invokeActivity(activity, intent, payCallback);
	}

	/**
	 * 开启个人中心
	 * 
	 * @param isLandscape SDK视图是否为横版游戏
	 */
	public static void openCenter(boolean isLandscape) {
		// Function code 2049 opens the user centre; the null callback means no result is handled.
		Bundle pGameParams = new Bundle();
		pGameParams.putBoolean("screen_orientation", isLandscape);
		pGameParams.putInt("function_code", 2049);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(pGameParams);
		Matrix.invokeActivity(activity, intent, null);
	}
		
	/**
	 * Integer.valueOf parses productCount, exchangeRate, roleGrade and roleBalance, so each must
	 * be a decimal integer string, or a NumberFormatException reaches the pay caller before any
	 * screen opens; a roleGrade or roleBalance that no role report gave is left out.
	 */
	private static Intent buildPayIntent(boolean isLandscape, PayOrderData payOrderData) {
		Bundle pGameParams = new Bundle();
		pGameParams.putBoolean("screen_orientation", isLandscape);
		pGameParams.putString("qihoo_user_id", payOrderData.userId);
		pGameParams.putString("amount", payOrderData.amount);
		pGameParams.putString("product_name", payOrderData.productName);
		pGameParams.putString("product_id", payOrderData.productId);
		pGameParams.putString("notify_uri", payOrderData.notifyUri);
		pGameParams.putString("app_name", payOrderData.appName);
		pGameParams.putString("app_user_name", payOrderData.appUserName);
		pGameParams.putString("app_user_id", payOrderData.appUserId);
		pGameParams.putString("app_order_id", payOrderData.appOrderId);
		if(ConfigLoader.getInstance().level == 2){
			pGameParams.putInt("function_code", 1035);
		}else if(ConfigLoader.getInstance().level == 1){
			pGameParams.putInt("function_code", 1036);
		}else{
			pGameParams.putInt("function_code", 1025);
		}
		pGameParams.putInt("PRODUCT_COUNT", Integer.valueOf(payOrderData.productCount));
		pGameParams.putString("SERVER_ID", payOrderData.serverId);
		pGameParams.putString("SERVER_NAME", payOrderData.serverName);
		pGameParams.putInt("EXCHANGE_RATE", Integer.valueOf(payOrderData.exchangeRate));
		pGameParams.putString("GAMEMONEY_NAME", payOrderData.gamemoneyName);
		pGameParams.putString("ROLE_ID", payOrderData.roleId);
		pGameParams.putString("ROLE_NAME", payOrderData.roleName);
		if (payOrderData.roleGrade != null)
			pGameParams.putInt("ROLE_GRADE", Integer.valueOf(payOrderData.roleGrade));
		if (payOrderData.roleBalance != null)
			pGameParams.putInt("ROLE_BALANCE", Integer.valueOf(payOrderData.roleBalance));
		pGameParams.putString("ROLE_VIP", payOrderData.roleVip);
		pGameParams.putString("ROLE_USERPARTY", payOrderData.roleUserParty);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(pGameParams);
		return intent;
	}
	
	@Override
	public final void onAuthResult(AuthResult result) {
		// The progress dialog is dismissed whatever the outcome.
		PayOrderData.dismissProgress(progressDialog);
		// On a null or failed result, the SDK error message is logged when present, otherwise a
		// fixed message. The delegate always gets the fixed message, and authResult keeps its
		// earlier value.
		if ((result == null) || (!result.isSuccess())) {
			String failedMessage = new String(ResourceBytes.authFailedMessage);
			if ((result != null) && (!result.isSuccess())) {
				if (TextUtils.isEmpty(result.errorMessage))
					Log.e("ganga", failedMessage);
				else
					Log.e("ganga", result.errorMessage);
			}
			if (this.delegate != null)
				this.delegate.onFailure(new String(
						ResourceBytes.authFailedMessage));
		} else {
			// Kept so later payments can send its userId.
			this.authResult = result;
			if (this.delegate != null)
				this.delegate.onSuccess(this.authResult);
		}
	}
	
	
	/**
	 * Returns the application label, or null if looking it up throws anything.
	 */
	private static String getAppName() {
		PackageManager pm = activity.getApplicationContext()
				.getPackageManager();
		String appName = null;
		try {
			ApplicationInfo applicationInfo = activity.getApplicationInfo();
			appName = applicationInfo.loadLabel(pm).toString();
		} catch (Throwable t) {
		}
		return appName;
	}
	
	/**
	 * Each digest byte yields two hex characters from its high and low nibble, e.g. 0x3F gives
	 * "3F"; returns null only if MD5 is unavailable.
	 */
	private static String md5Hex(byte[] bytes) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
			bytes = digest.digest();
			StringBuilder sb = new StringBuilder(bytes.length * 2);
			for (int i = 0; i < bytes.length; i++) {
				sb.append(hexDigits[((bytes[i] & 0xf0) >>> 4)]);
				sb.append(hexDigits[(bytes[i] & 0xf)]);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * Never returns null; an empty string means no token yet.
	 */
	public final String getAccessToken() {
		String str = "";
		if (accessToken != null) {
			str = accessToken;
		}
		return str;
	}
	
	/**
	 * Returns true only for valid JSON whose errno is -1 or missing, since optInt defaults to -1.
	 * Unparseable or null input throws inside the try and yields false, so callers go on to parse
	 * a token.
	 */
	static boolean isErrorResponse(String response) {
		try {
			int i = new JSONObject(response).optInt("errno", -1);
			if (-1 == i) {
				Log.e("ganga", new String(ResourceBytes.errorResponseMessage));
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Reads data.access_token, e.g. {"data":{"access_token":"abc"}} gives "abc"; any missing key
	 * or bad JSON gives null.
	 */
	static String parseAccessToken(String response) {
		try {
			return new JSONObject(response).getJSONObject(
					"data").getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Looks up the class named by probeClassName through the context's class loader; any failure
	 * to load it returns false.
	 */
	private static boolean hasPayExtendClass(Context context) {
		try {
			if (context.getClassLoader().loadClass(new String(probeClassName)) != null)
				return true;
		} catch (Exception e) {
			Log.w("qihu", new String(probeClassName) + " not found");
		}
		return false;
	}
	
	protected final void notifyPayExtend(String result) {
		// The extend listener is told only when that class exists and the factory returns a
		// listener; the second argument is always "true".
		if (!hasPayExtendClass(activity)) {
			return;
		}
		SFPayResultExtendListener payResultExtendListener = PayResultExtendFactory
				.getPayResultExtendListener();
		if (payResultExtendListener != null) {
			payResultExtendListener.onPayResponse(result, "true");
		}
	}
	
	/**
	 * True once the manager is bound to an activity, that is when the given context is not null.
	 */
	public static boolean isAvailable(Context context) {
		return context != null;
	}

	public static boolean isAuthSuccess(AuthResult result) {
		return ((result != null) && (result.isSuccess()));
	}

	/**
	 * Clears only the instance; the static activity and exitListener stay until the next
	 * getInstance or assignment.
	 */
	public static void reset() {
		instance = null;
	}
	
	/**
	 * Kept across calls, so a key missing from a later share JSON reuses the value from an earlier
	 * call.
	 */
	private String shareTitle = "";
	private String shareDesc = "";
	private String sharePicture = "";
	private String shareIcon = "";
	private String shareUiBackground = "";
	public final void share(String json, SFExpandListener listener) {
		try {
			// Malformed JSON only prints a stack trace; the screen still opens with the values
			// stored so far.
			JSONObject shareObject = new JSONObject(json);
			if (shareObject.has("title")) {
				shareTitle = shareObject.getString("title");
			}
			if (shareObject.has("desc")) {
				shareDesc = shareObject.getString("desc");
			}
			if (shareObject.has("picture")) {
				sharePicture = shareObject.getString("picture");
			}
			if (shareObject.has("icon")) {
				shareIcon = shareObject.getString("icon");
			}
			if (shareObject.has("uibg")) {
				shareUiBackground = shareObject.getString("uibg");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The screen orientation comes from ConfigLoader.isLandscape().
		boolean isLandscape = ConfigLoader.getInstance().isLandscape();
		Intent intent = new Intent();
		intent.putExtra("function_code", 2069);
		intent.putExtra("screen_orientation", isLandscape);
		// The background is sent only when non-empty; the other four extras are always sent, empty
		// or not.
		if (!TextUtils.isEmpty(shareUiBackground)) {
			intent.putExtra("ui_background_pictrue", shareUiBackground);
		}
		intent.putExtra("share_title", shareTitle);
		intent.putExtra("share_desc", shareDesc);
		intent.putExtra("share_pic", sharePicture);
		intent.putExtra("share_icon", shareIcon);
		
		// The outcome goes to ShareCallback, which passes it on to the given listener.
		Matrix.invokeActivity(activity, intent, new ShareCallback(this, listener));
	}

	/**
	 * 360数据上报
	 */
	public static void reportEvent(Context context, String json, String eventType) {
		// A null json does nothing, and the stored role data stays as it was.
		if (json == null) {
			return;
		}
		try {
			JSONObject eventInfo = new JSONObject(json);
			// A fresh SdkConfig replaces the stored one whole, so any key absent here becomes null
			// for later payments, not its old value.
			SdkConfig sdkConfig = new SdkConfig();
			if (eventInfo.has("zoneId")) {
				sdkConfig.zoneId = eventInfo.getString("zoneId");
			}
			if (eventInfo.has("roleId")) {
				sdkConfig.roleId = eventInfo.getString("roleId");
			}
			if (eventInfo.has("roleName")) {
				sdkConfig.roleName = eventInfo.getString("roleName");
			}
			if (eventInfo.has("roleLevel")) {
				sdkConfig.roleLevel = eventInfo.getString("roleLevel");
			}
			if (eventInfo.has("zoneName")) {
				sdkConfig.zoneName = eventInfo.getString("zoneName");
			}
			if (eventInfo.has("balance")) {
				sdkConfig.balance = eventInfo.getString("balance");
			}
			if (eventInfo.has("vip")) {
				sdkConfig.vip = eventInfo.getString("vip");
			}
			if (eventInfo.has("partyName")) {
				sdkConfig.partyName = eventInfo.getString("partyName");
			}
			if (eventInfo.has("gamemoneyname")) {
				sdkConfig.gamemoneyName = eventInfo.getString("gamemoneyname");
			}
			ConfigLoader.getInstance().sdkConfig = sdkConfig;
			
			HashMap<String, String> params = new HashMap<String, String>();
			// Only zone, role, level, VIP and party name come from the JSON; the other statistics
			// fields are fixed placeholders, and balance is always "0" even though the parsed
			// balance is kept for payments.
			params.put("zoneid", sdkConfig.zoneId); // 游戏大区ID
			params.put("zonename", sdkConfig.zoneName); // 游戏大区名称
			params.put("roleid", sdkConfig.roleId); // 游戏角色ID
			params.put("rolename", sdkConfig.roleName); // 游戏角色名称
			// 游戏角色职业ID
			params.put("professionid", "0");
			// 游戏角色职业名称
			params.put("profession", "无");
			// 游戏角色性别
			params.put("gender", "无");
			params.put("professionroleid", "无");
			params.put("professionrolename", "无");
			params.put("rolelevel", sdkConfig.roleLevel); // 游戏角色等级
			// 游戏角色战斗力
			params.put("power", "0");
			// 游戏角色VIP等级
			params.put("vip", sdkConfig.vip);
			// 游戏余额
			params.put("balance", "0");
			// 所在帮派ID
			params.put("partyid", "0");
			// 所在帮派名称
			params.put("partyname", sdkConfig.partyName);
			// 帮派角色ID
			params.put("partyroleid", "0");
			// 帮派内角色名称
			params.put("partyrolename", "无");
			// 角色好友列表
			params.put("friendlist", "无");
			// 游戏等级排名
			params.put("ranking", "无");
			// 用户事件类型
			params.put("type", eventType);
			Log.e("qihu", "eventParams= " + params);
			Matrix.statEventInfo(context, params);
		} catch (JSONException e) {
			// Bad JSON skips both the stored config update and the report.
			e.printStackTrace();
		}
	}
}
