/*
 * Immutable wrapper around one int id, set once in the constructor.
 */
package com.zalravia.logicprocessor.model.message;

/**
 * 广告：id 为广告要添加的地图
 */
public class YQAd {

    private final int id;

    public YQAd(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
