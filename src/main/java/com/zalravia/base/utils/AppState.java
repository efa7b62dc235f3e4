/*
 * Singleton holding one in-memory flag; it starts false on each process start and is not
 * persisted.
 */
package com.zalravia.base.utils;

/**
 * 本次启动内的应用状态标记
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private boolean flag;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
