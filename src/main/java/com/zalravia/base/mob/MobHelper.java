/*
 * Joins the device name and the channel (or its default) as "name/channel" for the push and
 * analytics SDKs.
 */
package com.zalravia.base.mob;

import com.zalravia.base.utils.DeviceInfo;

/**
 * 推送/统计 SDK 所需的设备信息
 */
public class MobHelper {

    public static String getInfo() {
        return DeviceInfo.getInstance().getDeviceName() + "/" + DeviceInfo.getInstance().getChannelOrDefault();
    }
}
