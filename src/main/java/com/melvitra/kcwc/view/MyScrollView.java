/*
 * Passes every scroll change to one listener, then also reports onScrollTop or onScrollBottom when
 * the scroll has reached an end. Those two calls repeat on each change while the end is still
 * reached.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports scroll changes, and when the content reaches its top or its bottom.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);

        void onScrollTop();

        void onScrollBottom();
    }

    private OnScrollChangedListener onScrollChangedListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // With no listener set, scrolling only does the normal ScrollView work.
        if (onScrollChangedListener == null) {
            return;
        }
        onScrollChangedListener.onScrollChanged(x, y, oldX, oldY);
        if (y <= 0) {
            onScrollChangedListener.onScrollTop();
        } else if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Bottom is reached when the visible window covers the child's last pixel. Example: a
            // child 2000 tall in an 800 tall view reaches it at y = 1200.
            if (y + getHeight() >= child.getMeasuredHeight()) {
                onScrollChangedListener.onScrollBottom();
            }
        }
    }
}
