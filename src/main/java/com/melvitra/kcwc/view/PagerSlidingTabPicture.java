package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the store business pages; the same strip as PagerSlidingTabStrip.
 */
public class PagerSlidingTabPicture extends PagerSlidingTabStrip {

    public PagerSlidingTabPicture(Context context) {
        super(context);
    }

    public PagerSlidingTabPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabPicture(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
