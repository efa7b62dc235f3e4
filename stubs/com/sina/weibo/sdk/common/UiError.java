package com.sina.weibo.sdk.common;

/**
 * Stand-in for the Weibo share SDK's error value (outside code): code and message of a failed
 * share.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
