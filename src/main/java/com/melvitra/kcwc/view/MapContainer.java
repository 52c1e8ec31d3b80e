/*
 * Hosts a map inside a ScrollView. While a gesture is in progress it asks the ScrollView set
 * through setScrollView not to intercept touches, and lifts that request on ACTION_UP, so drags
 * reach the map instead of scrolling the page. setScrollView must be called before any touch
 * arrives, because interception uses the field directly.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapContainer extends RelativeLayout {


    private ScrollView scrollView = null;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /*如果想让滑动的点不是地图，而是在地图上面或者下面的组件，可在此方法判断一下。
    * 比如判断当y坐标大于地图顶部而小于mapBottom（地图到顶部的距离+地图高度）的时候，禁止拦截，
    * 否则允许拦截。
    */
    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Only ACTION_UP gives scrolling back to the ScrollView; every other action, including
        // DOWN and MOVE, keeps it blocked.
        if (ev.getAction()==ev.ACTION_UP)

            scrollView.requestDisallowInterceptTouchEvent(false);

        else

            scrollView.requestDisallowInterceptTouchEvent(true);

        // Returning false never claims the gesture here, so children such as the map still get
        // every event.
        return false;

    }



    @Override

    public boolean onTouchEvent(MotionEvent event) {

        // Consuming every event that reaches this view keeps the rest of the gesture delivered
        // here rather than passed to the parent.
        return true;

    }

}
