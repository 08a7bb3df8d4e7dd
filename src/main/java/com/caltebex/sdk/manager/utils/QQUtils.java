/*
 * Opens a QQ chat with the given number through an ACTION_VIEW intent on an mqqwpa URI; a failed
 * launch is only printed.
 */
package com.caltebex.sdk.manager.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * QQ工具类
 * 负责处理QQ相关的操作
 */
public class QQUtils {
	public QQUtils(){ }


	/**
	 * 调起QQ
	 */
	public static void CallQQ(Activity activity,String qqNum){
		try {
			String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qqNum;
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
