/*
 * Process-wide holder for the current session's login type and entry source, both plain ints that
 * read 0 until set. isEnabled delegates to whether StatisticsManager records the policy as agreed.
 */
package com.zalravia.base.analytics;

import com.zalravia.base.utils.StatisticsManager;

/**
 * 本次会话的统计信息：登录方式、登录入口；同意隐私协议前不做统计
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private int loginType;
    private int entrySource;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return StatisticsManager.getInstance().isPolicyAgreed();
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getEntrySource() {
        return entrySource;
    }

    public void setEntrySource(int entrySource) {
        this.entrySource = entrySource;
    }
}
