/*
 * Shows one string in the name TextView of a list item; register links that layout to this class,
 * and bind casts the item to String.
 */
package com.melvitra.kcwc.cardiscovery.discounts.car;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import me.drakeet.multitype.MultiTypeAdapter;

public class DiscountTipItemHolder extends BaseMultiTypeViewHolder {
    TextView nameView;

    @Override
    public void bind(Object data) {
        setTipText((String)data);
    }

    public static void register(MultiTypeAdapter adapter) {
        BaseMultiTypeViewHolder.inject(adapter,
                R.layout.listitem_newlimitdiscount_item,
                DiscountTipItemHolder.class);
    }

    public DiscountTipItemHolder(final View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.name);
        // Cleared on construction so layout placeholder text never shows before the first bind.
        nameView.setText("");
    }

    public void setTipText(String name){
        nameView.setText(name);
    }

    /**
     * Nothing to reset, since every bind overwrites the text.
     */
    @Override
    public void clearViewState() {
    }
}
