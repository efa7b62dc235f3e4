/*
 * Compares the VIP type, re-read from UserInfoManager on each call, with 1 for premium and 2 for
 * super; any other value makes both checks false.
 */
package com.zalravia.base.utils;

import com.zalravia.base.model.UserInfoManager;

/**
 * 当前用户的会员设置：1 为会员，2 为超级会员
 */
public class SettingsManager {

    private static final int VIP_PREMIUM = 1;
    private static final int VIP_SUPER = 2;

    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean isPremiumUser() {
        return UserInfoManager.getInstance().getVipType() == VIP_PREMIUM;
    }

    public boolean isSuperUser() {
        return UserInfoManager.getInstance().getVipType() == VIP_SUPER;
    }
}
