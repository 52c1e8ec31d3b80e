/*
 * Page loader base whose pages arrive as a whole attention model; subclasses also take the
 * recommended users through showUsers.
 */
package com.melvitra.kcwc.me.attentions.callback;

import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class AttentionUserListPage extends ViewPageLoader<AttentionDataModel.UserInfo,
        AttentionDataModel> {
    @Override
    public void prepare() {

    }

    /**
     * 初始加载才会覆盖所有
     */
    public abstract void showUsers(List<AttentionDataModel.UserInfo> data);
}
