/*
 * Collects string key-value pairs in one JSONObject, and getContent prints it as JSON text.
 */
package com.caltebex.sdk.manager.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON上下文: the appended keys and values as a JSON object's text
 */
public class JsonContent {
	private final JSONObject content;

	private JsonContent(JSONObject content) {
		this.content = content;
	}

	public String getContent() {
		return content.toString();
	}

	public static class Builder {
		private final JSONObject jo = new JSONObject();

		public Builder(String key, String value) {
			append(key, value);
		}

		public Builder append(String key, String value) {
			try {
				// org.json drops the key when the value is null, and a repeated key keeps its last
				// value.
				jo.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return this;
		}

		public JsonContent create() {
			// The builder's own object is passed on, not a copy, so appends after create still
			// change the created content.
			return new JsonContent(jo);
		}
	}
}
