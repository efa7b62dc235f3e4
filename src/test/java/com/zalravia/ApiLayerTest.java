package com.zalravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.zalravia.base.model.MetaConfig;
import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.DeviceInfo;
import com.zalravia.base.utils.EnvironmentConfig;
import com.zalravia.base.utils.PreferenceHelper;
import com.zalravia.core.config.ConfigHolder;
import com.zalravia.data.cache.DataCache;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQResponseCallback;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;
import com.zalravia.logicprocessor.model.mission.YQMap;
import com.zalravia.logicprocessor.model.mission.YQMapsDataSource;
import com.zalravia.logicprocessor.model.user.YQUserLogin;
import com.zalravia.login.moduleSplash.LoginCallback;
import com.zalravia.stubs.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ApiLayerTest extends AppTestCase {

    private final List<Object> results = new ArrayList<>();

    private Object await() {
        waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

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

    private final YQMapsDataSource.GetMapQueryCallback mapQuery = new YQMapsDataSource.GetMapQueryCallback() {
        public void onMapQueryLoaded(YQMap map) { results.add(map); }
        public void onDataNotAvailable(RequestError e) { results.add(e); }
    };

    private Object login(String phone, String password) {
        Injection.provideUserRepository().userLogin(phone, password, new LoginCallback<YQUserLogin>() {
            public void onSuccess(YQUserLogin user) { results.add(user); }
            public void onFailure(RequestError e) { results.add(e); }
            public void onCodeError(int code) { results.add(code); }
        });
        return await();
    }

    private Object verify(String phone) {
        Injection.provideUserRepository().verifyPhone(phone, done);
        return await();
    }

    @Test
    public void verifyPhoneRefusesCancelledAndFrozen() {
        server.addUser("138-1", "pw1");
        server.cancelPhone("138-2");
        server.freezePhone("138-3");
        assertEquals("ok", verify("138-1"));
        assertEquals(686, code(verify("138-2")));
        assertEquals(687, code(verify("138-3")));
    }

    @Test
    public void loginStoresUserForTargetChecks() {
        ApiServer.User full = server.addUser("138-1", "pw1");
        full.examId = 7;
        full.examTargets.add(3);
        server.addUser("138-3", "pw3").examId = 5;
        UserInfoManager info = UserInfoManager.getInstance();
        assertTrue(login("138-1", "pw1") instanceof YQUserLogin);
        assertTrue(info.getToken().startsWith("token-" + full.id));
        assertTrue(info.hasExamTarget() && info.hasSelectedTarget());
        login("138-3", "pw3");
        assertTrue(info.hasExamTarget());
        assertFalse(info.hasSelectedTarget());
    }

    @Test
    public void loginRefusalsReachTheirCallbacks() {
        server.addUser("138-1", "pw1");
        server.addUser("138-2", "pw2").deviceLimited = true;
        server.addUser("138-3", "pw3").needSmsVerify = true;
        assertEquals(607, code(login("139-0", "pw1")));
        for (int i = 0; i < 5; i++) {
            assertEquals(603, code(login("138-1", "wrong")));
        }
        assertEquals(660, code(login("138-1", "pw1")));
        assertEquals(666, code(login("138-2", "pw2")));
        assertEquals(685, code(login("138-3", "pw3")));
        server.maintenance = true;
        assertEquals(503, login("138-3", "pw3"));
        assertEquals("", UserInfoManager.getInstance().getToken());
    }

    @Test
    public void stoppedServerGivesNetworkError() {
        server.stop();
        assertEquals(RequestError.NETWORK_ERROR, code(verify("138-1")));
    }

    @Test
    public void deviceLoginThenUserGet() {
        assertEquals(401, code(getUser()));
        Injection.provideUserRepository().deviceLogin("dev-1", "store", 2, true, done);
        assertEquals("ok", await());
        ApiServer.User visitor = server.visitor("dev-1");
        UserInfoManager info = UserInfoManager.getInstance();
        String token = info.getToken();
        assertTrue(token.startsWith("token-" + visitor.id));
        assertFalse(info.hasExamTarget());
        visitor.examId = 4;
        assertEquals(4, ((YQUserLogin) getUser()).getExamId());
        assertEquals(token, info.getToken());
        assertTrue(info.hasExamTarget());
    }

    private Object getUser() {
        Injection.provideUserRepository().userGet(got());
        return await();
    }

    @Test
    public void userMetaIdfaReportsDevice() {
        Injection.provideUserRepository().userMetaIDFA(false);
        waitFor(() -> server.firstOpenDevices.contains(DeviceInfo.getInstance().getDeviceId()));
    }

    @Test
    public void metaConfigCachedAndApplied() throws Exception {
        server.metaConfig.put("is_review", 1).put("open_in_app", 0).put("new_exam_flow", 1);
        ConfigHolder holder = ConfigHolder.getInstance();
        MetaConfig config = meta();
        assertTrue(config.isReviewMode() && holder.isReviewMode());
        assertFalse(holder.shouldOpenInApp());
        assertTrue(PreferenceHelper.getInstance().getBoolean("PREFERENCE_NEW_EXAM_FLOW", false));
        server.metaConfig.put("is_review", 0).remove("open_in_app");
        assertSame(config, meta());
        assertEquals(1, server.requests.size());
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

    @Test
    public void mapQueryAndAdd() {
        ApiServer.MapState state = server.addMap(11);
        state.type = 5;
        state.exam = 2;
        state.bought = true;
        YQMap map = (YQMap) queryMap(11);
        assertEquals(5, map.getType());
        assertEquals(2, map.getExam());
        assertEquals(1, map.getProgress().getIsBought());
        assertFalse(map.isAdd());
        assertEquals(404, code(queryMap(12)));
        assertEquals(401, code(addMap(11)));
        ApiServer.User user = server.addUser("138-1", "pw1");
        login("138-1", "pw1");
        assertEquals("ok", addMap(11));
        assertTrue(server.hasAddedMap(user, 11));
        assertTrue(((YQMap) queryMap(11)).isAdd());
    }

    private Object queryMap(int id) {
        Injection.provideMapsRepository().getMapQuery(id, mapQuery);
        return await();
    }

    private Object addMap(int id) {
        Injection.provideMapsRepository().addUserMap(id, new YQMapsDataSource.GetUserAddMapCallback() {
            public void onSuccess() { results.add("ok"); }
            public void onFailure(RequestError e) { results.add(e); }
        });
        return await();
    }

    @Test
    public void adExposureIsUploaded() throws Exception {
        Injection.provideMessageRepository().adExposure(new JSONObject().put("ad_id", 9));
        waitFor(() -> server.exposures.contains("{\"ad_id\":9}"));
    }

    @Test
    public void chatAccountIsIssued() {
        ApiServer.User user = server.addUser("138-1", "pw1");
        login("138-1", "pw1");
        Injection.provideCourseRepository().getChatAccount("5", 2, got());
        JSONObject hx = ((JSONObject) await()).optJSONObject("hx_user");
        assertEquals("hx_" + user.id, hx.optString("hx_id"));
        assertFalse(hx.optString("hx_password").isEmpty());
    }

    private String host() {
        Injection.provideConfigRepository().getEventToken(got());
        await();
        return server.requests.get(server.requests.size() - 1).substring(0, 4);
    }

    @Test
    public void hostChoiceAndReset() {
        String previous = host();
        assertEquals("/h0/", previous);
        for (int type : new int[]{1, 2, 3, 9}) {
            PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", type);
            assertEquals(previous, host());
            YQRetrofitHelper.getInstance().reset();
            assertEquals(previous = "/h" + type % 9 + "/", host());
        }
        Object repository = Injection.provideUserRepository();
        assertSame(repository, Injection.provideUserRepository());
        Injection.rest();
        assertNotSame(repository, Injection.provideUserRepository());
        ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();
        app.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        EnvironmentConfig.getInstance().init();
        PreferenceHelper.getInstance().putInt("PREFERENCE_TYPE_OF_API_HOST", 2);
        YQRetrofitHelper.getInstance().reset();
        assertEquals("/h0/", host());
        app.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        EnvironmentConfig.getInstance().init();
    }
}
