/*
 * Holds in memory the page to return to after login; it is null until set and is lost when the
 * process ends.
 */
package com.zalravia.base.utils;

import com.zalravia.logicprocessor.model.user.YQLoginBackBean;

/**
 * 登录后待回到的页面
 */
public class LoginBackHolder {

    private static final LoginBackHolder INSTANCE = new LoginBackHolder();

    private YQLoginBackBean loginBackBean;

    public static LoginBackHolder getInstance() {
        return INSTANCE;
    }

    public YQLoginBackBean getLoginBackBean() {
        return loginBackBean;
    }

    public void setLoginBackBean(YQLoginBackBean loginBackBean) {
        this.loginBackBean = loginBackBean;
    }
}
