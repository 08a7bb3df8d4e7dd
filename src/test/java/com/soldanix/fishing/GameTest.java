/*
 * Shared setup for the app tests. Each test starts the launcher SplashActivity, advances the main
 * looper one simulated second so the splash starts its next activity, and builds GameActivity from
 * that intent. After the test, the activity is paused, stopped and destroyed. The helpers read
 * Unity messages and log lines that the shadowed log has collected.
 */
package com.soldanix.fishing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltebex.channel.yijie.SplashActivity;
import com.caltebex.sdk.manager.intf.GameActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app from its launcher as Android does, and reads what the game's scripts receive. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<GameActivity> controller;
	protected GameActivity game;

	@Before
	public void startApp() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// idleFor runs the main-looper tasks due within that much simulated time. Without it the
		// splash has not started the game yet, and next would be null.
		idle(1000);
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		controller = Robolectric.buildActivity(GameActivity.class, next).setup();
		game = controller.get();
	}

	@After
	public void stopApp() {
		controller.pause().stop().destroy();
	}

	protected static void idle(long millis) {
		// With 0, only tasks already due run, which flushes work posted with no delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The last message the game's SDKManager object got for this method, or null. */
	protected static JSONObject unity(String method) throws Exception {
		String last = null;
		String prefix = "SDKManager." + method + ": ";
		// Later entries override earlier ones, so a log of "SDKManager.LoginResult: {\"code\":1}"
		// followed by "...{\"code\":0}" gives {"code":0}. Text after the prefix that isn't JSON
		// throws a JSONException.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			if (item.msg.startsWith(prefix)) {
				last = item.msg.substring(prefix.length());
			}
		}
		return last == null ? null : new JSONObject(last);
	}

	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Matches on a substring anywhere in any entry for the tag, not the whole message.
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}
}
