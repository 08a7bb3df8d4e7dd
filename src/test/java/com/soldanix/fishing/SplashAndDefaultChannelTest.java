/*
 * Runs the splash screen and the default channel under Robolectric. The first test follows a
 * splash from its channel logo to GameActivity and checks that a second splash started meanwhile
 * closes at once. The second test loads the channel tagged analog and checks the init, login and
 * logout results sent to Unity.
 */
package com.soldanix.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import com.caltebex.sdk.manager.intf.GameActivity;
import com.caltebex.sdk.manager.intf.GameApplication;
import com.caltebex.sdk.manager.intf.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SplashAndDefaultChannelTest {

	@Test
	public void channelLogoFadesIntoGameActivityAndASecondSplashClosesUntilTheFirstIsGone() {
		ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = first.get();
		ImageView logo = splash.findViewById(splash.getResources().getIdentifier("wmcy_img_splash", "id", splash.getPackageName()));
		assertEquals(splash.getResources().getIdentifier("wmcy_img_splash_channel", "drawable", splash.getPackageName()),
				shadowOf(logo.getDrawable()).getCreatedFromResId());
		// After 3000 ms the splash has started GameActivity; isFinishing is checked only after a
		// further 200 ms.
		GameTest.idle(3000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		GameTest.idle(200);
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// While the first splash is still alive, a second one is already finishing when setup
		// returns; once the first is destroyed, a new splash again leads to GameActivity.
		assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
		first.pause().stop().destroy();
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		GameTest.idle(3000);
		assertEquals(GameActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(application = GameApplication.class)
	public void analogTagLoadsTheDefaultChannel() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("SDK_CHANNEL_TAG", "analog");
		// Robolectric has already run onCreate before the test body, so it is called again to read
		// the tag just put into the meta-data.
		app.onCreate();
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		game.doInit();
		game.doLogin();
		game.doLogout();
		assertEquals(0, GameTest.unity("InitResult").getInt("code"));
		assertEquals(0, GameTest.unity("LoginResult").getInt("code"));
		// The default channel's login result carries no extraInfo field.
		assertFalse(GameTest.unity("LoginResult").has("extraInfo"));
		assertEquals(0, GameTest.unity("LogoutResult").getInt("code"));
	}
}
