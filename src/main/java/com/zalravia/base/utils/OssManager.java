/*
 * Singleton with one in-memory flag, false on each process start, set when the storage config must
 * be fetched again.
 */
package com.zalravia.base.utils;

/**
 * 云存储配置：切换服务器后标记需要重新获取
 */
public class OssManager {

    private static final OssManager INSTANCE = new OssManager();

    private boolean needRefresh;

    public static OssManager getInstance() {
        return INSTANCE;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
