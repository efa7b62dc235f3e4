/*
 * Receives a login request's outcome: a typed result, a RequestError, or a bare integer status
 * code.
 */
package com.zalravia.login.moduleSplash;

import com.zalravia.extensible.request.RequestError;

/**
 * 登录回调：业务错误走 onFailure，服务器返回的 HTTP 错误码走 onCodeError
 */
public interface LoginCallback<T> {

    void onSuccess(T result);

    void onFailure(RequestError error);

    void onCodeError(int code);
}
