/*
 * Repositories invoke it once per request, with either the parsed result or the RequestError.
 */
package com.zalravia.logicprocessor.model.course.repository;

import com.zalravia.extensible.request.RequestError;

/**
 * 带返回数据的接口回调
 */
public interface YQICourseCallback<T> {

    void onSuccess(T result);

    void onFailure(RequestError requestError);
}
