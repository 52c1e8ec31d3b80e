/*
 * Grid cell that shows a plain text label, here the date strings that the album fragment inserts.
 * isTextItem tells the span lookup which items should fill a whole row.
 */
package com.melvitra.kcwc.me.album;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import me.drakeet.multitype.MultiTypeAdapter;

public class DiveHolder extends BaseMultiTypeViewHolder {

    public DiveHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item) {
        bindText((String) item);
    }

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.grid_div_text, DiveHolder.class);
    }

    public static boolean isTextItem(Object object) {
        if (object == null) {
            return false;
        }

        // An exact class check; since String is final, this matches any non-null String.
        return object.getClass() == String.class;
    }

    public void bindText(String text) {
        // If the layout's root is not a TextView, the text is not shown.
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(text);
        }
    }

    @Override
    public void clearViewState() {

    }
}
