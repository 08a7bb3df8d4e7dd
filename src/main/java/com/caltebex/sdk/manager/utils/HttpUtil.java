/*
 * Sends a form body by HTTP POST with 10-second connect and read timeouts, and returns the
 * response as UTF-8 text.
 */
package com.caltebex.sdk.manager.utils;

import com.caltebex.sdk.manager.cons.HttpConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP工具类
 */
public class HttpUtil {

	/**
	 * Posts a form body; returns the response text, or null when the request fails.
	 */
	public static String post(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(HttpConstants.DO_POST);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=" + HttpConstants.CHARSET_UTF_8);
			OutputStream os = conn.getOutputStream();
			os.write(body.getBytes(HttpConstants.CHARSET_UTF_8));
			os.close();
			// Any status other than 200, even another 2xx, gives null, and the error body is not
			// read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			is.close();
			return out.toString(HttpConstants.CHARSET_UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a timeout or a null body, ends here as null, and the finally
			// block still disconnects.
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
