/*
 * Binds a TipItem's text into an item_ticket_tip row of a MultiTypeAdapter; register uses inject
 * to hook this layout and holder into the adapter.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A line of notice text above or below a ticket list.
 */
public class TipHolder extends BaseMultiTypeViewHolder<TipHolder.TipItem> {

    public static class TipItem {
        public final CharSequence text;

        public TipItem(CharSequence text) {
            this.text = text;
        }
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.item_ticket_tip, TipHolder.class);
    }

    final TextView tipText;

    public TipHolder(View itemView) {
        super(itemView);
        tipText = (TextView) itemView.findViewById(R.id.tip_text);
    }

    @Override
    public void bind(TipItem item) {
        // A null item clears the text instead of throwing.
        tipText.setText(item == null ? null : item.text);
    }

    @Override
    public void clearViewState() {
    }
}
