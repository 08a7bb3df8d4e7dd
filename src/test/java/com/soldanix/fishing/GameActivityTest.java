/*
 * Drives the started GameActivity through its script-facing calls and its Android lifecycle, and
 * checks what comes out. The evidence is Unity messages, shadowed system services, a local HTTP
 * server and log lines.
 */
package com.soldanix.fishing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.caltebex.sdk.manager.core.SDKManager;
import com.caltebex.sdk.manager.core.SDKReporter;
import com.caltebex.sdk.manager.intf.GameActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GameActivityTest extends GameTest {

	@Test
	public void doInitAnswersInitSuccess() throws Exception {
		game.doInit();
		// unity() reads the last "SDKManager.InitResult" message, and code 0 is the success
		// answer.
		assertEquals(0, unity("InitResult").getInt("code"));
	}

	@Test
	public void doLoginExAnswersLoginSuccess() throws Exception {
		game.doLoginEx("{\"loginType\":1}");
		assertEquals(0, unity("LoginResult").getInt("code"));
	}

	@Test
	public void notificationAppearsAfterItsDelay() throws Exception {
		game.doNotiferSend("{\"id\":7,\"title\":\"Daily\",\"content\":\"Come fish\",\"delayed\":1}");
		NotificationManager nm = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = null;
		// The 1-second delay passes in real time, so the loop sleeps 100 ms and runs due
		// main-looper tasks each round. It gives up after 50 rounds, about 5 s.
		for (int i = 0; i < 50 && shown == null; i++) {
			Thread.sleep(100);
			idle(0);
			shown = shadowOf(nm).getNotification(7);
		}
		assertNotNull(shown);
		assertEquals("Daily", shadowOf(shown).getContentTitle());
		assertEquals("Come fish", shadowOf(shown).getContentText());
	}

	@Test
	public void usageReportsArePostedAsForms() throws Exception {
		final List<String> bodies = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system pick a free port, and the report URL is built from the port
		// actually bound.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try (InputStream in = exchange.getRequestBody()) {
				bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			// A response length of -1 sends 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			SDKReporter.getInstance().setReportUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
			game.doReporterSend("{\"type\":\"Buy fish\"}");
			String sent = null;
			// Bodies are read right after doReporterSend without waiting, so the test expects that
			// post to have finished by then. It keeps the last body ending in "type=Buy+fish".
			for (String body : bodies) {
				sent = body.endsWith("type=Buy+fish") ? body : sent;
			}
			// The fields must come in this order, with channel 360, a numeric count and the space
			// in the type encoded as "+".
			assertTrue(String.valueOf(sent), sent.matches("deviceid=.*&channelid=360&count=\\d+&type=Buy\\+fish"));
			// The StartGameCheck report is not tied to this call, so the test polls for up to 5 s.
			for (int i = 0; i < 50 && !String.valueOf(bodies).contains("StartGameCheck"); i++) {
				Thread.sleep(100);
			}
			assertTrue(String.valueOf(bodies).contains("type=StartGameCheck"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void deviceAndAppInfoComeFromTheAppAndDevice() throws Exception {
		assertEquals("Fishing", game.getAppName());
		assertEquals(1, game.getVersionCode());
		assertEquals("1.0", game.getVersionName());
		// getMetaData returns the value under the type of its default, so 0 reads an int, "" a
		// string and false a boolean.
		assertEquals(360, game.getMetaData("SDK_CHANNEL_ID", 0));
		assertEquals("yijie", game.getMetaData("SDK_CHANNEL_TAG", ""));
		assertTrue(game.getMetaData("SDK_NEED_SPLASH", false));
		assertEquals(Build.MANUFACTURER, game.getManufacturer());
		assertEquals(Build.MODEL, game.getModel());
		assertNotNull(game.getDeviceId_2());
		assertNotNull(game.getIMEI());
		assertNotNull(game.getMacAddress());
		assertTrue(game.getTotalMemory() > 0);
	}

	@Test
	public void copyShakeAndToastReachTheDevice() {
		game.doCopy("invite-42");
		ClipboardManager cm = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("invite-42", cm.getPrimaryClip().getItemAt(0).getText().toString());
		game.doShake();
		// The vibrator pattern runs as an off time, an on time, an off time and an on time, each
		// in milliseconds.
		assertArrayEquals(new long[]{0, 1000, 1000, 1000},
				shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
		game.doToast("Big catch!");
		assertEquals("Big catch!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleReachesChannelFrameworkAnd360() {
		// Every lifecycle step must log "channel call=>" plus its name under WMCYLogger, and no
		// step may log "channel call fail".
		controller.pause().stop().restart().start().resume();
		controller.newIntent(new Intent("again"));
		game.onActivityResult(5, 0, null);
		game.onRequestPermissionsResult(3, new String[0], new int[0]);
		controller.configurationChange(new Configuration());
		game.onBackPressed();
		for (String call : new String[]{"onPause", "onStop", "onRestart", "onResume", "onNewIntent",
				"onActivityResult", "onRequestPermissionsResult", "onConfigurationChanged", "onBackPressed"}) {
			assertTrue(call, logged("WMCYLogger", "channel call=>" + call));
		}
		assertTrue(!logged("WMCYLogger", "channel call fail"));
		// Matrix gets only the first six calls, and the activity result shows its request code 5.
		for (String call : new String[]{"onPause", "onStop", "onRestart", "onResume", "onNewIntent",
				"onActivityResult 5"}) {
			assertTrue(call, logged("Matrix", call));
		}
	}

	@Test
	public void inputBeforeADeferredPlayerStartGoesToTheActivity() {
		ActivityController<GameActivity> deferred = Robolectric.buildActivity(GameActivity.class);
		// The flag is set before create, and then only create runs. Each input handler must return
		// false, so none of these events count as handled.
		deferred.get().setNeedSDKOnCreateCallback(true);
		GameActivity early = deferred.create().get();
		assertFalse(early.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		assertFalse(early.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
		assertFalse(early.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(early.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		assertFalse(early.dispatchKeyEvent(new KeyEvent(0, "fish", 0, 0)));
	}

	@Test
	public void unityBridgeExtras() throws Exception {
		SDKManager.getInstance().logUnity("hello");
		assertTrue(logged("Unity", "SDKManager.DoLog: hello"));
		game.setScreenShotData(new byte[]{1, 2});
		// The screenshot data is handed out once and the next read gives null. Setting it also
		// sends Unity a DoScreenShot message.
		assertArrayEquals(new byte[]{1, 2}, SDKManager.getInstance().getScreenShotData());
		assertNull(SDKManager.getInstance().getScreenShotData());
		assertTrue(logged("Unity", "SDKManager.DoScreenShot: "));
		SDKManager.getInstance().callQQ("10001");
		Intent qq = shadowOf(game).getNextStartedActivity();
		// callQQ starts an activity with an mqqwpa chat URI that carries the number as uin.
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", qq.getDataString());
	}
}
