/*
 * RecyclerView adapter that builds a ScanWriteOffResultItemView for each
 * ScanWriteOffResultModel.Item row and hands every other type to BaseRVAdapter.
 */
package com.melvitra.kcwc.me.hotpot;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.hotpot.itemview.ScanWriteOffResultItemView;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffResultModel;

/**
 * 扫码结果适配
 */

public class ScanWriteOffResultAdapter extends BaseRVAdapter {

    /**
     * getItemViewType returns this value and the switch in onCreateViewHolder matches it. Any
     * other type falls to the base adapter, so the base adapter must not also use 0 for its own
     * rows.
     */
    private static final int VIEW_TYPE_ITEM = 0;

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonHolder holder = null;
        switch (viewType){
            case VIEW_TYPE_ITEM:
                // Each holder wraps a new item view made with the parent's context.
                holder = new CommonHolder(new ScanWriteOffResultItemView(parent.getContext()));
                break;

            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // Only result items get type 0; other row objects keep the base adapter's type.
        if (getItem(position) instanceof ScanWriteOffResultModel.Item)
            return VIEW_TYPE_ITEM;

        return super.getItemViewType(position);
    }
}
