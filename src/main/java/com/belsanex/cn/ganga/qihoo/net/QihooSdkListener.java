package com.belsanex.cn.ganga.qihoo.net;

import com.belsanex.cn.ganga.qihoo.model.AuthResult;

/**
 * Receives the app server's answer to a login.
 */
public interface QihooSdkListener {
	void onAuthResult(AuthResult result);
}
