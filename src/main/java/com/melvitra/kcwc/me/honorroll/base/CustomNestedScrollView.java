/*
 * NestedScrollView subclass that adds no behaviour. Each constructor passes its arguments to the
 * matching superclass constructor, and onNestedPreScroll defers to the parent, so the view acts
 * like the stock one.
 */
package com.melvitra.kcwc.me.honorroll.base;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义ScrollView
 */

public class CustomNestedScrollView extends NestedScrollView {
    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Before a nested child scrolls, consumed receives how much of dx and dy this view takes; here
     * the superclass decides that amount.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }
}
