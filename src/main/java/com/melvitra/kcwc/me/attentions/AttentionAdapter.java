/*
 * Chooses one of three row views for each item by the item's runtime type. A UserInfo becomes a
 * user row, an AttentionInterstsLabel becomes an interests header, and anything else, such as the
 * plain String label the activity inserts, becomes a label row. getItemViewType returns the type
 * code and onCreateViewHolder builds the matching item view, so both methods must use the same
 * three codes.
 */
package com.melvitra.kcwc.me.attentions;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.attentions.itemview.AttentionInterstsLabelItemView;
import com.melvitra.kcwc.me.attentions.itemview.AttentionLabelItemView;
import com.melvitra.kcwc.me.attentions.itemview.AttentionUserItemView;
import com.melvitra.kcwc.me.attentions.model.AttentionInterstsLabel;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;

public class AttentionAdapter extends BaseRVAdapter {

    public static final int TYPE_USER = 1;
    public static final int TYPE_INTERESTS_LABEL = 2;
    public static final int TYPE_LABEL = 3;

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER) {
            return new CommonHolder(new AttentionUserItemView(parent.getContext()));
        } else if (viewType == TYPE_INTERESTS_LABEL) {
            return new CommonHolder(new AttentionInterstsLabelItemView(parent.getContext()));
        } else if (viewType == TYPE_LABEL) {
            return new CommonHolder(new AttentionLabelItemView(parent.getContext()));
        }
        // Reached only for a code other than 1, 2 or 3, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        Object bean = getItem(position);
        if (bean instanceof AttentionDataModel.UserInfo) {
            return TYPE_USER;
        } else if (bean instanceof AttentionInterstsLabel) {
            return TYPE_INTERESTS_LABEL;
        } else {
            return TYPE_LABEL;
        }
    }

}
