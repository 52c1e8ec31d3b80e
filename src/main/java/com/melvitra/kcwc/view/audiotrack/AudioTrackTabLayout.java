/*
 * Builds one TextView tab per page of a ViewPager, reached through a ViewPagerHelper, and draws an
 * orange indicator bar under the tabs. The tabs are built once, from the count and titles at the
 * moment setViewPager is called. An inner pager listener records the scroll position and fraction
 * for onDraw, restyles the tabs when a page is selected, and forwards every event to the optional
 * outside listener. Tapping a tab asks the helper to move the pager, and the events that follow go
 * through the same styling path.
 */
package com.melvitra.kcwc.view.audiotrack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page title of a ViewPager: the current tab is larger, bold and underlined
 * by a bar that follows the swipe; tapping a tab shows its page. Page changes are passed on to
 * the listener of setOnPageChangeListener.
 */
public class AudioTrackTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF737373;

    private ViewPagerHelper helper;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition;
    private float positionOffset;

    /**
     * Held in a field so that this one instance is the listener registered with the pager. The
     * outside listener receives events only through it.
     */
    private final ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // position is the left page of the visible pair, and offset is its 0–1 fraction toward
            // the next page. onDraw uses both to slide the bar.
            currentPosition = position;
            positionOffset = offset;
            invalidate();
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, offset, offsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public AudioTrackTabLayout(Context context) {
        this(context, null);
    }

    public AudioTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // LinearLayout skips onDraw by default; without this call the indicator would never be
        // drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFFFF7F2C);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPagerHelper helper) {
        this.helper = helper;
        // Registers the listener before building the tabs, so scroll and selection events from
        // then on update this row.
        helper.addOnPageChangeListener(pagerListener);
        buildTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private void buildTabs() {
        removeAllViews();
        int count = helper.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(helper.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Reads the current page after building, so the styles and indicator start on that page
        // with no partial offset.
        currentPosition = helper.getCurrentItem();
        positionOffset = 0;
        updateTabStyles(currentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 15);
            // Fake bold thickens the stroke on the tab's own Paint instead of switching the
            // typeface.
            tab.getPaint().setFakeBoldText(isSelected);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when there are no tabs or the position is past the last tab, so the
        // getChildAt call below never returns null.
        if (getChildCount() == 0 || currentPosition >= getChildCount()) {
            return;
        }
        View current = getChildAt(currentPosition);
        float center = (current.getLeft() + current.getRight()) / 2f;
        if (positionOffset > 0 && currentPosition + 1 < getChildCount()) {
            View next = getChildAt(currentPosition + 1);
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            // Interpolates between the two tab centres. For example, centres at 50 and 150 with an
            // offset of 0.25 put the bar at 75.
            center += (nextCenter - center) * positionOffset;
        }
        float halfWidth = dp(10);
        float bottom = getHeight() - dp(4);
        // The bar is 20 dp wide and 3 dp tall, and its bottom sits 4 dp above the view's bottom
        // edge.
        canvas.drawRect(center - halfWidth, bottom - dp(3), center + halfWidth, bottom, indicatorPaint);
    }
}
