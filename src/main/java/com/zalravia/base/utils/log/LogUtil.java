/*
 * Writes error logs under the zalravia tag only when EnvironmentConfig reports debug, so nothing
 * is logged before its init() runs.
 */
package com.zalravia.base.utils.log;

import android.util.Log;

import com.zalravia.base.utils.EnvironmentConfig;

/**
 * 日志，仅调试环境输出
 */
public class LogUtil {

    private static final String TAG = "zalravia";

    public static void e(String message) {
        if (EnvironmentConfig.getInstance().isDebugEnvironment()) {
            Log.e(TAG, message);
        }
    }
}
