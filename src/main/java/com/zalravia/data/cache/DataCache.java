/*
 * A process-wide singleton that holds values in memory by string key. It is backed by a
 * ConcurrentHashMap, so it can be called from several threads. get returns null for an absent key,
 * and a null key or value makes put throw NullPointerException.
 */
package com.zalravia.data.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存数据缓存，切换服务器时清空
 */
public class DataCache {

    private static final DataCache INSTANCE = new DataCache();

    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void clear() {
        cache.clear();
    }
}
