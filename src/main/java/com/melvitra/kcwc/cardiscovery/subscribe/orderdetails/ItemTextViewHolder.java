/*
 * Renders one label/value row of the order-detail list. register attaches the row layout and this
 * holder to a MultiTypeAdapter, the constructor binds the layout's data binding once per holder,
 * and each bind call hands the TextItem to that binding as its text holder.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.orderdetails;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.SubscribeOrderDetailItemBinding;

import me.drakeet.multitype.MultiTypeAdapter;

public class ItemTextViewHolder extends BaseMultiTypeViewHolder {
    SubscribeOrderDetailItemBinding binding;

    @Override
    public void bind(Object item) {
        // The adapter passes items as Object, so anything other than a TextItem throws
        // ClassCastException here.
        bindItem((TextItem) item);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_subscribe_order_detail_item, ItemTextViewHolder.class);
    }

    public ItemTextViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindItem(TextItem item) {
        binding.setTextHolder(item);
    }

    @Override
    public void clearViewState() {

    }

    public static class TextItem {
        public CharSequence title;
        public String value;

        public TextItem(CharSequence title, String value) {
            this.title = title;
            this.value = value;
        }
    }
}
