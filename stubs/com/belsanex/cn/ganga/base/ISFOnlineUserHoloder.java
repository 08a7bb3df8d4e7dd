/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/** Makes the user that the framework hands to the game. */
public class ISFOnlineUserHoloder {
	/** The loaded channel's name, set when the framework loads its adapter. */
	public static String channelId = "";

	public static SFOnlineUser createUser(Activity activity, String userId, String token, String accessToken) {
		return new SFOnlineUser(channelId, userId, userId, token);
	}
}
