/*
 * Shows a single string in a list row: the holder is registered on a MultiTypeAdapter with the
 * fellow footer layout, and each bound item is cast to String and written into that layout's text
 * view.
 */
package com.melvitra.kcwc.ticket.manage.track;

import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseBindMultiTypeViewHolder;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.ListitemTicketFellowfooterBinding;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class OneTextViewHolder extends BaseBindMultiTypeViewHolder {

    @Override
    public void clearViewState() {

    }

    @Override
    public void bind(Object data) {
        // An item of any other type fails this cast with a ClassCastException.
        String value = (String) data;
        bindText(value);
    }

    public static void register(MultiTypeAdapter adapter) {
        // Pairs the footer layout with this class so the adapter can create holders of it.
        BaseMultiTypeViewHolder.inject(adapter, R.layout.listitem_ticket_fellowfooter,
                OneTextViewHolder.class);
    }

    public OneTextViewHolder(View itemView) {
        super(itemView);
    }

    public void bindText(String value) {
        super.bind(value);
        ViewUtil.setTextShow(((ListitemTicketFellowfooterBinding) binding).textView, value);
    }

}
