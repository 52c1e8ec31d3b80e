/*
 * Chooses the row view for each list item by the item's class. RedPacketItemModel entries become
 * RedPacketMapItemView rows, and a RedPacketListFooterConfig becomes a RedPacketFooterView.
 */
package com.melvitra.kcwc.redpacknew.map;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.redpacknew.list.itemview.RedPacketFooterView;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketItemModel;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListFooterConfig;

public class RedPacketMapListAdapter extends BaseRVAdapter {
    public static final int TYPE_PLACEHOLDER = 1;
    /**
     * TYPE_ITEM has the same value as TYPE_PLACEHOLDER (1), and TYPE_LOAD_MORE is 2. Of these
     * constants, getItemViewType returns only TYPE_ITEM and TYPE_FOOTER.
     */
    public static final int TYPE_ITEM = TYPE_PLACEHOLDER;
    public static final int TYPE_LOAD_MORE = TYPE_PLACEHOLDER + 1;
    public static final int TYPE_FOOTER = 10;

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new CommonHolder(new RedPacketMapItemView(parent.getContext()));
        } else if (viewType == TYPE_FOOTER) {
            return new CommonHolder(new RedPacketFooterView(parent.getContext()));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        Object data = getItem(position);
        // The type is decided by instanceof on the item itself, so the order of items in the list
        // does not matter.
        if (data instanceof RedPacketItemModel) {
            return TYPE_ITEM;
        }
        else if (data instanceof RedPacketListFooterConfig) {
            return TYPE_FOOTER;
        }
        return 0;
    }
}
