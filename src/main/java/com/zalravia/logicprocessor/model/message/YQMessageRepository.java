package com.zalravia.logicprocessor.model.message;

import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息接口：广告曝光上报
 */
public class YQMessageRepository {

    public void adExposure(JSONObject exposure) {
        Map<String, String> params = new HashMap<>();
        params.put("data", exposure.toString());
        YQRetrofitHelper.getInstance().post("message/ad_exposure", params, new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(RequestError error) {
            }
        });
    }
}
