/*
 * Detects HarmonyOS by reading a system property through reflection on the hidden SystemProperties
 * class.
 */
package com.zalravia.base.utils;

import android.text.TextUtils;

/**
 * 系统判断
 */
public class OsUtils {

    /** 鸿蒙系统会设置 hw_sc.build.platform.version 属性 */
    public static boolean isHarmonyOs() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String version = (String) properties.getMethod("get", String.class)
                    .invoke(null, "hw_sc.build.platform.version");
            return !TextUtils.isEmpty(version);
        } catch (Exception e) {
            return false;
        }
    }
}
