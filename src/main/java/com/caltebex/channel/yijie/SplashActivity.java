/*
 * When the helper's splash ends, this starts the game activity, which is looked up by class name.
 * The splash is finished in every case, even if the class cannot be found. The splash background
 * is white.
 */
package com.caltebex.channel.yijie;

import android.content.Intent;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity {

	@Override
	public void onSplashStop() {
		Intent intent;
		try {
			intent = new Intent(this, Class.forName("com.caltebex.sdk.manager.intf.GameActivity"));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			finish();
		}
	}

	@Override
	public int getBackgroundColor() {
		return android.graphics.Color.WHITE;
	}
}
