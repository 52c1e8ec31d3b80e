/*
 * Pins content rows tagged "sticky" by offsetting them with translationY once the scroll passes
 * their top. The offset is reapplied after every scroll change and every layout, so it follows
 * both scrolling and changed row positions. Only the direct children of the first child are
 * checked.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A NestedScrollView whose content children tagged "sticky" stay pinned to the top edge once the
 * scroll passes them.
 */
public class StickyNestedScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinStickyViews(t);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pinStickyViews(getScrollY());
    }

    private void pinStickyViews(int scrollY) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (STICKY_TAG.equals(child.getTag())) {
                // With a child whose top is 400 and a scroll of 450, the shift is 50, which draws
                // the child at the viewport's top edge. Above its top the shift is 0, so the child
                // sits in place.
                child.setTranslationY(Math.max(0, scrollY - child.getTop()));
                ViewCompat.setTranslationZ(child, 1f);
            }
        }
    }
}
