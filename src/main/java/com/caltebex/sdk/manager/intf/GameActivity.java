/*
 * Hosts the UnityPlayer view and relays each lifecycle callback, activity result, permission
 * result and configuration change to the SDKManager singleton. Key, touch and motion events go to
 * the player once it exists. Each public do- and get- method passes a single call to SDKManager.
 * onCreate starts the player at once unless needSDKOnCreateCallback is true, in which case
 * startUnityPlayer must be called later. Until then mUnityPlayer is null and every player call
 * sits behind a null check. startUnityPlayer may overlay a splash view, which hideSplashView
 * removes, after 20 seconds or when called earlier.
 */
package com.caltebex.sdk.manager.intf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;
import com.caltebex.sdk.manager.core.SDKManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Unity播放器Activity
 */
public class GameActivity extends Activity {
    /**
     * Read once in onCreate, so only a value set before then changes how the player starts.
     */
    protected boolean needSDKOnCreateCallback = false;
    protected UnityPlayer mUnityPlayer;
    private ImageView imageView;
    private View splashView;

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are injected here; the rest take normal dispatch and
        // reach the player through onKeyDown and onKeyUp.
        return event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.dispatchKeyEvent(event);
    }

    //*************************************导出到Unity部分*************************************//

    public void doCopy(String data) {
        SDKManager.getInstance().copy(data);
    }

    public void doExit() {
        SDKManager.getInstance().doExit();
    }

    public void doInit() {
        SDKManager.getInstance().doInit();
    }

    public void doLogin() {
        SDKManager.getInstance().doLogin();
    }

    public void doLoginEx(String type) {
        SDKManager.getInstance().doLoginEx(type);
    }

    public void doLogout() {
        SDKManager.getInstance().doLogout();
    }

    public void doNotiferSend(String json) {
        SDKManager.getInstance().doNotiferSend(json);
    }

    public void doPay(String json) {
        SDKManager.getInstance().doPay(json);
    }

    public void doReport(String params) {
        SDKManager.getInstance().doReport(params);
    }

    public void doReporterSend(String params) {
        SDKManager.getInstance().doReporterSend(params);
    }

    public void doShake() {
        SDKManager.getInstance().shake();
    }

    public void doToast(String text) {
        SDKManager.getInstance().toast(text);
    }

    public String getAppName() {
        return SDKManager.getInstance().getAppName();
    }

    public String getDeviceId_2() {
        return SDKManager.getInstance().getDeviceId();
    }

    public String getIMEI() {
        return SDKManager.getInstance().getIMEI();
    }

    public String getMacAddress() {
        return SDKManager.getInstance().getMacAddress();
    }

    public String getManufacturer() {
        return SDKManager.getInstance().getManufacturer();
    }

    public int getMetaData(String name, int defaultValue) {
        return SDKManager.getInstance().getMetaData(name, defaultValue);
    }

    public String getMetaData(String name, String defaultValue) {
        return SDKManager.getInstance().getMetaData(name, defaultValue);
    }

    public boolean getMetaData(String name, boolean defaultValue) {
        return SDKManager.getInstance().getMetaData(name, defaultValue);
    }

    public String getModel() {
        return SDKManager.getInstance().getModel();
    }

    public long getTotalMemory() {
        return SDKManager.getInstance().getTotalMemory();
    }

    public int getVersionCode() {
        return SDKManager.getInstance().getVersionCode();
    }

    public String getVersionName() {
        return SDKManager.getInstance().getVersionName();
    }

    public void hideSplashView() {
        // The splash timer calls this from its own thread, and views may only be removed on the UI
        // thread, so the removal is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // splashView is cleared after removal, so a second call, from the timer or the
                // game, does nothing.
                if (splashView != null) {
                    mUnityPlayer.removeView(splashView);
                    splashView = null;
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish by default; SDKManager alone
        // decides what back does.
        SDKManager.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        SDKManager.getInstance().onConfigurationChanged(configuration);
        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // SDKManager gets the activity before the player exists, so it runs even when the player
        // start is deferred.
        SDKManager.getInstance().onCreate(this);
        // When the flag is true, nothing shows until startUnityPlayer is called.
        if (!needSDKOnCreateCallback) { startUnityPlayer(); }
    }

    @Override
    protected void onDestroy() {
        // The SDK is told first, then the player quits, and super runs last.
        SDKManager.getInstance().onDestroy();
        if (mUnityPlayer != null)
            mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Until startUnityPlayer runs, input goes to the activity itself.
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Pause runs in reverse of onResume's order: SDK and player first, super last.
        SDKManager.getInstance().onPause();
        if (mUnityPlayer != null)
            mUnityPlayer.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKManager.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume runs super first, then the SDK, then the player.
        SDKManager.getInstance().onResume();
        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        SDKManager.getInstance().onStop();
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }


    /**
     * 设置SDK生命周期OnCreate是否需要回调,这个要在UntiyActivity的OnCreate之前完成调用
     *
     * @param value 是否需要回调
     */
    public void setNeedSDKOnCreateCallback(boolean value) {
        needSDKOnCreateCallback = value;
    }

    public void setScreenShotData(byte[] screenShotData) {
        SDKManager.getInstance().setScreenShotData(screenShotData);
    }

    /**
     * 开启UnityPlayer
     */
    public void startUnityPlayer() {
        // The pixel format is set on the window before the player view is attached to it.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // The player is resumed here as well as in onResume, so a player started after onResume
        // has already run still begins running.
        mUnityPlayer.resume();
        mUnityPlayer.requestFocus();


        if (SDKManager.getInstance().isNeedSplash()) {
            //展示SDKlogo页
            int layoutId = getResources().getIdentifier("wmcy_activity_splash", "layout",
                    getPackageName());
            splashView = LayoutInflater.from(this).inflate(layoutId, null);
            int imgId = getResources().getIdentifier("wmcy_img_splash", "id",
                    getPackageName());
            imageView = splashView.findViewById(imgId);
            // The same name is looked up again as a drawable, which becomes the splash image.
            imgId = getResources().getIdentifier("wmcy_img_splash", "drawable",
                    getPackageName());
            imageView.setImageResource(imgId);
            mUnityPlayer.addView(splashView);

            // Fallback removal after 20000 ms, 20 s, in case the game never calls hideSplashView.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hideSplashView();
                }
            }, 20000);

        }
    }
}
