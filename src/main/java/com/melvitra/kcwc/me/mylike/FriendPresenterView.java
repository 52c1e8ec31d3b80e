/*
 * Lets the page loader take each page's user list straight from the AttentionDataModel response,
 * leaving the callbacks to subclasses.
 */
package com.melvitra.kcwc.me.mylike;

import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class FriendPresenterView extends ViewPageLoader<AttentionDataModel.UserInfo, AttentionDataModel> {

    @Override
    public List<AttentionDataModel.UserInfo> adaptData(AttentionDataModel friendDataModel) {
        return friendDataModel.list;
    }
}
