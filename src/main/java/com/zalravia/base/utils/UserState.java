/*
 * Singleton holding the guide step and the remaining reward seconds in memory only; both reset on
 * each process start, to 0 and 60.
 */
package com.zalravia.base.utils;

/**
 * 本次启动内的用户状态：新手引导步骤与注册奖励剩余秒数（倒计时从 60 秒起）
 */
public class UserState {

    private static final UserState INSTANCE = new UserState();

    private int guideStep;
    private int rewardLeftTime = 60;

    public static UserState getInstance() {
        return INSTANCE;
    }

    public void setGuideStep(int guideStep) {
        this.guideStep = guideStep;
    }

    public int getRewardLeftTime() {
        return rewardLeftTime;
    }

    public void setRewardLeftTime(int seconds) {
        rewardLeftTime = seconds;
    }
}
