/*
 * When the user map add succeeds, enters the map for the owner's item with the activity's deep
 * link extra; on failure, shows the request error message through the owner's activity.
 */
package com.zalravia.base;

import com.zalravia.extensible.request.RequestError;
import com.zalravia.logicprocessor.model.mission.YQMapsDataSource;

/**
 * Map add callback
 *
 */

class MapAddCallback implements YQMapsDataSource.GetUserAddMapCallback {

    private final AdsDeepLinkTask owner;

    MapAddCallback(AdsDeepLinkTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.activity.enterMap(owner.item.getId(), owner.activity.deepLinkExtra);
    }

    @Override
    public void onFailure(RequestError requestError) {
        owner.activity.showMessage(owner.activity.getActivityContext(), requestError.getMessage());
    }
}
