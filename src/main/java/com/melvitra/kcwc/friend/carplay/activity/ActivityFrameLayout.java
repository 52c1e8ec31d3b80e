/*
 * A FrameLayout that, on every touch event it dispatches, asks its parent chain not to intercept
 * the gesture. It then passes the event on normally. Once a gesture starts here, scrolling or
 * paging ancestors do not take it over.
 */
package com.melvitra.kcwc.friend.carplay.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ActivityFrameLayout extends FrameLayout {
    public ActivityFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ActivityFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public ActivityFrameLayout(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * All four actions make the same request. ViewGroup clears the disallow flag when a new
     * gesture begins, so it is sent again on each event rather than once.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //container不允许滑动
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }

        // Children of this layout still get the event through normal FrameLayout dispatch; only
        // the ancestors' interception is affected.
        return super.dispatchTouchEvent(ev);
    }
}
