/*
 * Gives every ComprehensiveModel row its own view type and builds a HuoDongPlayView for it, using
 * the mode passed in at construction. All other rows, such as the empty-item view, fall through to
 * BaseRVAdapter for both the type and the holder.
 */
package com.melvitra.kcwc.me.huodong;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;

public class HuodongAdapter extends BaseRVAdapter {

    private static final int ITEM_TYPE_HUODONG = 1;
    /**
     * Passed unchanged to every HuoDongPlayView; a value of 1 hides each card's bottom bar.
     */
    private int  viewMode=1;

    public HuodongAdapter(int mode){
        this.viewMode = mode;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case ITEM_TYPE_HUODONG:
                return new CommonHolder(new HuoDongPlayView(parent.getContext(),viewMode));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        if (item instanceof ComprehensiveModel){
            return ITEM_TYPE_HUODONG;
        }
        return super.getItemViewType(position);
    }
}
