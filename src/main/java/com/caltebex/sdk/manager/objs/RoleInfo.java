/*
 * Describes a role: its id, name, level, VIP level, gender, introduction, a status integer, a JSON
 * array of balances and extra JSON. It is filled through setters or parsed from JSON with valueOf.
 * It is serialized with toJSONObject or toJOString through JsonUtil.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于提供统一的角色信息
 */
public class RoleInfo {
    /**
     * Balances are kept as a raw JSONArray; the layout of its elements is not checked anywhere in
     * this class.
     */
    private JSONArray balance;
    private JSONObject extraInfo;
    private String gender;
    private String introduce;
    private String roleId;
    /**
     * Levels are stored as strings, not numbers, so any numeric comparison needs explicit parsing
     * by the reader.
     */
    private String roleLevel;
    private String roleName;
    private int status;
    // vip等级
    private String vipLevel;

    /**
     * No field has an initializer, so the fallback returned when JsonUtil.JsToObj returns null has
     * null strings and JSON fields and status 0.
     */
    public static RoleInfo valueOf(String json) {
        Object obj = JsonUtil.JsToObj(RoleInfo.class, json);
        if (obj == null) {
            return new RoleInfo();
        }
        return (RoleInfo)obj;
    }

    public JSONArray getBalance() {
        return this.balance;
    }

    public JSONObject getExtraInfo() {
        return this.extraInfo;
    }

    public String getGender() {
        return this.gender;
    }

    public String getIntroduce() {
        return this.introduce;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public String getRoleLevel() {
        return this.roleLevel;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public int getStatus() {
        return this.status;
    }

    public String getVipLevel() {
        return this.vipLevel;
    }

    public void setBalance(JSONArray balance) {
        this.balance = balance;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Each call builds a new JSONObject via toJSONObject and returns its text, reflecting the
     * current field values.
     */
    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
