/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

/**
 * Stands in for the framework's app server (not rebuilt): it exchanges the access token in the
 * params for a user id derived from it, the token itself and an empty third field.
 */
public class AppServerClient {
	public void request(Activity activity, IPW params, int service, int method, IHttpListener listener) {
		String accessToken = new IPR(params.toByteArray()).readUTF8AsStringWithLength(2);
		IPW answer = new IPW();
		answer.writeUTF8WithLength(Integer.toHexString(accessToken.hashCode()), 2);
		answer.writeUTF8WithLength(accessToken, 2);
		answer.writeUTF8WithLength("", 2);
		listener.response(true, new IPR(answer.toByteArray()), "");
	}
}
