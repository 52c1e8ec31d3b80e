package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The content pager of the main tabs. It keeps only the neighbouring pages alive (the fewest a
 * ViewPager allows), so that pages load their data when they are shown through the fragments' user
 * visible hint. Swiping can be turned off with setScroll(false).
 */
public class NoPreloadViewPager extends ViewPager {

    /** The page listener under the name the screens use. */
    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private boolean scrollable = true;

    public NoPreloadViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }

    public void setScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }
}
