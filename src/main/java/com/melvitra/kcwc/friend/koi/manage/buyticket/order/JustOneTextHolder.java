/*
 * Shows one text line per list row: register ties this holder and its layout to a
 * MultiTypeAdapter, and bind casts each item to TextItem and sets its text on the row's root view,
 * which must be a TextView for the cast in bindText to work.
 */
package com.melvitra.kcwc.friend.koi.manage.buyticket.order;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;

import me.drakeet.multitype.MultiTypeAdapter;

public class JustOneTextHolder extends BaseMultiTypeViewHolder
{
    @Override
    public void bind(Object item) {
        bindText((TextItem)item);
    }

    public static void register(MultiTypeAdapter adapter){
        inject(adapter, R.layout.on_text_view0, JustOneTextHolder.class);
    }

    public JustOneTextHolder(View itemView) {
        super(itemView);
    }

    public void bindText(TextItem item){
        ((TextView)itemView).setText(item.text);
    }

    @Override
    public void clearViewState() {

    }

    /**
     * Any CharSequence is kept as given, so spans such as the colored total survive to the view.
     */
    public static class TextItem{
        CharSequence text;

        public TextItem(CharSequence text) {
            this.text = text;
        }
    }
}
