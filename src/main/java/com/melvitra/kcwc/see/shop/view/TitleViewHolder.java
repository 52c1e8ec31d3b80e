/*
 * List row that shows a single line of text. register maps the holder to its layout on a
 * multi-type adapter, and bind casts each item to TitleItem.
 */
package com.melvitra.kcwc.see.shop.view;

import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseMultiTypeViewHolder;
import com.melvitra.kcwc.util.ViewUtil;

import me.drakeet.multitype.MultiTypeAdapter;

public class TitleViewHolder extends BaseMultiTypeViewHolder {

    TextView titleView;

    public static void register(MultiTypeAdapter adapter) {
        inject(adapter, R.layout.fragment_shop_title_item, TitleViewHolder.class);
    }

    public TitleViewHolder(View itemView) {
        super(itemView);
        // The layout's root view must itself be a TextView, since it is cast directly.
        this.titleView = (TextView) itemView;
    }


    public void bindTitle(TitleItem titleItem) {
        ViewUtil.setTextShow(titleView, titleItem.text);
    }

    @Override
    public void bind(Object o) {
        bindTitle((TitleItem) o);
    }

    @Override
    public void clearViewState() {

    }

    /**
     * Carries the text shown by a title row.
     */
    public static class TitleItem {
        public String text;

        public TitleItem(String text) {
            this.text = text;
        }
    }
}
