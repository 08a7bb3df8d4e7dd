/*
 * Tests the Qihoo channel's jobs through the running game: a login with its token exchange,
 * logout, pay screens and their results, role reports, exit, the adapter's setData actions, an
 * account switch and an extended pay. Evidence comes from Unity messages, the started activities'
 * function codes and extras, Matrix and other log lines, and System.exit calls caught by a
 * SecurityManager.
 */
package com.soldanix.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belsanex.cn.ganga.base.PayExtendInfo;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.qihoo.config.ConfigLoader;
import com.belsanex.cn.ganga.qihoo.net.LoginResponseListener;
import com.belsanex.cn.ganga.qihoo.pay.QihooInvokeCallback;
import com.belsanex.cn.ganga.qihoo.pay.QihooSdkManager;
import com.belsanex.cn.ganga.qihoo.stub.PayExtendFactory;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class QihooJobsTest extends GameTest {

	private void loginAndReportRole() {
		game.doLogin();
		// A role report with dataType 0. The pay tests later expect ROLE_ID r1 and ROLE_GRADE 12
		// from it.
		game.doReport("{\"dataType\":0,\"content\":{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"12\","
				+ "\"vipLevel\":\"3\",\"gender\":\"f\",\"status\":2}}");
	}

	private Intent payScreen() {
		Intent screen;
		// Takes every started activity in turn and drops the ones without function code 1025. It
		// returns null once there are none left.
		while ((screen = shadowOf(game).getNextStartedActivity()) != null) {
			if (screen.getIntExtra("function_code", 0) == 1025) {
				return screen;
			}
		}
		return null;
	}

	@Test
	public void loginExchangesTheTokenAndFailsOnEmptyOrErrorAnswers() throws Exception {
		game.doLogin();
		JSONObject login = unity("LoginResult");
		assertEquals(0, login.getInt("code"));
		JSONObject extra = login.getJSONObject("extraInfo");
		assertEquals("qihoo", extra.getString("sdk"));
		String token = QihooSdkManager.getInstance(game).getAccessToken();
		assertEquals(token, extra.getString("sess"));
		// uin is the hex of the token's hashCode, so a negative hash such as -1 gives the eight
		// digits "ffffffff".
		assertEquals(Integer.toHexString(token.hashCode()), extra.getString("uin"));

		// A failed server answer turns the game's LoginResult into code 1 and logs the error text
		// under "ganga".
		new LoginResponseListener(null, QihooSdkManager.getInstance(game)).response(false, null, "server down");
		assertEquals(1, unity("LoginResult").getInt("code"));
		assertTrue(logged("ganga", "server down"));

		// Both an empty answer and errno -1 count as a failed exchange.
		for (String answer : new String[]{"", "{\"errno\":-1}"}) {
			new QihooInvokeCallback(QihooSdkManager.getInstance(game)).onFinished(answer);
			assertEquals(1, unity("LoginResult").getInt("code"));
		}
	}

	@Test
	public void logoutAnswersLogoutSuccess() throws Exception {
		game.doLogin();
		game.doLogout();
		assertEquals(0, unity("LogoutResult").getInt("code"));
	}

	@Test
	public void payIsUnpaidByTheBillingStandInAndPaidWhenATestSaysSo() throws Exception {
		game.doLogin();
		// With no stored SdkConfig, pay still opens the screen and carries the order number.
		ConfigLoader.getInstance().sdkConfig = null;
		game.doPay("{\"goodsAmount\":600,\"goodsName\":\"Gold\",\"orderNo\":\"G-0\"}");
		assertEquals("G-0", payScreen().getStringExtra("app_order_id"));

		loginAndReportRole();
		game.doPay("{\"goodsAmount\":600,\"goodsName\":\"Gold\",\"orderNo\":\"G-1\"}");
		Intent screen = payScreen();
		assertEquals("600", screen.getStringExtra("amount"));
		assertEquals("Gold", screen.getStringExtra("product_name"));
		assertEquals("G-1", screen.getStringExtra("app_order_id"));
		assertEquals("r1", screen.getStringExtra("ROLE_ID"));
		// ROLE_GRADE arrives as an int made from the role level text "12", while amount and
		// SERVER_ID stay strings.
		assertEquals(12, screen.getIntExtra("ROLE_GRADE", 0));
		assertEquals("1", screen.getStringExtra("SERVER_ID"));
		// With the billing answer in place at the start, the pay ends with PayResult code 1.
		assertEquals(1, unity("PayResult").getInt("code"));

		Matrix.Billing unpaid = Matrix.billing;
		// A billing answer with error_code 0 makes this pay succeed. It is restored in finally so
		// the change doesn't leak into other tests.
		Matrix.billing = new Matrix.Billing() {
			@Override
			public String answer(Intent intent) {
				return "{\"error_code\":0}";
			}
		};
		try {
			game.doPay("{\"goodsAmount\":600,\"goodsName\":\"Gold\",\"orderNo\":\"G-2\"}");
		} finally {
			Matrix.billing = unpaid;
		}
		assertEquals(0, unity("PayResult").getInt("code"));
		assertEquals("G-2", unity("PayResult").getString("orderNo"));
	}

	@Test
	public void roleReportIsStoredAndSentAsA360Event() {
		game.doReport("{\"dataType\":0,\"content\":{\"roleId\":\"r9\",\"roleName\":\"Bo\",\"roleLevel\":\"7\","
				+ "\"vipLevel\":\"2\",\"status\":1}}");
		// The Matrix event is posted to the main looper, so it is run before the log is checked.
		idle(0);
		assertEquals("r9", ConfigLoader.getInstance().sdkConfig.roleId);
		assertEquals("7", ConfigLoader.getInstance().sdkConfig.roleLevel);
		// With status 1 the test expects type=createRole, along with zone 1 and the role fields
		// under lowercase names.
		for (String param : new String[]{"zoneid=1", "roleid=r9", "rolelevel=7", "vip=2", "type=createRole"}) {
			assertTrue(param, logged("Matrix", param));
		}
	}

	@Test
	public void exitQuitEndsTheProcessAndCloseKeepsTheGame() {
		final List<Integer> exits = new ArrayList<Integer>();
		SecurityManager before = System.getSecurityManager();
		// checkExit records the status and throws, so System.exit can't end the test JVM. The
		// empty checkPermission lets every other permission check pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			game.doExit();
			assertEquals(2050, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
			// Answering the exit screen with which 0 doesn't finish the activity at once. The
			// delayed work runs during idle(400), finishes the activity and calls exit(0), and
			// that call's SecurityException leaves the try.
			QihooSdkManager.getInstance(game).exitCallback.onFinished("{\"which\":0}");
			assertFalse(game.isFinishing());
			idle(400);
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(game.isFinishing());
		assertEquals("[0]", exits.toString());
	}

	@Test
	public void adapterActionsReachThe360Screens() {
		loginAndReportRole();
		// Each setData key triggers a different action. A coinrate of "10" becomes EXCHANGE_RATE
		// 10 on the next pay screen.
		SFOnlineHelper.setData(game, "payrate", "{\"coinrate\":\"10\"}");
		game.doPay("{\"goodsAmount\":100,\"goodsName\":\"Pearl\",\"orderNo\":\"G-3\"}");
		assertEquals(10, payScreen().getIntExtra("EXCHANGE_RATE", 0));

		SFOnlineHelper.setData(game, "shareinfo", "{\"title\":\"Catch\"}");
		// shareinfo is logged as invoke 2069 and opens no screen, while kefu and bbs each start
		// one with the codes checked here.
		assertTrue(logged("Matrix", "invoke 2069"));
		SFOnlineHelper.setData(game, "kefu", "");
		assertEquals(2090, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
		SFOnlineHelper.setData(game, "bbs", "");
		assertEquals(2049, shadowOf(game).getNextStartedActivity().getIntExtra("function_code", 0));
		SFOnlineHelper.setData(game, "exitServer", "{\"roleId\":\"r1\"}");
		idle(0);
		assertTrue(logged("Matrix", "type=exitServer"));
	}

	@Test
	public void accountSwitchReachesTheGamesLoginListener() throws Exception {
		// Callback code 258 must give a new LoginResult with code 0 that carries the current
		// access token.
		Matrix.callBack.execute(game, 258, "");
		JSONObject login = unity("LoginResult");
		assertEquals(0, login.getInt("code"));
		assertEquals(QihooSdkManager.getInstance(game).getAccessToken(), login.getJSONObject("extraInfo").getString("sess"));
	}

	@Test
	public void extendedPayUsesTheInfosRate() {
		loginAndReportRole();
		final List<String> failures = new ArrayList<String>();
		PayExtendInfo info = new PayExtendInfo();
		info.unitPrice = 300;
		info.defaultCount = 2;
		info.itemName = "Net";
		info.remain = "20";
		info.orderNo = "E-1";
		info.payCallback = new SFOnlinePayResultListener() {
			public void onFailed(String reason) {
				failures.add(reason);
			}

			public void onSuccess(String result) {
			}

			public void onOderNo(String orderNo) {
			}
		};
		PayExtendFactory factory = new PayExtendFactory();
		factory.payExtend(game, info);
		Intent screen = payScreen();
		// The amount is unitPrice times defaultCount, 300 × 2 = 600. The rate comes from the
		// info's remain field, not from payrate.
		assertEquals("600", screen.getStringExtra("amount"));
		assertEquals(20, screen.getIntExtra("EXCHANGE_RATE", 0));
		assertEquals("E-1", screen.getStringExtra("app_order_id"));
		// The billing answer during this test reports one failure to the info's own callback.
		assertEquals(1, failures.size());

		PayExtendInfo charge = new PayExtendInfo();
		charge.unitPrice = 0;
		charge.itemName = "Charge";
		charge.remain = "20";
		charge.orderNo = "E-2";
		factory.payExtend(game, charge);
		// A unitPrice of 0 marks the info as a charge, and the earlier info with a price stays
		// unmarked.
		assertTrue(charge.isCharge);
		assertFalse(info.isCharge);
	}
}
