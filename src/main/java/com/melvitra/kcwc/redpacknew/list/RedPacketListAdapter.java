/*
 * Maps each list entry to a row view by its class: red packet item models get a RedPacketItemView
 * and the footer config gets a RedPacketFooterView.
 */
package com.melvitra.kcwc.redpacknew.list;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.redpacknew.list.itemview.RedPacketFooterView;
import com.melvitra.kcwc.redpacknew.list.itemview.RedPacketItemView;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListFooterConfig;

public class RedPacketListAdapter extends BaseRVAdapter {

    /**
     * TYPE_DEFAULT and TYPE_ITEM share the value 1, so the two cannot both stand as cases in one
     * switch.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_FOOTER = 10;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_ITEM = 1;


    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                RedPacketItemView itemView = new RedPacketItemView(parent.getContext());
                holder = new CommonHolder(itemView);
                break;
            case TYPE_FOOTER:
                RedPacketFooterView footerView = new RedPacketFooterView(parent.getContext());
                holder = new CommonHolder(footerView);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // An item model gives 1, a footer config gives 10, and any other object gives 0.
        Object obj = getItem(position);
        if (obj instanceof RedPacketItemModel) {
            type = TYPE_ITEM;
        }else if (obj instanceof RedPacketListFooterConfig) {
            type = TYPE_FOOTER;
        }
        return type;
    }
}
