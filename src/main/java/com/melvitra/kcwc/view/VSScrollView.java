package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that keeps a linked scroller at its own horizontal offset and reports its
 * scroll changes, so that several rows of columns scroll together.
 */
public class VSScrollView extends HorizontalScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /** The same listener under the name the contrast list uses. */
    public interface OnScrollChangedListener extends ScrollChangedListener {
    }

    /** The scroller kept in step with this one; may be null. */
    public HorizontalScrollView linkedScrollView;

    private ScrollChangedListener scrollChangedListener;

    public VSScrollView(Context context) {
        super(context);
    }

    public VSScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VSScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (linkedScrollView != null && linkedScrollView != this && linkedScrollView.getScrollX() != l) {
            linkedScrollView.scrollTo(l, t);
        }
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
