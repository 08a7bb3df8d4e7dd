/*
 * Shows a splash image fading in over three seconds, then starts the game activity and finishes.
 * onCreate sets up the image and calls showAnimation, whose end callback calls startGameActivity.
 * The class to start comes from the SDK_GAME_ACTIVITY metadata through SDKManager, with
 * GameActivity passed as the default. Layout, view and image are found by resource name, so the
 * host app must supply them.
 */
package com.caltebex.sdk.manager.intf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caltebex.sdk.manager.core.SDKManager;

/**
 * 启动Activity, 用于实现启动带有Logo的Activity功能
 */
public class SplashActivity extends Activity {

    private ImageView image;
    /**
     * Static, so a second launch while the first instance still exists closes itself at once;
     * cleared when that instance is destroyed.
     */
    private static Activity activity = null;
    private int layoutId = 0;

    /**
     * <P>功能：实现明亮度从0到1，时间为3秒钟的动画</P>
     * <P>参数：无</P>
     * <P>返回值：无</P>
     */

    private void showAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        animation.setDuration(3000);
        // The listener is attached just after starting; its end callback fires only when the 3000
        // ms run completes, so it is still received.
        image.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                startGameActivity();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }


    /**
     * <P>功能：启动游戏Activity</P>
     * <P>参数：无</P>
     * <P>返回值：无</P>
     */
    private void startGameActivity() {
        try {
            String gameActivity = SDKManager.getInstance().getMetaData("SDK_GAME_ACTIVITY", "com.caltebex.sdk.manager.intf.GameActivity");
            // A class name that cannot be loaded throws here and is only printed.
            Class gameClass = Class.forName(gameActivity);
            Intent intent = new Intent(this, gameClass);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // finish runs whether or not the game activity started, so the splash never stays on
            // screen.
            finish();
        }
    }

    /**
     * 初始化启动Activity, 并开启启动动画
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Only the first live instance shows the splash.
        if (activity != null && !activity.equals(this)) {
            finish();
        } else {
            activity = this;
            // The layout shares its name with the one GameActivity overlays, but the image below
            // uses the _channel drawable.
            layoutId = getResources().getIdentifier("wmcy_activity_splash", "layout", getPackageName());
            setContentView(layoutId);
            image = findViewById(getResources().getIdentifier("wmcy_img_splash", "id", getPackageName()));
            // If no view has that id, a second copy of the layout is inflated and its first child
            // is used. Its root must be a RelativeLayout whose first child is an ImageView, or a
            // ClassCastException is thrown.
            if (image == null) {
                RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
                image = (ImageView) rootView.getChildAt(0);
            }
            int resourceId = getResources().getIdentifier("wmcy_img_splash_channel", "drawable", getPackageName());
            image.setImageResource(resourceId);
            showAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the recorded instance clears the field, so a duplicate that finished itself in
        // onCreate leaves the first one's record in place.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
