package com.belsanex.cn.ganga.qihoo.data;

import android.app.ProgressDialog;

/**
 * One payment's order, user, product and role fields, as QihooSdkManager hands them to the pay
 * screen.
 */
public final class PayOrderData {
	public String userId;
	public String amount;
	public String exchangeRate;
	public String productName;
	public String productId;
	public String notifyUri;
	public String appName;
	public String appUserName;
	public String appUserId;
	public String appOrderId;
	public String productCount;
	public String serverId;
	public String serverName;
	public String roleId;
	public String roleName;
	public String roleGrade;
	public String roleBalance;
	public String roleVip;
	public String roleUserParty;
	public String gamemoneyName;

	/**
	 * Dismisses a shown dialog; null is passed over.
	 */
	public static void dismissProgress(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
