/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

/** The answer of a request to the app server. */
public interface IHttpListener {
	void response(boolean success, IPR reader, String message);
}
