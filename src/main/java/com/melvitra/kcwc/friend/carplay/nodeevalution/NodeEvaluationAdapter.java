/*
 * Supplies a RecyclerView adapter whose every row, whatever the view type, is a
 * NodeEvaluationItemView wrapped in the base adapter's common holder.
 */
package com.melvitra.kcwc.friend.carplay.nodeevalution;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.nodeevalution.itemview.NodeEvaluationItemView;

public class NodeEvaluationAdapter extends BaseRVAdapter {

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(new NodeEvaluationItemView(parent.getContext()));
    }
}
