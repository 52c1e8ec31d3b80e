/*
 * Page loader base for user entries whose pages arrive as an attention model, with an empty
 * prepare step.
 */
package com.melvitra.kcwc.me.attentions.callback;

import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.pageloader.ViewPageLoader;

public abstract class AttentionUserPage extends ViewPageLoader<AttentionDataModel.UserInfo,
        AttentionDataModel> {
    @Override
    public void prepare() {

    }
}
