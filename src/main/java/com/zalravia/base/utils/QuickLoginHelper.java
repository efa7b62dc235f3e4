/*
 * Opens the carrier authorization page through CarrierAuthService for phone verification and maps
 * its events onto AuthListener and ActionListener, with STATUS_SUCCESS and STATUS_CANCEL as the
 * status codes. Config builds the Bundle with the page title and privacy text from string
 * resources, and showAuthPage then adds the style and source to that same Bundle.
 */
package com.zalravia.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalravia.R;
import com.zalravia.stubs.CarrierAuthService;

/**
 * 运营商一键登录页（验证方式）：打开授权页，把页面展示、点击与取号结果转给监听
 */
public class QuickLoginHelper {

    public interface AuthListener {
        void onOpenResult(int statusCode);

        void onLoginResult(int statusCode);

        void onVerified();

        void onPageShown();
    }

    public interface ActionListener {
        void onViewCreated(int statusCode);

        void onViewClicked(int statusCode);
    }

    /** 授权页配置：页面标题与协议文字 */
    public static class Config {
        private final Bundle config = new Bundle();

        public Config(Context context) {
            config.putString("title", context.getString(R.string.phone_fast_login));
            config.putString("privacy", context.getString(R.string.agree_policy));
        }

        public Bundle getConfig() {
            return config;
        }
    }

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_CANCEL = 1;

    private static final QuickLoginHelper INSTANCE = new QuickLoginHelper();

    public static QuickLoginHelper getInstance() {
        return INSTANCE;
    }

    public void showAuthPage(Activity activity, Bundle config, int style, int source,
                             AuthListener authListener, ActionListener actionListener) {
        config.putInt("style", style);
        config.putInt("source", source);
        CarrierAuthService.getInstance().openAuthPage(activity, config, new CarrierAuthService.Listener() {
            @Override
            public void onInit(boolean success) {
            }

            @Override
            public void onOpen(boolean success, int code) {
                // Forwarded for success and failure alike, with the service's code.
                authListener.onOpenResult(code);
            }

            @Override
            public void onPageShown() {
                // The action listener is told first, then the auth listener.
                actionListener.onViewCreated(STATUS_SUCCESS);
                authListener.onPageShown();
            }

            @Override
            public void onLoginTapped() {
                actionListener.onViewClicked(STATUS_SUCCESS);
            }

            @Override
            public void onToken(String token) {
                // onVerified() runs before onLoginResult(STATUS_SUCCESS); the token is not passed
                // on.
                authListener.onVerified();
                authListener.onLoginResult(STATUS_SUCCESS);
            }

            @Override
            public void onClosed() {
                // Closing the page reports STATUS_CANCEL through the same onLoginResult.
                authListener.onLoginResult(STATUS_CANCEL);
            }
        });
    }
}
