/*
 * Binds a single text row in a multi-type list: bind casts the incoming item to OneTextItem and
 * hands it to the layout's data binding, which reads its text, visibility flag and click handler.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.databinding.RoadMapTextBinding;

public class OneTextViewHolder extends BaseMultiTypeViewHolder {

    int layoutId = R.layout.fragment_road_map_text;
    RoadMapTextBinding binding;

    @Override
    public void bind(Object item) {
        setItem((OneTextItem)item);
    }

    public static class OneTextItem {
        public String text;
        public View.OnClickListener clickListener;
        /**
         * Defaults to shown; setVisible returns the item itself, so it can be chained after the
         * constructor.
         */
        public boolean visible = true;

        public OneTextItem(String text, View.OnClickListener listener) {
            this.text = text;
            this.clickListener = listener;
        }

        public OneTextItem setVisible(boolean b) {
            visible = b;
            return this;
        }

        /**
         * Passes a null view to the stored listener, so listeners must not rely on that argument;
         * a missing listener makes the click do nothing.
         */
        public void onClick() {
            if (clickListener == null) {
                return;
            }

            clickListener.onClick(null);
        }
    }


    public OneTextViewHolder(View rootView) {
        super(rootView);
        binding = DataBindingUtil.bind(rootView);
    }

    public void setItem(OneTextItem item) {
        binding.setTextItem(item);
    }

    @Override
    public void clearViewState() {

    }
}
