/*
 * Tests the rules in QihooSdkManager on their own, against a bare activity: how pay-result codes
 * reach the listener and block or allow the next pay, how error answers and access tokens are
 * read, which function code a pay screen gets for each config level, and how a role JSON is
 * stored. Each test starts from a reset manager with an online user and an empty SdkConfig.
 * Afterwards the static flags are put back so the next test starts the same way.
 */
package com.belsanex.cn.ganga.qihoo.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;
import com.belsanex.cn.ganga.qihoo.config.SdkConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QihooRulesTest {
	private Activity activity;
	private QihooSdkManager sdk;
	private final List<String> events = new ArrayList<String>();
	/**
	 * Records each callback as a string in events, so one toString call checks both the order and
	 * the content.
	 */
	private final SFOnlinePayResultListener listener = new SFOnlinePayResultListener() {
		public void onFailed(String reason) {
			events.add("failed " + reason);
		}

		public void onSuccess(String result) {
			events.add("success");
		}

		public void onOderNo(String orderNo) {
		}
	};

	@Before
	public void bind() {
		QihooSdkManager.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = QihooSdkManager.getInstance(activity);
		sdk.onlineUser = new SFOnlineUser("qihoo", "u1", "u1", "t1");
		ConfigLoader.getInstance().sdkConfig = new SdkConfig();
	}

	@After
	public void release() {
		// Other tests may change these statics, so they are set back to true and the level to 0
		// before the next reset.
		QihooSdkManager.sdkReady = true;
		QihooSdkManager.sdkEnabled = true;
		ConfigLoader.getInstance().level = 0;
		QihooSdkManager.reset();
	}

	/**
	 * Asks for a 5-unit, one-item pay and returns the function_code of the screen it starts. It
	 * returns -1 when no screen starts, meaning the pay was blocked.
	 */
	private int payFunctionCode() {
		PayInfo info = new PayInfo();
		info.unitPrice = 5;
		info.defaultCount = 1;
		info.itemName = "Bait";
		info.payCallback = listener;
		SFOrder order = new SFOrder();
		order.orderId = "o1";
		sdk.payWithRate(false, info, order, "1");
		android.content.Intent screen = shadowOf(activity).getNextStartedActivity();
		return screen == null ? -1 : screen.getIntExtra("function_code", 0);
	}

	@Test
	public void payResultCodesReachTheListenerAndGatePayments() {
		PayResultCallback callback = new PayResultCallback(sdk);
		sdk.payListener = listener;
		callback.onFinished("{\"error_code\":0}");
		callback.onFinished("{\"error_code\":1}");
		callback.onFinished("{\"error_code\":-1}");
		callback.onFinished("{\"error_code\":-2}");
		// Only codes 0, 1 and -1 reach the listener. Code 1 passes the raw answer after "pay
		// Error:", while -2 and an empty answer add nothing.
		callback.onFinished("");
		assertEquals("[success, failed pay Error:{\"error_code\":1}, failed pay Cancel]", events.toString());

		// After 4010201 no pay screen opens. A 5 followed by 4009911 still leaves pay blocked, and
		// only a further 5 lets the next pay open with code 1025.
		callback.onFinished("{\"error_code\":4010201}");
		assertEquals(-1, payFunctionCode());
		callback.onFinished("{\"error_code\":5}");
		callback.onFinished("{\"error_code\":4009911}");
		assertEquals(-1, payFunctionCode());
		callback.onFinished("{\"error_code\":5}");
		assertEquals(1025, payFunctionCode());
	}

	@Test
	public void errorAnswersAndAccessTokens() {
		assertTrue(QihooSdkManager.isErrorResponse("{\"errno\":-1}"));
		// An empty object counts as an error answer but an empty string does not. The token is
		// read only from data.access_token when errno is 0.
		assertTrue(QihooSdkManager.isErrorResponse("{}"));
		assertFalse(QihooSdkManager.isErrorResponse(""));
		assertFalse(QihooSdkManager.isErrorResponse("{\"errno\":0}"));
		assertEquals("abc", QihooSdkManager.parseAccessToken("{\"errno\":0,\"data\":{\"access_token\":\"abc\"}}"));
		assertNull(QihooSdkManager.parseAccessToken("{\"errno\":-1}"));
		assertNull(QihooSdkManager.parseAccessToken(""));
	}

	@Test
	public void functionCodeFollowsTheConfigLevel() {
		// The function code depends on the config level: 0 gives 1025, 1 gives 1036 and 2 gives
		// 1035.
		assertEquals(1025, payFunctionCode());
		ConfigLoader.getInstance().level = 1;
		assertEquals(1036, payFunctionCode());
		ConfigLoader.getInstance().level = 2;
		assertEquals(1035, payFunctionCode());
	}

	@Test
	public void roleReportMapsTheRoleJsonIntoTheStoredRoleData() {
		QihooSdkManager.reportEvent(activity, "{\"zoneId\":\"3\",\"zoneName\":\"East\",\"roleId\":\"r7\","
				+ "\"roleName\":\"Cy\",\"roleLevel\":\"40\",\"balance\":\"9\",\"vip\":\"5\",\"partyName\":\"Reef\"}", "levelUp");
		SdkConfig stored = ConfigLoader.getInstance().sdkConfig;
		// Each role key goes into the SdkConfig field of the same name. gamemoneyName stays an
		// empty string, which is why the expected text ends with "|".
		assertEquals("3|East|r7|Cy|40|9|5|Reef|", stored.zoneId + "|" + stored.zoneName + "|"
				+ stored.roleId + "|" + stored.roleName + "|" + stored.roleLevel + "|" + stored.balance + "|"
				+ stored.vip + "|" + stored.partyName + "|" + stored.gamemoneyName);
		QihooSdkManager.reportEvent(activity, "not json", "levelUp");
		QihooSdkManager.reportEvent(activity, null, "levelUp");
		// Bad JSON and a null string leave the same SdkConfig object in place. Only its identity
		// is checked, not its fields.
		assertTrue(stored == ConfigLoader.getInstance().sdkConfig);
	}
}
