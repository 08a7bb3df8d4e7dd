/* Stand-in for the Qihoo 360 game SDK (a sign-in and billing service, not rebuilt), written from its callers in this project. */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String data);
	}
}
