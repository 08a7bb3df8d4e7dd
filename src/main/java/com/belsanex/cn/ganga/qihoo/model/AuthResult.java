package com.belsanex.cn.ganga.qihoo.model;

/**
 * The app server's answer to an access-token exchange.
 */
public final class AuthResult {
	public String userId;
	public String token;
	public String errorMessage;

	/**
	 * Holds when the app server gave a user id.
	 */
	public final boolean isSuccess() {
		return userId != null && userId.length() > 0;
	}
}
