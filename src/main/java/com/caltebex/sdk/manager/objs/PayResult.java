/*
 * Holds a payment outcome: a status code, a message, two order numbers, the transParam string, the
 * raw SDK result code and optional extra JSON. It is built by a constructor, mapped from an
 * SDKResult code by valueOf(int), or parsed from JSON by valueOf(String). It is turned back into
 * JSON with toJSONObject or toJOString.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.cons.SDKResult;
import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于提供统一的支付结果
 */
public class PayResult {
    private JSONObject extraInfo;
    /**
     * 0.支付成功
     * 1.支付失败
     * 2.支付取消
     * 9.未支付
     */
    private int code;
    private String message;
    private String orderNo;
    private String transParam;
    private int uniqueCode;
    private String wmcyOrderNo;

    /**
     * Unlike in InitResult, the default raw code here is 9999 and every string field starts empty
     * rather than null, so only extraInfo can be null in a fresh instance. The other constructors
     * chain here.
     */
    public PayResult() {
        this.code = 9;
        this.message = "";
        this.orderNo = "";
        this.transParam = "";
        this.uniqueCode = 9999;
        this.wmcyOrderNo = "";
    }

    public PayResult(int code) {
        this();
        this.code = code;
    }

    public PayResult(int code, String message) {
        this(code);
        this.message = message;
    }

    /**
     * The three-argument overloads differ only in the type of the third argument. An int sets
     * uniqueCode, a String sets orderNo, and the field not set keeps its default (9999 or empty).
     */
    public PayResult(int code, String message, int uniqueCode) {
        this(code, message);
        this.uniqueCode = uniqueCode;
    }

    public PayResult(int code, String message, String orderNo) {
        this(code, message);
        this.orderNo = orderNo;
    }

    /**
     * Maps SDKResult.PAY_SUCCESS to 0 and SDKResult.PAY_USER_CANCEL to 2; every other code becomes
     * 1. The input is kept as uniqueCode and its SDKResult.getMessage text as the message, while
     * the order numbers and transParam stay empty.
     */
    public static PayResult valueOf(int code) {
        int c;
        String message = SDKResult.getMessage(code);
        switch (code) {
            case SDKResult.PAY_SUCCESS: {
                c = 0;
                break;
            }
            case SDKResult.PAY_USER_CANCEL: {
                c = 2;
                break;
            }
            // As the last branch, it needs no break.
            default: {
                c = 1;
            }
        }
        return new PayResult(c, message, code);
    }

    /**
     * Falls back to an unpaid instance (code 9, uniqueCode 9999, empty strings) when
     * JsonUtil.JsToObj returns null.
     */
    public static PayResult valueOf(String json) {
        Object obj = JsonUtil.JsToObj(PayResult.class, json);
        if (obj == null) {
            return new PayResult();
        }
        return (PayResult)obj;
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

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getTransParam() {
        return this.transParam;
    }

    public int getUniqueCode() {
        return this.uniqueCode;
    }

    public String getWmcyOrderNo() {
        return this.wmcyOrderNo;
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTransParam(String transParam) {
        this.transParam = transParam;
    }

    public void setUniqueCode(int uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setWmcyOrderNo(String wmcyOrderNo) {
        this.wmcyOrderNo = wmcyOrderNo;
    }

    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
