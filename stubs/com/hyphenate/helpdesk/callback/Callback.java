package com.hyphenate.helpdesk.callback;

/**
 * Stand-in for the customer-service chat SDK's callback (outside code): the outcome of an
 * asynchronous call such as login.
 */
public interface Callback {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
