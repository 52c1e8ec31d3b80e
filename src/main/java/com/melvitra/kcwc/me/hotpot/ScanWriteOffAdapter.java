/*
 * RecyclerView adapter that builds a ScanWriteOffItemView for each ScanWriteOffModel.Item row and
 * leaves every other row type to BaseRVAdapter.
 */
package com.melvitra.kcwc.me.hotpot;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.hotpot.itemview.ScanWriteOffItemView;
import com.melvitra.kcwc.me.hotpot.model.ScanWriteOffModel;

public class ScanWriteOffAdapter extends BaseRVAdapter {


    /**
     * getItemViewType returns this value and onCreateViewHolder checks for it, so the two agree on
     * scan rows.
     */
    public static final int VIEW_TYPE_ITEM = 1;


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CommonHolder holder = null;

        if (VIEW_TYPE_ITEM == viewType) {

            // Each holder wraps a new ScanWriteOffItemView made with the parent's context.
            holder = new CommonHolder(new ScanWriteOffItemView(parent.getContext()));

        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // The type comes from the row object's class, so a list mixing other objects still falls
        // back to the base types.
        if (getItem(position) instanceof ScanWriteOffModel.Item) {
            return VIEW_TYPE_ITEM;
        }

        return super.getItemViewType(position);
    }
}
