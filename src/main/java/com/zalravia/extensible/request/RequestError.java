/*
 * Immutable value handed to failure callbacks. NETWORK_ERROR marks any exception raised while
 * sending or reading a request; other codes come from the HTTP status or the response body.
 */
package com.zalravia.extensible.request;

/**
 * 接口请求失败：业务错误码（网络不可用为 -1）与提示信息
 */
public class RequestError {

    public static final int NETWORK_ERROR = -1;

    private final int code;
    private final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
