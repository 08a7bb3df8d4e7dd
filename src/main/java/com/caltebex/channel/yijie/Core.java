/*
 * Connects the SDKChannel lifecycle and its login, logout, pay, exit and role-report calls to
 * SFOnlineHelper, always passing the host activity. The helper's callbacks are turned back into
 * the base class's result methods: onLoginResultSuccess or onLoginResultFailure,
 * onLogoutResultSuccess, onPayResultSuccess or onPayResultFailure, and finalExit. onCreate
 * registers this object as the login listener, so login results reach it only after onCreate has
 * run. Each payment gets its own PayCallback holding that request's PayParam.
 */
package com.caltebex.channel.yijie;

import android.content.Intent;
import android.content.res.Configuration;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.caltebex.sdk.manager.cons.DataType;
import com.caltebex.sdk.manager.cons.RoleStatus;
import com.caltebex.sdk.manager.core.SDKChannel;
import com.caltebex.sdk.manager.objs.ComData;
import com.caltebex.sdk.manager.objs.PayParam;
import com.caltebex.sdk.manager.objs.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Core extends SDKChannel implements SFOnlineLoginListener,
		SFOnlineExitListener {

	@Override
	public void doExit() {
		// Passes this object as the exit listener; the game ends only through onNoExiterProvide or
		// through onSDKExit with hasExit true.
		SFOnlineHelper.exit(getActivity(), this);
	}

	@Override
	public void doLogin() {
		// Nothing is returned here; the result arrives later through onLoginSuccess or
		// onLoginFailed, which depend on the listener set in onCreate.
		SFOnlineHelper.login(getActivity(), "Login");
	}

	@Override
	public void doLogout() {
		SFOnlineHelper.logout(getActivity(), "LoginOut");
	}

	@Override
	public void doPay(PayParam payParam) {
		// The fourth argument is a fixed 1, and a fresh PayCallback captures this payParam so that
		// its success reports this request's order number.
		SFOnlineHelper.pay(getActivity(), payParam.getGoodsAmount(),
				payParam.getGoodsName(), 1,
				payParam.getOrderNo(), payParam.getResultUrl(),
				new PayCallback(payParam));
	}

	@Override
	public void doReport(ComData comData) {
		// Only ROLE_INFO is handled; any other data type falls through the switch and sends
		// nothing.
		switch (comData.getDataType()) {
		case DataType.ROLE_INFO:
			// The content is rebuilt from its string form, so getContent must not be null here.
			RoleInfo roleInfo = RoleInfo.valueOf(comData.getContent()
					.toString());
			try {
				// The keys the adapter's role report reads; the calls below hand it over as text.
				JSONObject jo = new JSONObject();
				jo.put("roleId", roleInfo.getRoleId());
				jo.put("roleName", roleInfo.getRoleName());
				jo.put("roleLevel", roleInfo.getRoleLevel());
				// The zone id and zone name are the same fixed values that the LOGIN case passes
				// to setRoleData. Fields that RoleInfo does not supply are set to fixed strings.
				jo.put("zoneId", "1");
				jo.put("zoneName", "玩美捕鱼");
				jo.put("balance", "0");
				jo.put("vip", roleInfo.getVipLevel());
				jo.put("partyName", "无帮派");
				jo.put("roleCTime", "0");
				jo.put("roleLevelMTime", "0");

				jo.put("professionId", "0");
				jo.put("profession", "无");
				jo.put("gender", roleInfo.getGender());
				jo.put("Power", "0");

				jo.put("balanceId", "0");
				jo.put("balanceName", "金币");
				jo.put("balanceNum", "0");

				// CREATE, LOGIN and LEVELUP send the same JSON under different event keys, and
				// LOGIN sets the role data before it sends. The other statuses send nothing,
				// although the JSON has already been built.
				switch (roleInfo.getStatus()) {
				case RoleStatus.CREATE:
					SFOnlineHelper.setData(getActivity(), "createrole",
							jo.toString());
					break;
				case RoleStatus.LOGIN:
					SFOnlineHelper.setRoleData(getActivity(),
							roleInfo.getRoleId(), roleInfo.getRoleName(),
							roleInfo.getRoleLevel(), "1", "玩美捕鱼");
					SFOnlineHelper.setData(getActivity(), "enterServer",
							jo.toString());
					break;
				case RoleStatus.LOGOUT:
					break;
				case RoleStatus.LEVELUP:
					SFOnlineHelper.setData(getActivity(), "levelup",
							jo.toString());
					break;
				case RoleStatus.ENTERSCENE:
					break;
				case RoleStatus.NAMECHANGE:
					break;
				}
			} catch (JSONException e) {
				// A JSON failure is only logged, and no report reaches the helper for this call.
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		SFOnlineHelper.onActivityResult(getActivity(), requestCode, resultCode,
				data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SFOnlineHelper.onConfigurationChanged(getActivity(), newConfig);
	}

	@Override
	public void onCreate() {
		SFOnlineHelper.onCreate(getActivity());
		// Registers this object for the login callbacks that doLogin relies on.
		SFOnlineHelper.setLoginListener(getActivity(), this);
	}

	@Override
	public void onDestroy() {
		SFOnlineHelper.onDestroy(getActivity());
	}

	@Override
	public void onLoginFailed(String reason, Object customParams) {
		onLoginResultFailure(reason);
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object customParams) {
		try {
			JSONObject jo = new JSONObject();
			// The keys sdk, uin and sess form the object handed to onLoginResultSuccess. If a
			// JSONException is thrown, the code falls back to a failure result that carries no
			// reason.
			jo.put("sdk", user.getChannelId());
			jo.put("uin", user.getChannelUserId()); // 渠道用户ID
			jo.put("sess", user.getToken());
			onLoginResultSuccess(jo);
		} catch (JSONException e) {
			onLoginResultFailure();
			e.printStackTrace();
		}
	}

	@Override
	public void onLogout(Object customParams) {
		onLogoutResultSuccess();
	}

	@Override
	public void onNewIntent(Intent intent) {
		SFOnlineHelper.onNewIntent(getActivity(), intent);
	}

	@Override
	public void onNoExiterProvide() {
		// The helper offers no exit dialog of its own, so the game exits at once.
		finalExit();
	}

	@Override
	public void onPause() {
		SFOnlineHelper.onPause(getActivity());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		SFOnlineHelper.onRequestPermissionsResult(getActivity(), requestCode,
				permissions, grantResults);
	}

	@Override
	public void onRestart() {
		SFOnlineHelper.onRestart(getActivity());
	}

	@Override
	public void onResume() {
		SFOnlineHelper.onResume(getActivity());
	}

	@Override
	public void onSDKExit(boolean hasExit) {
		// If hasExit is false, the player chose to stay, and nothing happens.
		if (hasExit) {
			finalExit();
		}
	}

	@Override
	public void onStop() {
		SFOnlineHelper.onStop(getActivity());
	}

	/**
	 * A listener for a single payment. It keeps the PayParam so that success reports the caller's
	 * order number and not the helper's result string.
	 */
	class PayCallback implements SFOnlinePayResultListener {

		private PayParam payParam;

		public PayCallback(PayParam payParam) {
			this.payParam = payParam;
		}

		@Override
		public void onFailed(String reason) {
			onPayResultFailure(reason);
		}

		@Override
		public void onOderNo(String orderNo) {

		}

		@Override
		public void onSuccess(String result) {
			onPayResultSuccess(payParam.getOrderNo()); // orderNo
		}
	}
}
