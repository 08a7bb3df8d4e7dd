/*
 * Carries login configuration, here just an integer login type, and converts it to and from JSON
 * through JsonUtil.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于提供统一的登录配置参数
 */
public class LoginParam {
    private int loginType;

    /**
     * When JsonUtil.JsToObj returns null, a default instance with login type 0 is returned instead
     * of null.
     */
    public static LoginParam valueOf(String json) {
        Object obj = JsonUtil.JsToObj(LoginParam.class, json);
        if (obj == null) {
            return new LoginParam();
        }
        return (LoginParam)obj;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
