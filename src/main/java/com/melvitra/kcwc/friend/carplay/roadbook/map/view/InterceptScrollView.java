/*
 * NestedScrollView that lets certain children keep their touch gestures. At inflation it collects
 * the children of its single root child whose tag reads black, ignoring case. On each ACTION_DOWN
 * it declines both to intercept and to handle the touch when the point falls inside any of them.
 * Touches elsewhere and all other events go to the normal scrolling code. The screen offset is
 * computed on the first down event and shared by both touch methods.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class InterceptScrollView extends NestedScrollView {

    /**
     * Filled only in onFinishInflate, so views added or retagged later are not checked.
     */
    final ArrayList<View> blackViews = new ArrayList<>();

    private final String blackTag = "black";

    Point screenOffset;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 遍历所有带tag的child
        if (getChildCount() == 0) {
            return;
        }
        // Only the direct children of the first child are scanned; deeper descendants are not.
        View child = getChildAt(0);
        if (!(child instanceof ViewGroup)) {
            return;
        }
        ViewGroup rootView = (ViewGroup) child;
        if (rootView.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View grandChild = rootView.getChildAt(i);
            if (grandChild.getTag() == null || !blackTag.equalsIgnoreCase(grandChild.getTag().toString())) {
                continue;
            }
            blackViews.add(grandChild);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 判断当前点击位置是否在任意一个black上
            if (screenOffset == null) {
                screenOffset = new Point();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // 偏移量，如果不偏移，那么Rect在坐标系的原点(0,0)
                screenOffset.set(-rect.left, -rect.top);
            }

            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Returning false on the down event means this view does not take the gesture, so it
            // stays with the touched child.
            if (!isOutsideBlackViews(screenOffset, x, y)) {
                return false;
            }
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 判断当前点击位置是否在任意一个black上
            if (screenOffset == null) {
                screenOffset = new Point();
                Rect rect = new Rect();
                getGlobalVisibleRect(rect);
                // 偏移量，如果不偏移，那么Rect在坐标系的原点(0,0)
                screenOffset.set(-rect.left, -rect.top);
            }

            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Not intercepting lets the black view under the finger receive the down event and the
            // events that follow.
            if (!isOutsideBlackViews(screenOffset, x, y)) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Moves each black view's global rect into this view's coordinates and tests the touch point.
     * Example: with this view at global top 200, the offset is (0, -200). A black view spanning
     * global y 300 to 600 becomes 100 to 400, so a touch at local y 150 is inside and the method
     * returns false.
     */
    private boolean isOutsideBlackViews(Point offset, int x, int y) {
        Rect rect = new Rect();
        for (View blackView : blackViews) {
            // Views with no visible area on screen are skipped.
            if (!blackView.getGlobalVisibleRect(rect)) {
                continue;
            }
            // 偏移
            rect.offset(offset.x, offset.y);
            if (rect.contains(x, y)) {
                ToastUtil.log("空白",x,y);
                return false;
            }
        }
        return true;
    }

}
