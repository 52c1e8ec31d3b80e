/*
 * Same post card as PostRootView, differing only in its middle content view: createItemView asks
 * HomeItemViewFactory.createStyle2 instead of create, with the same context, item and level.
 * Everything else is inherited unchanged.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.melvitra.kcwc.mvp.model.HomeListItem;

public class PostRootViewStyle2 extends PostRootView{

    public PostRootViewStyle2(Context context) {
        super(context);
    }

    public PostRootViewStyle2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostRootViewStyle2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected DynamicItemView createItemView(HomeListItem item) {
        return HomeItemViewFactory.createStyle2(getContext(), item, getLevel());
    }
}
