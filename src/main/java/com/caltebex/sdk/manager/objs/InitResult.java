/*
 * Holds the result of SDK initialization as a status code, a message, the raw SDK result code and
 * optional extra JSON. A result is built from a constructor, from the success or failure
 * factories, from an SDK result code via valueOf(int), or from JSON text via valueOf(String). It
 * is written back out with toJSONObject or toJOString, both through JsonUtil.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.cons.SDKResult;
import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于提供SDK统一初始化结果
 */
public class InitResult {
    private JSONObject extraInfo;
    /**
     * 0.初始化成功
     * 1.初始化失败
     * 9.未初始化
     */
    private int code;
    private String message;
    /**
     * Raw SDKResult code that produced this result; it stays 0 unless the four-argument
     * constructor or the setter fills it.
     */
    private int uniqueCode;

    /**
     * Starts as not initialized (9) with an empty message; every other constructor chains here
     * first, so these defaults apply to all of them.
     */
    public InitResult() {
        this.code = 9;
        this.message = "";
    }

    public InitResult(int code) {
        this();
        this.code = code;
    }

    public InitResult(int code, String message) {
        this(code);
        this.message = message;
    }

    public InitResult(int code, String message, int uniqueCode) {
        this(code, message);
        this.uniqueCode = uniqueCode;
    }

    public static InitResult getFailure() {
        return new InitResult(1, "初始化失败");
    }

    /**
     * The code argument only goes into the message text: the stored code is always 1 and
     * uniqueCode stays 0. For example, code 5 and message "timeout" give the message
     * 初始化失败，错误信息：timeout(5).
     */
    public static InitResult getFailure(int code, String message) {
        return new InitResult(1, "初始化失败，错误信息：" + message + "(" + code + ")");
    }

    public static InitResult getSuccess() {
        return new InitResult(0, "初始化成功");
    }

    /**
     * Only SDKResult.PAY_INIT_SUCCESS maps to 0, and every other input maps to failure 1. The
     * input itself is kept as uniqueCode, and SDKResult.getMessage supplies the message.
     */
    public static InitResult valueOf(int code) {
        int c;
        String message = SDKResult.getMessage(code);
        switch (code) {
            case SDKResult.PAY_INIT_SUCCESS: {
                c = 0;
                break;
            }
            default: {
                c = 1;
                break;
            }
        }
        return new InitResult(c, message, code);
    }

    /**
     * Returns a fresh not-initialized result (code 9, empty message) when JsonUtil.JsToObj returns
     * null.
     */
    public static InitResult valueOf(String json) {
        Object obj = JsonUtil.JsToObj(InitResult.class, json);
        if (obj == null) {
            return new InitResult();
        }
        return (InitResult)obj;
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

    public int getUniqueCode() {
        return this.uniqueCode;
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

    public void setUniqueCode(int uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
