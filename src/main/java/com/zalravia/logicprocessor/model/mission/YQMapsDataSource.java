/*
 * Contract for looking up a map and adding one to the user. Each call reports success or failure
 * through its own callback interface.
 */
package com.zalravia.logicprocessor.model.mission;

import com.zalravia.extensible.request.RequestError;

/**
 * 地图（课程）数据源
 */
public interface YQMapsDataSource {

    interface GetMapQueryCallback {
        void onMapQueryLoaded(YQMap map);

        void onDataNotAvailable(RequestError e);
    }

    interface GetUserAddMapCallback {
        void onSuccess();

        void onFailure(RequestError requestError);
    }

    void getMapQuery(int mapId, GetMapQueryCallback callback);

    void addUserMap(int mapId, GetUserAddMapCallback callback);
}
