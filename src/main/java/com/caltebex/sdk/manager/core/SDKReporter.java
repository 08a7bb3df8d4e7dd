/*
 * Sends statistics reports as HTTP POSTs whose body is built as form content from a flat JSON
 * object. init sets the on/off switch, channel and device id and resets the report counter. send
 * converts each JSON object into that content, with the device id, channel id and counter first,
 * and posts it to reportUrl. sendByTime repeats one fixed payload on a Timer. Nothing is posted
 * until init enables reporting, because enableReport starts false.
 */
package com.caltebex.sdk.manager.core;

import com.caltebex.sdk.manager.utils.HttpContent;
import com.caltebex.sdk.manager.utils.HttpUtil;
import com.caltebex.sdk.manager.utils.JsonContent;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报接口管理类
 */
public final class SDKReporter {

    /**
     * Default endpoint; setReportUrl replaces it for later sends.
     */
    private String reportUrl = "http://report.example:18888/statistics/activation";
    private String deviceId = "test_deviceId";
    private int channelId = 0;
    private Boolean enableReport = false;
    /**
     * Sequence number of reports built since the last init, sent as count.
     */
    private int index = 0;

    public static final SDKReporter getInstance() {
        return SDKReporterHolder.INSTANCE;
    }

    private static class SDKReporterHolder {
        private static final SDKReporter INSTANCE = new SDKReporter();
    }

    private SDKReporter() {
    }

    /**
     * 通过json字符串构建上报上下文
     *
     * @param jsonStr json字符串
     * @return 返回上报通道字符串
     */
    private synchronized String wwwFormBuild(String jsonStr) {
        // When reporting is off, or the input is not a JSON object, control reaches the final
        // return and no fields are built.
        if (enableReport) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                Iterator<String> it = jsonObject.keys();

                HttpContent.Builder builder = new HttpContent.Builder("deviceid", deviceId);
                builder.append("channelid", String.valueOf(channelId));
                // count carries the value before the increment: the first report after init sends
                // 0, the next 1. The method is synchronized, so concurrent sends get distinct
                // counts.
                builder.append("count", String.valueOf(index));
                index++;

                // Each top-level key of the input is appended after the three fixed fields, in the
                // order the JSON object's iterator yields.
                while (it.hasNext()) {
                    String key = it.next();
                    String value = jsonObject.getString(key);
                    builder.append(key, value);
                }
                HttpContent httpContent = builder.create();
                return httpContent.getContent();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 初始化上报接口
     */
    public void init(Boolean enableReport, int channelId, String deviceId) {
        // The requested settings are logged before they take effect.
        JsonContent params = new JsonContent.Builder("enableReport", String.valueOf(enableReport)).append("channelId", String.valueOf(channelId)).append("deviceId", String.valueOf(deviceId)).create();
        SDKLogger.i("SDKReporter init=>" + params.getContent());
        this.enableReport = enableReport;
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.index = 0;
    }

    /**
     * 发送上报
     */
    public void send(String jsonStr) {
        if (enableReport) {
            // The switch is checked here and again inside wwwFormBuild, so reporting turned off by
            // a later init stops posts.
            HttpUtil.post(reportUrl, wwwFormBuild(jsonStr));
        }
    }

    /**
     * 按照指定时间进行数据上报
     */
    public void sendByTime(final int times, final float waitSeconds, final float intervalSeconds) {
        // With reporting off at call time, no timer is created at all.
        if (enableReport) {
            final Timer timer = new Timer();
            final TimerTask timerTask = new TimerTask() {
                // Each firing decrements; after times reports the next run cancels the timer.
                private int count = times;

                @Override
                public void run() {
                    // With times at 0 or less nothing is sent and the first run cancels the timer.
                    if (count > 0) {
                        try {
                            // Every firing sends the same fixed payload through send, which still
                            // checks the switch on each run.
                            JSONObject params = new JSONObject();
                            params.put("type", "StartGameCheck");
                            params.put("uid", 1000);
                            params.put("data", "initGame");
                            params.put("curscene", "UNKNOWN");
                            send(params.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        timer.cancel();
                    }
                    count--;
                }
            };

            // Seconds become milliseconds by truncation, e.g. times=3, wait=2, interval=5 gives
            // reports at 2000, 7000 and 12000 ms and a cancelling run at 17000 ms. Timer.schedule
            // throws IllegalArgumentException for a negative delay or an interval of 0 or less.
            timer.schedule(timerTask, (long) (waitSeconds * 1000), (long) (intervalSeconds * 1000));
        }
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
