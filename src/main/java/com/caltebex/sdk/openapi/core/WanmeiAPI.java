/*
 * Runs SDK init and payment through one lazily created shared instance. doInit posts the app id to
 * the init endpoint on a background thread; the reply sets initSuccess and reaches the
 * InitCallback on that thread. doPay reports PAY_INIT_FAILURE unless init succeeded; otherwise it
 * asks PayPluginHelper to detect with API_PAY_DETECT_BEFORE_PAY. A true result sent to the handler
 * launches the plugin's ContainerActivity, whose result must be passed to onActivityResult.
 */
package com.caltebex.sdk.openapi.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.caltebex.sdk.manager.cons.SDKResult;
import com.caltebex.sdk.manager.objs.InitResult;
import com.caltebex.sdk.manager.objs.PayParam;
import com.caltebex.sdk.manager.objs.PayResult;
import com.caltebex.sdk.manager.utils.HttpContent;
import com.caltebex.sdk.manager.utils.HttpUtil;
import com.caltebex.sdk.openapi.pay.PayPluginHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WanmeiAPI {
	
	private Context context = null;
	private Activity activity = null;
	private String appId;

	private boolean initSuccess = false;
	public boolean isInitSuccess() {
		return initSuccess;
	}

	public void setInitSuccess(boolean initSuccess) {
		this.initSuccess = initSuccess;
	}

	private PayParam payParam;
	private InitCallback initCallback;
	private PayCallback payCallback;

	/**
	 * Created without a Looper, so it binds to the thread that first calls getInstance, which must
	 * have one, such as the main thread.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				switch (msg.what)
				{
					case Constants.API_PAY_DETECT_BEFORE_PAY:
						// msg.obj must be a Boolean; null or another type throws, is only printed,
						// and no pay callback fires.
						boolean result = (boolean)msg.obj;
						if(result){
							startPayActivity();
						}else{
							onPayCallback(SDKResult.PAY_DETECT_FAILURE);
						}
						break;
					default:
						break;
				}

				super.handleMessage(msg);
			}
			catch (Exception e)
			{

				e.printStackTrace();
			}
		}
	};
	public Handler getHandler() {
		return handler;
	}
	/**
	 * Queues the message instead of handling it now, so any thread may call it.
	 */
	public void setHandelMessage(int what,Object obj){
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		getHandler().sendMessage(msg);
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public PayCallback getPayCallback() {
		return payCallback;
	}
	public void setPayCallback(PayCallback payCallback) {
		this.payCallback = payCallback;
	}
	private void onPayCallback(int code){
		PayResult payResult = PayResult.valueOf(code);
		getPayCallback().onCallback(payResult);
	}

	public InitCallback getInitCallback() {
		return initCallback;
	}
	public void setInitCallback(InitCallback initCallback) {
		this.initCallback = initCallback;
	}

	public PayParam getPayParam() {
		return payParam;
	}
	public void setPayParam(PayParam payParam) {
		this.payParam = payParam;
	}

	private WanmeiAPI(){

	}

	private static class WanmeiAPIHolder {
		private static final WanmeiAPI INSTANCE = new WanmeiAPI();
	}

	public final static WanmeiAPI getInstance() {
		return WanmeiAPIHolder.INSTANCE;
	}



	/**
	 * 支付结果返回回调方法
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// The result reaches the activity that launched the plugin, so that activity has to
		// forward it here.
		if (requestCode == Constants.API_PAY_CALLBACK){
			PayResult payResult = PayResult.valueOf(resultCode);
			if(resultCode == SDKResult.PAY_SUCCESS){
				// Extras are read only on PAY_SUCCESS, so data must be non-null then.
				String orderNo = data.getStringExtra("orderNo");
				String transParam = data.getStringExtra("transParam");
				String wmcyOrderNo = data.getStringExtra("wmcyOrderNo");
				payResult.setOrderNo(orderNo);
				payResult.setTransParam(transParam);
				payResult.setWmcyOrderNo(wmcyOrderNo);
			}
			getPayCallback().onCallback(payResult);
		}
	}

	/**
	 * 启动支付
	 */
	private void startPayActivity(){
		// Runs on the UI thread because it is called from the handler. The order travels as JSON
		// text under orderInfo.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bundle bundle = new Bundle();
				bundle.putString("fragment", "pay");
				bundle.putString("orderInfo",
						getPayParam().toJOString());
				ComponentName comp = new ComponentName("com.caltebex.sdk.service.pay",
						"com.caltebex.sdk.payplugin.widget.ContainerActivity");
				try {
					Intent intent = new Intent();
					intent.setComponent(comp);
					intent.putExtras(bundle);
					getActivity().startActivityForResult(intent,Constants.API_PAY_CALLBACK);
				} catch (Exception e) {
					// Reached, for example, when the plugin package is absent and the activity
					// cannot be resolved.
					onPayCallback(SDKResult.SYSTEM_ERROR);
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 插件检测
	 * 在UI线程中执行
	 */
	public void doPayPluginDetect(final Activity activity){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Uses the context from doInit, not the activity passed in. Code 101 has no case
				// in the handler above.
				new PayPluginHelper(getContext()).detect(Constants.API_PAY_DETECT_NORMAL);
			}
		});
	}

	/**
	 * 对外初始化方法
	 */
	public void doInit(final Context context,final String appId,final InitCallback initCallback){
		setContext(context);
		setAppId(appId);
		setInitCallback(initCallback);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Logger.i("请求服务器初始化=>Begin");
				Logger.i("应用ID=>"+appId);
				Logger.i("SDK版本=>"+Constants.SDK_VERSION_NAME);
				HttpContent content = new HttpContent.Builder("appid",appId)
						.append("version",Constants.SDK_VERSION_NAME)
						.create();
				String strResult = HttpUtil.post(Constants.URL_SDKINIT,content.getContent());
				int code = getInitResultCode(strResult);
				getInitCallback().onCallback(InitResult.valueOf(code));
			}
		}).start();

	}

	public void doPay(Activity activity, PayParam payParam, PayCallback payCallback){
		setActivity(activity);
		setPayParam(payParam);
		setPayCallback(payCallback);
		// Copies the app id given to doInit into the order before the init check.
		getPayParam().setAppId(getAppId());

		// Also true while the init reply has not yet arrived.
		if(!isInitSuccess()){
			onPayCallback(SDKResult.PAY_INIT_FAILURE);
		}else{
			PayPluginHelper payPluginHelper = new PayPluginHelper(getContext());
			payPluginHelper.detect(Constants.API_PAY_DETECT_BEFORE_PAY);
		}
	}

	private int getInitResultCode(String result){
		int code = SDKResult.SYSTEM_ERROR;
		if(result != null){
			Logger.i("返回参数=>" + result);
			try {
				JSONObject jObject = new JSONObject(result);
				// optInt also yields 0 for a missing or non-numeric code. For example, {"code":0}
				// gives PAY_INIT_SUCCESS and {"code":3} gives PAY_INIT_FAILURE. Unparsable text or
				// a null reply leaves SYSTEM_ERROR.
				if(jObject.optInt("code") == 0){
					code = SDKResult.PAY_INIT_SUCCESS;
				}else{
					code = SDKResult.PAY_INIT_FAILURE;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Any outcome other than success clears initSuccess, so a failed later init undoes an
		// earlier success.
		setInitSuccess(code == SDKResult.PAY_INIT_SUCCESS);
		Logger.i("请求服务器初始化=>End");
		return code;
	}
	/**
	 * 返回结果接口
	 */
	public interface PayCallback{
		public void onCallback(  PayResult result);
	}
	public interface InitCallback{
		public void onCallback(  InitResult result);
	}


}
