/*
 * Used where only success or failure matters, for example phone verification and device login.
 */
package com.zalravia.logicprocessor.model;

import com.zalravia.extensible.request.RequestError;

/**
 * 无返回数据的接口回调
 */
public interface YQResponseCallback {

    void onSuccess();

    void onFailure(RequestError requestError);
}
