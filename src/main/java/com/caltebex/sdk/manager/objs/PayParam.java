/*
 * Bundles the inputs for one payment: serial, order, pay, app and account ids, goods details, the
 * paying user, two URLs, a pay-way code, and free-form JSON for checks, extras and pay-way
 * details. Callers fill it through setters or parse it from JSON with valueOf. They pass it on as
 * JSON via toJSONObject or toJOString. Most string fields start empty rather than null, while the
 * three JSONObject fields and transParam start null.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于提供统一的支付参数
 */
public class PayParam {
    /**
     * These JSON blocks have no initializer, so they are null until set or parsed, and any reader
     * must handle null.
     */
    private JSONObject checkInfo;
    private JSONObject extraInfo;
    private JSONObject payWayInfo;
    /**
     * Unlike the other string fields, this one has no initializer, so it stays null until set or
     * parsed.
     */
    private String transParam;
    private String serialNo = "";
    private String orderNo = "";
    private String payId = "";
    private String goodsId = "";
    /**
     * Quantity defaults to 1, and price and amount default to 0. Nothing in this class derives
     * goodsAmount from goodsNumber and goodsPrice; each is set on its own.
     */
    private int goodsNumber = 1;
    private int goodsPrice = 0;
    private int goodsAmount = 0;
    private String goodsName = "";
    private String goodsDesc = "";
    /**
     * The unit text defaults to 个 when none is supplied.
     */
    private String goodsUnit = "个";
    private int goodsType = 0;
    private String accountId = "";
    private String userId = "";
    private String userName = "";
    private String registerUrl = "";
    private String resultUrl = "";
    /**
     * The pay-way code defaults to 0, and payWayInfo stays null unless filled.
     */
    private int payWay = 0;
    private String appId = "";
    private String wmcyOrderNo = "";

    /**
     * Returns a default instance (empty strings, quantity 1, unit 个, null JSON fields) when
     * JsonUtil.JsToObj returns null, so callers never receive null.
     */
    public static PayParam valueOf(String json) {
        Object obj = JsonUtil.JsToObj(PayParam.class, json);
        if (obj == null) {
            return new PayParam();
        }
        return (PayParam)obj;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAppId() {
        return this.appId;
    }

    public JSONObject getCheckInfo() {
        return this.checkInfo;
    }

    public JSONObject getExtraInfo() {
        return this.extraInfo;
    }

    public int getGoodsAmount() {
        return this.goodsAmount;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public int getGoodsNumber() {
        return this.goodsNumber;
    }

    public int getGoodsPrice() {
        return this.goodsPrice;
    }

    public int getGoodsType() {
        return this.goodsType;
    }

    public String getGoodsUnit() {
        return this.goodsUnit;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPayId() {
        return this.payId;
    }

    public int getPayWay() {
        return this.payWay;
    }

    public JSONObject getPayWayInfo() {
        return this.payWayInfo;
    }

    public String getRegisterUrl() {
        return this.registerUrl;
    }

    public String getResultUrl() {
        return this.resultUrl;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public String getTransParam() {
        return this.transParam;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getWmcyOrderNo() {
        return this.wmcyOrderNo;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCheckInfo(JSONObject checkInfo) {
        this.checkInfo = checkInfo;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * This stores the value as given: no check relates it to goodsNumber or goodsPrice.
     */
    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setPayWayInfo(JSONObject payWayInfo) {
        this.payWayInfo = payWayInfo;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTransParam(String transParam) {
        this.transParam = transParam;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWmcyOrderNo(String wmcyOrderNo) {
        this.wmcyOrderNo = wmcyOrderNo;
    }

    /**
     * Builds a new JSONObject through toJSONObject on each call and returns its text, so later
     * setter calls show up in the next output.
     */
    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
