/*
 * Lays the content out at full width and the menu children after its right edge, then reveals the
 * menu by scrolling the whole row left. Touches become drags once the horizontal move passes the
 * touch slop. On release the row opens fully or closes, depending on how far it is scrolled. The
 * Scroller animates opening and closing through computeScroll. The static openedLayout is shared
 * by every instance; opening one row or pressing another closes the row recorded there. closeMenu,
 * quickClose and onDetachedFromWindow clear that field when it points to this row.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content, full width, and whose other children form a menu
 * laid out to the right of it. Swiping left reveals the menu, swiping right or a tap elsewhere
 * closes it; only one row in the app stays open at a time.
 */
public class MySwipeMenuLayout extends ViewGroup {

    public interface SwipeMenuListener {
        void onOpen();

        void onClose();
    }

    /**
     * Shared by all instances in the process; holds the row currently open, or null.
     */
    private static MySwipeMenuLayout openedLayout;

    private final Scroller scroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private SwipeMenuListener swipeMenuListener;
    /**
     * Sum of the visible menu children's widths, set in each onMeasure; it is the largest scroll
     * offset.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /**
     * Kept so setOpened only tells the listener about real changes.
     */
    private boolean opened;

    public MySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public MySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Turning swipes off also snaps the row shut, so it cannot stay open without a way to
        // close it by swiping.
        if (!swipeEnable) {
            quickClose();
        }
    }

    public void setSwipeMenuListener(SwipeMenuListener listener) {
        this.swipeMenuListener = listener;
    }

    /** Opens the menu with an animation. */
    public void smoothExpand() {
        if (openedLayout != null && openedLayout != this) {
            openedLayout.closeMenu();
        }
        openedLayout = this;
        // Animates from the current offset to menuWidth over 200 ms; invalidate starts the
        // computeScroll steps.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, 200);
        invalidate();
        setOpened(true);
    }

    /** Closes the menu with an animation. */
    public void closeMenu() {
        if (openedLayout == this) {
            openedLayout = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
        setOpened(false);
    }

    public void close() {
        closeMenu();
    }

    /** Closes the menu at once, without an animation. */
    public void quickClose() {
        if (openedLayout == this) {
            openedLayout = null;
        }
        // Stops any running animation first, so computeScroll cannot scroll the row open again
        // after the jump.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        setOpened(false);
    }

    private void setOpened(boolean open) {
        if (opened == open) {
            return;
        }
        opened = open;
        if (swipeMenuListener != null) {
            if (open) {
                swipeMenuListener.onOpen();
            } else {
                swipeMenuListener.onClose();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content gets the parent's own specs, and its height becomes the row's height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // A menu child with no fixed width gets an unspecified width and takes its natural
            // size. Its height is forced to the content's. Example: menus 80 and 100 wide give
            // menuWidth 180.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width);
            menu.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // When the parent gives no width limit, the row is as wide as its content.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && getChildCount() > 0) {
            width = getChildAt(0).getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content fills the row's width, and each menu starts where the previous child
            // ended, off screen until the row scrolls.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                if (openedLayout != null && openedLayout != this) {
                    // A press in any other row closes the row that is open.
                    openedLayout.closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Only a mostly horizontal move beyond the slop is taken over; vertical moves stay
                // with the list. The parent is then told not to intercept, so it cannot take the
                // gesture back.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row's content closes the menu instead of clicking the content.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX() && Math.abs(ev.getRawX() - downX) < touchSlop) {
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which raises the scroll offset and
                // reveals more of the menu.
                float dx = lastX - ev.getRawX();
                lastX = ev.getRawX();
                if (!dragging && Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // The offset is clamped to 0..menuWidth, so the row cannot scroll past either
                    // end.
                    int target = (int) Math.max(0, Math.min(menuWidth, getScrollX() + dx));
                    scrollTo(target, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half the menu width the row opens, otherwise it closes. Example:
                    // menuWidth 180 opens from an offset of 91 or more.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's position and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row leaving the window must not stay recorded as the open one, or a later press
        // elsewhere would try to close it.
        if (openedLayout == this) {
            openedLayout = null;
        }
        super.onDetachedFromWindow();
    }
}
