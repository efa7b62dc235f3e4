package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the customer-service chat sign-in service (outside code). It knows the
 * accounts that the app's backend provisioned in it, checks a login against them on its own
 * thread, as the service does, and keeps the logged-in state. An unknown account or wrong password
 * answers onError(202, ...).
 */
public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private volatile String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** 后台为用户开通客服账号 */
    public void registerAccount(String user, String password) {
        accounts.put(user, password);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void login(String user, String password, Callback callback) {
        new Thread(() -> {
            if (password != null && password.equals(accounts.get(user))) {
                currentUser = user;
                callback.onSuccess();
            } else {
                callback.onError(202, "user authentication failed");
            }
        }, "chat-login").start();
    }
}
