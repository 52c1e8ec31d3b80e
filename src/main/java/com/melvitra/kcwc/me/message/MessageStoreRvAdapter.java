/*
 * Binds RecyclerView rows whose item views handle their own content. On each bind it passes the
 * adapter's event callback to views implementing EventCallbackHost, then lets views implementing
 * ItemBinder bind the list item at that position, with this adapter passed along.
 */
package com.melvitra.kcwc.me.message;

import com.melvitra.kcwc.base.BaseRVAdapter;

/**
 * @brief 消息中心原生RecyclerView
 */

public abstract class MessageStoreRvAdapter extends BaseRVAdapter {
    public boolean editMode = false;

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        final EventCallback onEventCallback = getOnEventCallback();
        // The callback is handed over only when one is set, so a host view keeps whatever callback
        // it had before.
        if (holder.itemView instanceof EventCallbackHost && onEventCallback != null) {
            ((EventCallbackHost) holder.itemView).setOnEventCallback(onEventCallback);
        }
        if (holder.itemView instanceof ItemBinder) {
            final ItemBinder itemBinder = (ItemBinder) holder.itemView;
            itemBinder.bind(getList().get(position), position, this);
        }
    }

    /**
     * 设置编辑状态
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
