/*
 * Binds one activity to one ad for a deep link. execute asks the maps repository to add the ad's
 * id as a user map, and passes a MapAddCallback built from this task so that it can reach the
 * activity and the ad.
 */
package com.zalravia.base;

import com.zalravia.logicprocessor.model.Injection;
import com.zalravia.logicprocessor.model.message.YQAd;

/**
 * 广告深链：先为用户添加广告对应的地图，成功后由 MapAddCallback 进入该地图
 */
class AdsDeepLinkTask {

    final YQBaseActivity activity;
    final YQAd item;

    AdsDeepLinkTask(YQBaseActivity activity, YQAd item) {
        this.activity = activity;
        this.item = item;
    }

    void execute() {
        Injection.provideMapsRepository().addUserMap(item.getId(), new MapAddCallback(this));
    }
}
