/*
 * Hands a login-back bean to EventNotifier listeners under the LOGIN_BACK name after clearing the
 * held copy.
 */
package com.zalravia.base.event;

import com.zalravia.base.utils.LoginBackHolder;
import com.zalravia.logicprocessor.model.user.YQLoginBackBean;

/**
 * 登录后回跳：把待回到的页面作为 LOGIN_BACK 事件发给首页处理，并清除暂存
 */
public class LoginBackDispatcher {

    public static final String EVENT_LOGIN_BACK = "LOGIN_BACK";

    private static final LoginBackDispatcher INSTANCE = new LoginBackDispatcher();

    public static LoginBackDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(YQLoginBackBean bean) {
        // Cleared before posting, so a listener that reads LoginBackHolder during the event
        // already sees null.
        LoginBackHolder.getInstance().setLoginBackBean(null);
        EventNotifier.getInstance().post(EVENT_LOGIN_BACK, bean);
    }
}
