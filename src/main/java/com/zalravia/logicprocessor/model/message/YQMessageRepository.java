/*
 * Both methods post form data with IGNORE_RESULT, so callers get no outcome and failures are
 * dropped silently.
 */
package com.zalravia.logicprocessor.model.message;

import com.zalravia.base.model.UserInfoManager;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息接口：埋点事件与广告曝光上报
 */
public class YQMessageRepository {

    /** 上报埋点事件，带上事件 token */
    public void uploadEvent(int eventId, JSONObject params) {
        Map<String, String> form = new HashMap<>();
        form.put("event_id", String.valueOf(eventId));
        // The JSON is flattened to one string field. A null params throws here, on the caller's
        // thread.
        form.put("params", params.toString());
        // The token is read at call time, so events sent before getEventToken succeeds carry
        // whatever UserInfoManager holds at that moment.
        form.put("event_token", UserInfoManager.getInstance().getEventToken());
        YQRetrofitHelper.getInstance().post("message/event", form, YQRetrofitHelper.IGNORE_RESULT);
    }

    public void adExposure(JSONObject exposure) {
        Map<String, String> params = new HashMap<>();
        params.put("data", exposure.toString());
        YQRetrofitHelper.getInstance().post("message/ad_exposure", params, YQRetrofitHelper.IGNORE_RESULT);
    }
}
