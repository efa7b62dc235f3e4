/*
 * Opens the carrier authorization page through CarrierAuthService and translates its events into
 * two callbacks: page events go to LoginPageCallback, and login and close results go to
 * LoginActionCallback. The style and target are written into the caller's Bundle before the page
 * opens. The pending intercept target is kept in UserPreferences, and the login type goes to
 * SessionManager.
 */
package com.zalravia.base.utils;

import android.app.Activity;
import android.os.Bundle;

import com.zalravia.base.analytics.SessionManager;
import com.zalravia.stubs.CarrierAuthService;

/**
 * 运营商一键登录页（拦截页使用）：初始化、展示、点击登录、取号与关闭的结果转给回调；
 * 记录登录成功后待前往的拦截目标
 */
public class OneKeyLoginManager {

    public interface LoginPageCallback {
        void onPageShown();

        void onLoginClick();

        void onInitResult(int action);

        void onOpenFailure(int code);
    }

    public interface LoginActionCallback {
        void onLoginResult(int type);

        void onCloseResult(int type);
    }

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void showLoginPage(Activity activity, Bundle config, int style, int target,
                              LoginPageCallback pageCallback, LoginActionCallback actionCallback) {
        // The passed Bundle is modified in place, so reusing it for another call overwrites these
        // keys.
        config.putInt("style", style);
        config.putInt("target", target);
        CarrierAuthService.getInstance().openAuthPage(activity, config, new CarrierAuthService.Listener() {
            @Override
            public void onInit(boolean success) {
                // Success is reported as action 1 and failure as 0.
                pageCallback.onInitResult(success ? 1 : 0);
            }

            @Override
            public void onOpen(boolean success, int code) {
                // Only a failed open is forwarded, with the service's code.
                if (!success) {
                    pageCallback.onOpenFailure(code);
                }
            }

            @Override
            public void onPageShown() {
                pageCallback.onPageShown();
            }

            @Override
            public void onLoginTapped() {
                pageCallback.onLoginClick();
            }

            @Override
            public void onToken(String token) {
                // The token itself is not handed on; the action callback only receives type 0.
                actionCallback.onLoginResult(0);
            }

            @Override
            public void onClosed() {
                actionCallback.onCloseResult(0);
            }
        });
    }

    public void closeLoginPage() {
        CarrierAuthService.getInstance().finishAuthPage();
    }

    /** 一键登录成功后待前往的拦截目标，登录完成页按此跳转 */
    public void setPendingTarget(boolean pending, int target) {
        // Stores 0 when nothing is pending, so readers treat 0 as no target.
        UserPreferences.getInstance().putInt("INTERCEPT_TARGET", pending ? target : 0);
    }

    public void setLoginType(int loginType) {
        SessionManager.getInstance().setLoginType(loginType);
    }
}
