/*
 * Sets up process-wide state once at start: the global context holder, then the two preference
 * stores, then the environment config, and finally the ARouter instance that later page routing
 * goes through.
 */
package com.zalravia;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.base.utils.UserPreferences;
import com.zalravia.core.config.ConfigHolder;

/**
 * 应用入口：设置全局 Context、偏好存储、环境配置并初始化 ARouter
 */
public class YQApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigHolder.getInstance().setContext(this);
        PreferenceHelper.getInstance().init(this);
        UserPreferences.getInstance().init(this);
        EnvironmentConfig.getInstance().init();
        ARouter.init(this);
    }
}
