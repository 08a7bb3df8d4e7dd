/*
 * Builds a form body: the first pair starts the text, and each later append puts SignConstants.AND
 * before its pair. Keys go in as they are, and values are URL-encoded in UTF-8 after
 * String.valueOf.
 */
package com.caltebex.sdk.manager.utils;

import com.caltebex.sdk.manager.cons.HttpConstants;
import com.caltebex.sdk.manager.cons.SignConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 表单上下文: key=value&key=value, values URL-encoded in UTF-8
 */
public class HttpContent {
	private final String content;

	private HttpContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public static class Builder {
		private final StringBuilder sb = new StringBuilder();

		public Builder(String key, String value) {
			append(key, value);
		}

		public Builder append(String key, String value) {
			if (sb.length() > 0) {
				sb.append(SignConstants.AND);
			}
			try {
				// String.valueOf turns a null value into the text "null". URLEncoder turns a space
				// into "+", so "Buy fish" becomes "Buy+fish".
				sb.append(key).append(SignConstants.EQUAL)
						.append(URLEncoder.encode(String.valueOf(value), HttpConstants.CHARSET_UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return this;
		}

		public HttpContent create() {
			return new HttpContent(sb.toString());
		}
	}
}
