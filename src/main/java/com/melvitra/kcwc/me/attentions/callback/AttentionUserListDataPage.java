/*
 * Page loader base for user entries whose page result is a plain list of them, with an empty
 * prepare step.
 */
package com.melvitra.kcwc.me.attentions.callback;

import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

import java.util.List;

public abstract class AttentionUserListDataPage extends ViewPageLoader<AttentionDataModel.UserInfo, List< AttentionDataModel.UserInfo>> {
    @Override
    public void prepare() {
    }
}
