/*
 * Each method builds a form, posts it through YQRetrofitHelper and maps the reply onto the
 * caller's callback on the main thread. Password login, device login and the user fetch all wrap
 * the reply data in YQUserLogin and save it to UserInfoManager before the caller hears of success.
 * Only password login overrides onCodeError to forward raw HTTP statuses; the other methods
 * receive those as ordinary failures. The first-open report ignores its result.
 */
package com.zalravia.logicprocessor.model.user;

import com.zalravia.base.model.UserInfoManager;
import com.zalravia.base.utils.DeviceInfo;
import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.YQResponseCallback;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;
import com.zalravia.logicprocessor.model.course.repository.YQICourseCallback;
import com.zalravia.login.moduleSplash.LoginCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户接口：手机号校验、密码登录、访客设备登录、获取用户、首次打开上报。登录成功后保存用户与 token。
 */
public class YQUserRepository {

    /** 访客模式：点击关闭按钮进入 */
    public static final int VISITOR_MODE_CLICK_ROUND = 2;

    /**
     * Returns the instance held by Injection; after Injection.reset a new repository is created.
     */
    public static YQUserRepository getInstance() {
        return Injection.provideUserRepository();
    }

    /**
     * Success carries no data, and the reply body is discarded.
     */
    public void verifyPhone(String phone, YQResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        YQRetrofitHelper.getInstance().post("user/verify_phone", params, new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }

    public void userLogin(String phone, String password, LoginCallback<YQUserLogin> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("device_id", DeviceInfo.getInstance().getDeviceId());
        YQRetrofitHelper.getInstance().post("user/login", params, new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // saveUser runs on the main thread before the callback, so the user is stored by
                // the time the caller reacts.
                callback.onSuccess(saveUser(data));
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }

            // Forwarded so the caller gets the raw HTTP status instead of the default failure with
            // its generic message.
            @Override
            public void onCodeError(int code) {
                callback.onCodeError(code);
            }
        });
    }

    public void deviceLogin(String deviceId, String channel, int visitorMode, boolean isVisitor,
                            YQResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("channel", channel);
        params.put("visitor_mode", String.valueOf(visitorMode));
        // Booleans are sent as 1 or 0 and visitorMode as its decimal string, so
        // VISITOR_MODE_CLICK_ROUND sends 2.
        params.put("is_visitor", isVisitor ? "1" : "0");
        YQRetrofitHelper.getInstance().post("user/device_login", params, new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The user is saved but not passed on, because YQResponseCallback carries no data.
                saveUser(data);
                callback.onSuccess();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }

    public void userGet(YQICourseCallback<YQUserLogin> callback) {
        YQRetrofitHelper.getInstance().post("user/get", new HashMap<>(), new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(saveUser(data));
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Shared by all three login paths. The returned object is the same instance that was handed to
     * UserInfoManager.
     */
    private static YQUserLogin saveUser(JSONObject data) {
        YQUserLogin user = new YQUserLogin(data);
        UserInfoManager.getInstance().saveUser(user);
        return user;
    }

    /** 首次打开应用时上报设备标识 */
    public void userMetaIDFA(boolean isLogin) {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceInfo.getInstance().getDeviceId());
        params.put("is_login", isLogin ? "1" : "0");
        // Sent with IGNORE_RESULT, so a failed report is neither retried nor reported; is_login is
        // sent as 1 or 0.
        YQRetrofitHelper.getInstance().post("user/meta_idfa", params, YQRetrofitHelper.IGNORE_RESULT);
    }
}
