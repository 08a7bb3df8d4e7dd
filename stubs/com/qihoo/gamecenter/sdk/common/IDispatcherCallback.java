/* Stand-in for the Qihoo 360 game SDK (a sign-in and billing service, not rebuilt), written from its callers in this project. */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
