/*
 * Keeps the init listener in a static field so MatrixCallback can report SDK initialization
 * without holding a reference to this object.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

public class InitListenerFactory implements IInitListener {
	private static SFOnlineInitListener mInitListener = null;

	@Override
	public void setInitListener(Context context,
			SFOnlineInitListener initListener) {
		// The latest call wins. Before any call, getInitListener returns null, which callers
		// check.
		mInitListener = initListener;
	}

	public static SFOnlineInitListener getInitListener() {
		return mInitListener;
	}

}
