package com.zalravia.stubs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the carrier one-key login service (outside code; there is no carrier here).
 * Opening the auth page answers as the service does when the page opens: initialised, opened,
 * shown, each on the main thread. The page itself is not drawn; a user's tap on its login button
 * or its close button is {@link #tapLogin()} or {@link #tapClose()}.
 */
public class CarrierAuthService {

    public interface Listener {
        void onInit(boolean success);

        void onOpen(boolean success, int code);

        void onPageShown();

        void onLoginTapped();

        void onToken(String token);

        void onClosed();
    }

    private static final CarrierAuthService INSTANCE = new CarrierAuthService();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener page;
    private int tokenCount;

    public static CarrierAuthService getInstance() {
        return INSTANCE;
    }

    /** pageConfig carries the page's texts; this stand-in draws no page. */
    public void openAuthPage(Activity activity, Bundle pageConfig, Listener listener) {
        page = listener;
        handler.post(() -> listener.onInit(true));
        handler.post(() -> listener.onOpen(true, 0));
        handler.post(listener::onPageShown);
    }

    public void tapLogin() {
        Listener listener = page;
        if (listener != null) {
            listener.onLoginTapped();
            listener.onToken("onekey-token-" + (++tokenCount));
        }
    }

    public void tapClose() {
        Listener listener = page;
        page = null;
        if (listener != null) {
            listener.onClosed();
        }
    }

    /** The app closes the page itself, without a callback. */
    public void finishAuthPage() {
        page = null;
    }
}
