/*
 * Adapter for a RecyclerView in which each row is a NewCarItemView, whatever the view type. When
 * binding, it first hands the row the adapter's event callback if the row can take one, then binds
 * it to the list item at that position.
 */
package com.melvitra.kcwc.home;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.NewCarItemView;

public class NewCarInHomeAdapter extends BaseRVAdapter {

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonHolder(new NewCarItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        BaseRVAdapter.EventCallback callback = getOnEventCallback();
        // The callback is only set when one exists. A row that is not an EventCallbackHost gets
        // none.
        if (holder.itemView instanceof BaseRVAdapter.EventCallbackHost && callback != null) {
            ((BaseRVAdapter.EventCallbackHost) holder.itemView).setOnEventCallback(callback);
        }
        // Passes the position and the total count along with the item, so the row can tell where
        // it sits in the list.
        if (holder.itemView instanceof BaseRVAdapter.ItemBinder) {
            ((ItemBinder) holder.itemView).bind(getList().get(position), position, getItemCount());
        }
    }
}
