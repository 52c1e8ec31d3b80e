/*
 * Builds one TextView tab per page from the adapter's titles into a horizontal LinearLayout inside
 * this scroll view, and draws the underline, the sliding indicator and the dividers itself.
 * setViewPager must come first. It hooks a page listener, whose swipe position and offset drive
 * both the strip's scrolling and the indicator's place. It also hooks an adapter observer that
 * rebuilds the tabs whenever the adapter reports a change. Styling setters store a value and then
 * either restyle every tab through updateTabStyles or just redraw.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A tap selects
 * the page; the selected tab gets the selected text colour and an indicator line under it. Sizes
 * set through the setters are in dp (text size in sp). Indicator mode 0 spans the whole tab, mode 2
 * only the width of the tab's text.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public static final int INDICATOR_MODE_TAB = 0;
    public static final int INDICATOR_MODE_TEXT = 2;

    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager pager;
    private int currentPosition;
    /**
     * Fraction, from 0 up to below 1, of the swipe from currentPosition toward the next page;
     * onDraw blends the two tabs' indicator bounds by it.
     */
    private float currentPositionOffset;

    private boolean shouldExpand;
    private int indicatorColor = 0xFF2196F3;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int tabTextSize = 14;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF2196F3;
    private int indicatorMode = INDICATOR_MODE_TAB;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Skips scrolling for a position that has no tab; the redraw still happens, and onDraw
            // clamps the position itself.
            if (position < tabsContainer.getChildCount()) {
                // Passing the swiped part of the current tab's width makes the strip follow the
                // swipe smoothly instead of jumping from tab to tab.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only the text colours change here; the indicator follows onPageScrolled.
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }
    };

    /** Pages added to the adapter later (a road book's stops in DakaDialogFragment) get their tabs too. */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    /**
     * The adapter the observer is registered on, kept so it can be unregistered when a different
     * adapter arrives.
     */
    private PagerAdapter observedAdapter;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport lets the tab row stretch to the strip's width, so expanded tabs have room
        // to share; turning will-not-draw off makes onDraw run for the lines.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        dividerWidth = dp(1);
        tabPadding = dp(24);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates the result to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first keeps a repeated call on the same pager from registering the listener
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // The observer moves only when the adapter differs, so repeated calls with the same
        // adapter register it once.
        if (observedAdapter != pager.getAdapter()) {
            if (observedAdapter != null) {
                observedAdapter.unregisterDataSetObserver(adapterObserver);
            }
            observedAdapter = pager.getAdapter();
            observedAdapter.registerDataSetObserver(adapterObserver);
        }
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        // Reads the pager's adapter, so it needs setViewPager to have run. Every tab is discarded
        // and recreated, and a null title becomes an empty tab.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // Each tab captures its own position; a tap changes the page, and the page
                    // listener then restyles the tabs and moves the indicator.
                    pager.setCurrentItem(position);
                }
            }
        });
        // Zero width with weight 1 shares the row evenly; otherwise tabs wrap their text, and the
        // row may scroll.
        tabsContainer.addView(tab, position, shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        // Reads the selected tab from the pager rather than currentPosition, so the text colour
        // follows the pager's selected page while the indicator follows the swipe.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            // Expanded tabs share the strip's width evenly, so they take no side padding of their own.
            v.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
                tab.setTextColor(i == selected ? selectedTabTextColor : tabTextColor);
            }
            // Layout params are rewritten on every call, so setShouldExpand also switches tabs
            // that already exist.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            if (shouldExpand) {
                lp.width = 0;
                lp.weight = 1.0f;
            } else {
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
            v.setLayoutParams(lp);
        }
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // Centres the child in the strip. A child at left 400, width 200, with offset 0 in a strip
        // 1080 wide gives 400 - 440 = -40, which is clamped to 0.
        int target = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    /** Left and right of the indicator under the tab at position. */
    private float[] indicatorBounds(int position) {
        View tab = tabsContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        // In text mode the bar is centred on the tab and is as wide as the title measured with the
        // tab's own paint.
        if (indicatorMode == INDICATOR_MODE_TEXT && tab instanceof TextView) {
            TextView tv = (TextView) tab;
            float textWidth = tv.getPaint().measureText(tv.getText().toString());
            float center = (left + right) / 2f;
            left = center - textWidth / 2f;
            right = center + textWidth / 2f;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        // The canvas is already shifted by the scroll, so tab coordinates are used as they are;
        // the underline spans the whole tab row.
        int height = getHeight();
        if (underlineHeight > 0) {
            rectPaint.setColor(underlineColor);
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        }
        // Clamping keeps the lookup inside the tab list when currentPosition is past the last tab.
        int position = Math.min(currentPosition, count - 1);
        float[] bounds = indicatorBounds(position);
        // Blends linearly toward the next tab. At offset 0.25, going from left 0, right 200 to
        // left 200, right 360, the bar spans 50 to 240. The last tab has no next one, so it is
        // never blended.
        if (currentPositionOffset > 0f && position < count - 1) {
            float[] next = indicatorBounds(position + 1);
            bounds[0] = currentPositionOffset * next[0] + (1f - currentPositionOffset) * bounds[0];
            bounds[1] = currentPositionOffset * next[1] + (1f - currentPositionOffset) * bounds[1];
        }
        if (indicatorHeight > 0) {
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(bounds[0], height - indicatorHeight, bounds[1], height, rectPaint);
        }
        dividerPaint.setColor(dividerColor);
        // A divider sits at the right edge of every tab except the last, inset by dividerPadding
        // at top and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setDividerPaddingTopBottom(int dpValue) {
        this.dividerPadding = dp(dpValue);
        invalidate();
    }

    public void setUnderlineHeight(int dpValue) {
        this.underlineHeight = dp(dpValue);
        invalidate();
    }

    public void setUnderlineColor(int color) {
        this.underlineColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int dpValue) {
        this.indicatorHeight = dp(dpValue);
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /**
     * A redraw is enough here, because onDraw computes the bounds each time.
     */
    public void setIndicatorMode(int mode) {
        this.indicatorMode = mode;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        this.tabTextSize = sp;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.tabTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTabTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int dpValue) {
        this.tabPadding = dp(dpValue);
        updateTabStyles();
    }
}
