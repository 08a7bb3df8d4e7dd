/*
 * Schedules and shows local notifications. send waits the requested delay on a Timer, then
 * broadcasts an intent carrying id, title and content through the local broadcast manager.
 * MessageReceiver, registered by init, turns that broadcast into a system notification whose tap
 * reopens the class of the activity given to init. init must run before send or clear, since both
 * use the managers and receiver it creates; clear unregisters the receiver and cancels every
 * notification the app has posted.
 */
package com.caltebex.sdk.manager.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.caltebex.sdk.manager.objs.NotiferParam;
import com.caltebex.sdk.manager.support.LocalBroadcastManager;
import com.caltebex.sdk.manager.utils.AppUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通知接口管理类
 */
public class SDKNotifer {

    /*参数名称常数*/
    public static final String PARAM_ID = "paramId";
    public static final String PARAM_TITLE = "paramTitle";
    public static final String PARAM_CONTENT = "paramContent";
    /*广播名称*/
    public static final String ACTION_NAME = "com.caltebex.sdk.action.LOCAL_NOTIFICATION";

    /*广播管理*/
    private LocalBroadcastManager localBroadcastManager;
    private NotificationManager notificationManager;
    private MessageReceiver messageReceiver;
    private Context mainActivity;
    private Context appContext;

    /**
     * The holder class is initialized by the JVM once, on the first getInstance call, so every
     * caller shares one instance and the fields set by init.
     */
    public static final SDKNotifer getInstance() { return SDKNotiferHolder.INSTANCE; }

    private static class SDKNotiferHolder {
        private static final SDKNotifer INSTANCE = new SDKNotifer();
    }

    private SDKNotifer() {}

    /**
     * 关闭管理类
     */
    public void clear() {
        // After this no broadcast is turned into a notification until init registers a new
        // receiver.
        localBroadcastManager.unregisterReceiver(messageReceiver);
        notificationManager.cancelAll();
    }

    /**
     * 初始化管理类
     * @param activity 游戏主Activity对象
     */
    public void init(Activity activity) {
        // The activity is kept only for its class, used as the tap target; services and the icon
        // come from the application context.
        this.mainActivity = activity;
        this.appContext = activity.getApplicationContext();
        localBroadcastManager =  LocalBroadcastManager.getInstance(appContext);
        notificationManager = (NotificationManager)appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        messageReceiver = new MessageReceiver();
        IntentFilter intentFilter =new IntentFilter(ACTION_NAME);
        localBroadcastManager.registerReceiver(messageReceiver, intentFilter);
    }

    /**
     * 发送通知
     * @param notiferParam 通知参数对象
     */
    public void send(final NotiferParam notiferParam) {
        // The delay is in seconds: a negative value drops the request without a broadcast, and
        // zero broadcasts on the timer thread almost at once.
        if (notiferParam.getDelayed() >=0) {
            // Each send starts its own timer thread, cancelled once its one task has run.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Intent intent =new Intent(ACTION_NAME);
                    intent.putExtra(PARAM_ID, notiferParam.getId());
                    intent.putExtra(PARAM_TITLE, notiferParam.getTitle());
                    intent.putExtra(PARAM_CONTENT, notiferParam.getContent());
                    // The broadcast is sent from the timer's thread, not the caller's.
                    localBroadcastManager.sendBroadcast(intent);
                    timer.cancel();
                }
            }, notiferParam.getDelayed()*1000);
        }
    }


    /**
     * 接收本地通知广播，并在系统通知栏显示通知
     */
    public class MessageReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (ACTION_NAME.equals(intent.getAction())) {
                    // A missing id reads as 0. The same id is the notification id, so a later send
                    // with an equal id replaces the notification shown under it.
                    int id = intent.getIntExtra(PARAM_ID, 0);
                    String title = intent.getStringExtra(PARAM_TITLE);
                    String content = intent.getStringExtra(PARAM_CONTENT);

                    // The id also serves as the request code, and tapping starts the class of the
                    // activity passed to init.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, id, new Intent(context, mainActivity.getClass()), 0);
                    Notification notification = new Notification.Builder(context)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(AppUtil.getApplicationInfo(appContext).icon)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();
                    notificationManager.notify(id, notification);
                }
            } catch(Exception ex) {
                // Any failure while building or posting is only printed, so that one notification
                // is lost and the receiver stays registered.
                ex.printStackTrace();
            }
        }
    }

}
