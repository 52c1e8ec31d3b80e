/*
 * RecyclerView adapter that picks one of two row views for each favourite. A HomeListItem with a
 * positive org_id gets ZanUserOrgDynamicItem, and any other HomeListItem gets ZanItem. Both rows
 * implement BaseRVAdapter's binder and callback interfaces.
 */
package com.melvitra.kcwc.me.favourite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.HomeListItem;

public class ZanAdapter extends BaseRVAdapter {

    private Context  context;

    public ZanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A row spans the list's width; made in code, it would otherwise wrap its content.
        ViewGroup.LayoutParams row = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Type 0 is a ZanItem and type 1 a ZanUserOrgDynamicItem; any other type gets no view.
        if (viewType == 0) {
            ZanItem item = new ZanItem(context);
            item.setLayoutParams(row);
            return new CommonHolder(item);
        } else if (viewType == 1) {
            ZanUserOrgDynamicItem item = new ZanUserOrgDynamicItem(context);
            item.setLayoutParams(row);
            return new CommonHolder(item);
        }


        return null;
    }

    /**
     * For example, org_id 12 gives type 1 and org_id 0 gives type 0. An item that is not a
     * HomeListItem gets -1.
     */
    @Override public int getItemViewType(int position) {

        Object obj = getItem(position);

        if (obj instanceof HomeListItem) {

            HomeListItem homeListItem = (HomeListItem) obj;


            if(homeListItem.org_id>0){
                return 1;
            }


            return 0;
        } else {
            return -1;
        }


    }
}
