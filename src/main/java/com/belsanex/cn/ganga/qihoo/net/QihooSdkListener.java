package com.belsanex.cn.ganga.qihoo.net;

import com.belsanex.cn.ganga.qihoo.model.LoginResult2;

/**
 * Receives the app server's answer to a login.
 */
public interface QihooSdkListener {
	void onAuthResult(LoginResult2 result);
}
