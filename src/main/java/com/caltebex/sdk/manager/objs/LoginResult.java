/*
 * Holds a login outcome as a status code, a message and optional extra JSON, plus deprecated token
 * and user id fields that the accessors still read and write. Instances come from the
 * constructors, from the success, failure and cancel factories, or from JSON via valueOf. They go
 * out as JSON through JsonUtil.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于提供统一的登录结果
 */
public class LoginResult {
    private JSONObject extraInfo;
    @Deprecated
    private String token;
    @Deprecated
    private String userId;
    /**
     * 0.登录成功
     * 1.登录失败
     * 2.登录取消
     * 9.未登录
     */
    private int code;
    private String message;

    /**
     * Default state is not logged in (9) with an empty message; token, userId and extraInfo remain
     * null until set. The other constructors chain here.
     */
    public LoginResult() {
        this.code = 9;
        this.message = "";
    }

    public LoginResult(int code) {
        this();
        this.code = code;
    }

    public LoginResult(int code, String message) {
        this(code);
        this.message = message;
    }

    public static LoginResult getCancel() {
        return new LoginResult(2,"登录取消");
    }

    public static LoginResult getFailure() {
        return new LoginResult(1, "登录失败");
    }

    /**
     * The stored code is 1 whatever the code argument is; that argument only appears in
     * parentheses after the message. For example, code 3 and message "denied" give
     * 登录失败，错误信息：denied(3).
     */
    public static LoginResult getFailure(int code, String message) {
        return new LoginResult(1, "登录失败，错误信息：" + message + "(" + code + ")");
    }

    /**
     * A success result carries no token, user id or extra info; those must be set separately.
     */
    public static LoginResult getSuccess() {
        return new LoginResult(0, "登录成功");
    }

    /**
     * When JsonUtil.JsToObj returns null, a not-logged-in instance is returned rather than null.
     */
    public static LoginResult valueOf(String json) {
        Object obj = JsonUtil.JsToObj(LoginResult.class, json);
        if (obj == null) {
            return new LoginResult();
        }
        return (LoginResult)obj;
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

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
