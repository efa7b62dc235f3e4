/*
 * Implements the data source on top of YQRetrofitHelper. Both calls send only map_id, translate
 * the helper's success into the data-source callback, and forward failures unchanged on the main
 * thread, including non-200 statuses as RequestError.
 */
package com.zalravia.logicprocessor.model.mission;

import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.YQRetrofitHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图接口：查询地图，为用户添加地图
 */
public class YQMapsRepository implements YQMapsDataSource {

    @Override
    public void getMapQuery(int mapId, GetMapQueryCallback callback) {
        YQRetrofitHelper.getInstance().post("map/query", mapParams(mapId), new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The data is parsed without checks. An empty reply gives a map with id 0 and type
                // 0, not added, and with no progress.
                callback.onMapQueryLoaded(new YQMap(data));
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onDataNotAvailable(error);
            }
        });
    }

    @Override
    public void addUserMap(int mapId, GetUserAddMapCallback callback) {
        YQRetrofitHelper.getInstance().post("map/add", mapParams(mapId), new YQRetrofitHelper.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                // The reply body is ignored: success means only that the server returned code 0.
                callback.onSuccess();
            }

            @Override
            public void onFailure(RequestError error) {
                callback.onFailure(error);
            }
        });
    }

    private static Map<String, String> mapParams(int mapId) {
        Map<String, String> params = new HashMap<>();
        params.put("map_id", String.valueOf(mapId));
        return params;
    }
}
