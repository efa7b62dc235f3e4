/*
 * Runs repository calls from Injection against the local ApiServer that AppTestCase sets up, then
 * checks the results, the server's request log and shared singleton state. Every callback appends
 * one entry to results. await() pumps the main looper until an entry arrives and takes the oldest,
 * so each request is awaited before the next one is sent.
 */
package com.zalravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.zalravia.base.model.MetaConfig;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.core.config.ConfigHolder;
import com.zalravia.data.cache.DataCache;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQResponseCallback;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ApiLayerTest extends AppTestCase {

    /**
     * Holds mixed entries: "ok" from done, a typed result from got(), or a RequestError from
     * either.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Fails through waitFor's ten-second limit if no callback ever fires.
     */
    private Object await() {
        waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    /**
     * Throws ClassCastException if the awaited entry was a success value rather than an error.
     */
    private static int code(Object error) {
        return ((RequestError) error).getCode();
    }

    private final YQResponseCallback done = new YQResponseCallback() {
        public void onSuccess() { results.add("ok"); }
        public void onFailure(RequestError e) { results.add(e); }
    };

    private <T> YQICourseCallback<T> got() {
        return new YQICourseCallback<T>() {
            public void onSuccess(T result) { results.add(result); }
            public void onFailure(RequestError e) { results.add(e); }
        };
    }

    @Test
    public void stoppedServerGivesNetworkError() {
        server.stop();
        // The stopped server cannot be reached, and the repository reports this as NETWORK_ERROR
        // through onFailure.
        Injection.provideUserRepository().verifyPhone("138-1", done);
        assertEquals(RequestError.NETWORK_ERROR, code(await()));
    }

    @Test
    public void metaConfigCachedAndApplied() throws Exception {
        server.metaConfig.put("is_review", 1).put("open_in_app", 0).put("new_exam_flow", 1);
        ConfigHolder holder = ConfigHolder.getInstance();
        MetaConfig config = meta();
        // is_review 1 must reach both the returned MetaConfig and ConfigHolder, open_in_app 0
        // turns off in-app opening, and new_exam_flow 1 is stored as a boolean preference.
        assertTrue(config.isReviewMode() && holder.isReviewMode());
        assertFalse(holder.shouldOpenInApp());
        assertTrue(PreferenceHelper.getInstance().getBoolean("PREFERENCE_NEW_EXAM_FLOW", false));
        server.metaConfig.put("is_review", 0).remove("open_in_app");
        // The changed server values go unseen: the second call returns the same cached object, and
        // the server logged only the first request.
        assertSame(config, meta());
        assertEquals(1, server.requests.size());
        // Clearing DataCache forces a new fetch; with open_in_app now absent, the holder is
        // expected to report true.
        DataCache.getInstance().clear();
        assertFalse(meta().isReviewMode() || holder.isReviewMode());
        assertTrue(holder.shouldOpenInApp());
    }

    private MetaConfig meta() {
        Injection.provideConfigRepository().metaConfig(got());
        return (MetaConfig) await();
    }

    @Test
    public void eventTokenIsStored() {
        Injection.provideConfigRepository().getEventToken(got());
        String token = ((JSONObject) await()).optString("event_token");
        assertTrue(token.startsWith("event-"));
        assertEquals(token, UserInfoManager.getInstance().getEventToken());
    }

    private String host() {
        Injection.provideConfigRepository().getEventToken(got());
        await();
        // The first four characters of the latest request path name the host, e.g. "/h2/" for host
        // type 2, given the hN prefixes that AppTestCase assigns.
        return server.requests.get(server.requests.size() - 1).substring(0, 4);
    }

    @Test
    public void hostChoiceAndReset() {
        String previous = host();
        assertEquals("/h0/", previous);
        // A newly stored type takes effect only after reset(). Trace for 9: 9 % 9 = 0 gives
        // "/h0/", so an unknown type is expected to use host 0.
        for (int type : new int[]{1, 2, 3, 9}) {
            PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", type);
            assertEquals(previous, host());
            YQRetrofitHelper.getInstance().reset();
            assertEquals(previous = "/h" + type % 9 + "/", host());
        }
        // Injection keeps one repository instance until Injection.reset() drops it.
        Object repository = Injection.provideUserRepository();
        assertSame(repository, Injection.provideUserRepository());
        Injection.reset();
        assertNotSame(repository, Injection.provideUserRepository());
        ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Without FLAG_DEBUGGABLE, once EnvironmentConfig is reinitialised, the stored type 2 is
        // ignored and host 0 is used; the flag and the config are restored at the end.
        app.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        EnvironmentConfig.getInstance().init();
        PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 2);
        YQRetrofitHelper.getInstance().reset();
        assertEquals("/h0/", host());
        app.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        EnvironmentConfig.getInstance().init();
    }
}
