/*
 * Holds a logout outcome as a status code, a message and optional extra JSON. It is created by a
 * constructor or parsed from JSON, and serialized through JsonUtil.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于提供统一的登出结果
 */
public class LogoutResult {
    private JSONObject extraInfo;
    /**
     * 0.登出成功
     * 1.登出失败
     * 9.未登出
     */
    private int code;
    private String message;

    public LogoutResult() {
        this.code = 9;
        this.message = "";
    }

    /**
     * Unlike the other result classes, these constructors set the fields directly instead of
     * chaining to the no-argument one. Any default added there must be repeated here.
     */
    public LogoutResult(int code) {
        this.code = code;
        this.message = "";
    }

    public LogoutResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Falls back to a not-logged-out instance (code 9, empty message) when JsonUtil.JsToObj
     * returns null.
     */
    public static LogoutResult valueOf(String json) {
        Object obj = JsonUtil.JsToObj(LogoutResult.class, json);
        if (obj == null) {
            return new LogoutResult();
        }
        return (LogoutResult)obj;
    }

    public int getCode() {
        return this.code;
    }

    public JSONObject getExtraInfo() {
        return this.extraInfo;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
