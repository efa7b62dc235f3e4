/*
 * metaConfig serves the cached config when present. Otherwise it fetches the config, caches it,
 * copies its flags into ConfigHolder and preferences, then reports it. getEventToken always
 * fetches, and it stores the returned token on UserInfoManager before reporting. Both pass
 * failures through unchanged, and any callback that follows a network call runs on the main
 * thread.
 */
package com.zalravia.logicprocessor.model.config;

import com.zalravia.base.model.MetaConfig;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.core.config.ConfigHolder;
import com.zalravia.data.cache.DataCache;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 配置接口：公共配置（缓存在 DataCache，并同步到 ConfigHolder）与事件 token
 */
public class YQConfigRepository {

    private static final String CACHE_META_CONFIG = "META_CONFIG";

    /**
     * Returns the instance held by Injection, so after Injection.reset a new object is returned.
     */
    public static YQConfigRepository getInstance() {
        return Injection.provideConfigRepository();
    }

    public void metaConfig(YQICourseCallback<MetaConfig> callback) {
        // A cache hit calls back synchronously on the caller's thread, before metaConfig returns.
        // A miss calls back later on the main thread.
        MetaConfig cached = (MetaConfig) DataCache.getInstance().get(CACHE_META_CONFIG);
        if (cached != null) {
            callback.onSuccess(cached);
            return;
        }
        YQRetrofitHelper.getInstance().post("config/meta", new HashMap<>(), new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                MetaConfig config = new MetaConfig(data);
                // The config is cached before the flags are applied, so later calls skip the
                // network while the entry remains. A failed request caches nothing.
                DataCache.getInstance().put(CACHE_META_CONFIG, config);
                ConfigHolder.getInstance().setReviewMode(config.isReviewMode());
                ConfigHolder.getInstance().setOpenInApp(config.isOpenInApp());
                PreferenceHelper.getInstance().putBoolean("PREFERENCE_NEW_EXAM_FLOW", config.isNewExamFlow());
                callback.onSuccess(config);
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }

    public void getEventToken(YQICourseCallback<JSONObject> callback) {
        YQRetrofitHelper.getInstance().post("config/event_token", new HashMap<>(), new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // A missing event_token is stored as an empty string. uploadEvent reads the token
                // back from UserInfoManager when it sends an event.
                UserInfoManager.getInstance().setEventToken(data.optString("event_token"));
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }
}
