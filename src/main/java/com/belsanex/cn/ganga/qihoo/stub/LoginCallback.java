/*
 * Receives the outcome of a login: onSuccess with the auth result, or onFailure with a reason.
 */
package com.belsanex.cn.ganga.qihoo.stub;

import com.belsanex.cn.ganga.qihoo.model.AuthResult;

public interface LoginCallback {

    /**
     * 登陆成功时回调这个方法
     * 
     * @param loginResult 包含登陆成功返回的信息
     * */
    public void onSuccess(AuthResult loginResult);

    /**
     * 登陆失败时回调这个方法
     * */
    public void onFailure(String message);
}
