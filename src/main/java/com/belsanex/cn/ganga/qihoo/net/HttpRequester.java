package com.belsanex.cn.ganga.qihoo.net;

import com.belsanex.cn.ganga.base.AppServerClient;

/**
 * Holds the framework's client for requests to the app server.
 */
public final class HttpRequester {
	public final AppServerClient client = new AppServerClient();
}
