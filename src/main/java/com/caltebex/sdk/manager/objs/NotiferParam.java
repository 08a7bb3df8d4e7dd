/*
 * Turns a local notification's JSON into an id, title, content and delay in seconds, and holds
 * them with plain getters and setters. The parsing is left to JsonUtil, and valueOf turns a failed
 * parse into a default object.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

/**
 * 用于提供统一的本地通知参数
 */
public class NotiferParam {
    private int id;
    private String title;
    private String content;
    /**
     * Seconds before the notification is shown.
     */
    private int delayed;

    /**
     * Never returns null: a failed parse gives a default parameter with id and delay 0.
     */
    public static NotiferParam valueOf(String json) {
        // A non-null result is cast as it is, so the parser must hand back a NotiferParam; the
        // default object keeps title and content null.
        Object obj = JsonUtil.JsToObj(NotiferParam.class, json);
        if (obj == null) {
            return new NotiferParam();
        }
        return (NotiferParam)obj;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public int getDelayed() {
        return this.delayed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelayed(int delayed) {
        this.delayed = delayed;
    }
}
