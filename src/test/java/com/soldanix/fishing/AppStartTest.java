/*
 * Checks the start that GameTest runs: the channel tag is "yijie" and the first child of the
 * content view is a UnityPlayer holding a splash image with a drawable. It also checks that
 * Matrix.callBack is set and QuitView.a_4 is false, and that hideSplashView then takes the image
 * out of the player.
 */
package com.soldanix.fishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.caltebex.sdk.manager.core.SDKManager;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.support.quit.view.QuitView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class AppStartTest extends GameTest {

	@Test
	public void launcherHandsOverToGameWithUnityViewLogoAnd360Init() {
		assertEquals("yijie", SDKManager.getInstance().getChannelTag());
		ViewGroup content = game.findViewById(android.R.id.content);
		UnityPlayer player = (UnityPlayer) content.getChildAt(0);
		assertNotNull(player.findViewById(R.id.wmcy_img_splash));
		assertTrue(((ImageView) player.findViewById(R.id.wmcy_img_splash)).getDrawable() != null);
		assertNotNull(Matrix.callBack);
		assertFalse(QuitView.a_4);

		game.hideSplashView();
		// After hiding, findViewById finds no view with that id, so the image has left the view
		// tree.
		assertEquals(null, player.findViewById(R.id.wmcy_img_splash));
	}
}
