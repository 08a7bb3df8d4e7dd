/*
 * Turns one HTTP login reply into an AuthResult and hands it to the QihooSdkListener given at
 * construction.
 */
package com.belsanex.cn.ganga.qihoo.net;

import com.belsanex.cn.ganga.base.IHttpListener;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.qihoo.model.AuthResult;

public final class LoginResponseListener implements IHttpListener {
	private final QihooSdkListener callback;
	
	public LoginResponseListener(HttpRequester owner, QihooSdkListener cb) {
		this.callback = cb;
	}
	
	@Override
	public final void response(final boolean success, final IPR reader, final String message) {
		if (success) {
            AuthResult res = new AuthResult();
            // On success the reply is read as three length-prefixed strings in order: user id,
            // token, and a third that is read only to consume it. On failure only errorMessage is
            // filled, and userId and token are left unset.
            res.userId = reader.readUTF8AsStringWithLength(2);
            res.token = reader.readUTF8AsStringWithLength(2);
            reader.readUTF8AsStringWithLength(2);
            callback.onAuthResult(res);
        } else {
            AuthResult res = new AuthResult();
            res.errorMessage = message;
            callback.onAuthResult(res);
        }
	}
}
