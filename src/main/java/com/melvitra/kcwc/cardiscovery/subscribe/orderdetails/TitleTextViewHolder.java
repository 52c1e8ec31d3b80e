/*
 * Renders a section-title entry of the order-detail list by writing the String item straight into
 * the row's root view.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.orderdetails;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import me.drakeet.multitype.MultiTypeAdapter;

public class TitleTextViewHolder extends BaseMultiTypeViewHolder {
    @Override
    public void bind(Object item) {
        bindTitle((String) item);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_subscribe_order_detail_title, TitleTextViewHolder.class);
    }

    public TitleTextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row layout's root must be a TextView and the item must be a String, or the casts throw
     * ClassCastException.
     */
    public void bindTitle(String title) {
        ((TextView) itemView).setText(title);
    }

    @Override
    public void clearViewState() {

    }
}
