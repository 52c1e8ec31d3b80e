/*
 * Passes every layout pass of a RelativeLayout on to one registered SoftKeyboardListener;
 * measuring and size changes only defer to the superclass.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExRelativeLayout extends RelativeLayout {

    public ExRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The listener is called with no null check, so setSoftKeyboardListener must run before
        // the first layout pass; it fires on every pass, whether or not anything changed.
        softKeyboardListener.onSoftKeyboardChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private SoftKeyboardListener softKeyboardListener;

    public interface SoftKeyboardListener {
        public void onSoftKeyboardChanged();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setSoftKeyboardListener(SoftKeyboardListener listener) {
        softKeyboardListener = listener;
    }
}
