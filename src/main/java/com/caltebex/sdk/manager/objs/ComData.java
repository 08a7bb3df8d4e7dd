/*
 * Carries a generic submission: a JSON content object tagged with an integer data type, converted
 * to and from JSON text through JsonUtil.
 */
package com.caltebex.sdk.manager.objs;

import com.caltebex.sdk.manager.utils.JsonUtil;

import org.json.JSONObject;

/**
 * 用于统一常用的数据提交
 */
public class ComData {
    private JSONObject content;
    private int dataType;

    /**
     * Falls back to an empty instance with null content and data type 0 when JsonUtil.JsToObj
     * returns null, so callers never get null back.
     */
    public static ComData valueOf(String json) {
        Object obj = JsonUtil.JsToObj(ComData.class, json);
        if (obj == null) {
            return new ComData();
        }
        return (ComData)obj;
    }

    public JSONObject getContent() {
        return this.content;
    }

    public int getDataType() {
        return this.dataType;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String toJOString() {
        return toJSONObject().toString();
    }

    public JSONObject toJSONObject() {
        return JsonUtil.ObjToJo(this);
    }
}
