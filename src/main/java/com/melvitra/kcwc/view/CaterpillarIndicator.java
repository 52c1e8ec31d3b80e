/*
 * Builds a row of equal-width title views for a ViewPager and draws an indicator line under them.
 * bind attaches this view as the pager's page-change listener, rebuilds the titles, and reports
 * the starting position. Scroll callbacks store the position and fraction that onDraw uses to
 * stretch the line. Selection callbacks recolour the titles and notify whichever of the two
 * listener types was supplied.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal-width page titles bound to a ViewPager, with an indicator line that stretches
 * toward the next title while the pager is dragged (a caterpillar's step) and settles under the
 * selected one. Titles come from the given list, or from the adapter's page titles when it is null.
 */
public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    /** Told when a title is selected. The screens use one of three method names; all are called. */
    public interface OnIndicatorSelectListener {
        /**
         * Default bodies let a screen implement only the one callback name it uses. notifySelected
         * calls all three in turn.
         */
        default void onIndicatorSelect(int position) {
        }

        default void onSelect(int position) {
        }

        default void onSelected(int position) {
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnIndicatorSelectListener indicatorSelectListener;
    private OnPageSelectedListener pageSelectedListener;
    /**
     * This is the index whose title is coloured as selected. It is set by bind and onPageSelected.
     */
    private int selectedPosition;
    /**
     * This field and scrollOffset are the pager's latest onPageScrolled values. onDraw places the
     * line from these, not from the selected position.
     */
    private int scrollPosition;
    private float scrollOffset;
    private int textColorNormal = 0xFF666666;
    private int textColorSelected = 0xFF2196F3;
    private int indicatorColor = 0xFF2196F3;
    private int indicatorHeight;
    private int indicatorWidth;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = dp(2);
        indicatorWidth = dp(20);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        // The line always takes the selected text colour, so changing one changes both.
        this.indicatorColor = color;
        updateTitles();
    }

    /**
     * The two overloads differ only in the listener type, and each sets just its own field. A
     * later bind with the other type does not clear the listener set earlier.
     */
    public void bindViewPager(int position, List<? extends CharSequence> titles, ViewPager pager,
                              OnIndicatorSelectListener listener) {
        this.indicatorSelectListener = listener;
        bind(position, titles, pager);
    }

    public void bindViewPager(int position, List<? extends CharSequence> titles, ViewPager pager,
                              OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
        bind(position, titles, pager);
    }

    public void init(int position, List<? extends CharSequence> titles, ViewPager pager,
                     OnIndicatorSelectListener listener) {
        bindViewPager(position, titles, pager, listener);
    }

    private void bind(int position, List<? extends CharSequence> titles, ViewPager pager) {
        this.viewPager = pager;
        // Removing the listener before adding it keeps repeated binds from registering this view
        // twice on the same pager.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A non-null titles list decides the count even if it differs from the adapter's page
        // count. Null titles from either source show as empty text.
        int count = titles != null ? titles.size() : (adapter == null ? 0 : adapter.getCount());
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles.get(i) : adapter.getPageTitle(i);
            addTitle(i, title == null ? "" : title);
        }
        selectedPosition = position;
        scrollPosition = position;
        scrollOffset = 0f;
        // The pager is moved only when it has an adapter and the position is within its page
        // count. Either way, the position is recorded and reported to the listeners.
        if (adapter != null && position < adapter.getCount() && pager.getCurrentItem() != position) {
            pager.setCurrentItem(position, false);
        }
        updateTitles();
        notifySelected(position);
    }

    private void addTitle(final int position, CharSequence title) {
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    // Scrolls the pager to the tapped page; the selection then arrives through
                    // onPageSelected.
                    viewPager.setCurrentItem(position);
                }
            }
        });
        // A zero width with weight 1 gives every title the same share of the row, which matches
        // the tabWidth that onDraw computes.
        addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTitles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selectedPosition ? textColorSelected : textColorNormal);
            }
        }
        invalidate();
    }

    private void notifySelected(int position) {
        if (indicatorSelectListener != null) {
            indicatorSelectListener.onIndicatorSelect(position);
            indicatorSelectListener.onSelect(position);
            indicatorSelectListener.onSelected(position);
        }
        if (pageSelectedListener != null) {
            pageSelectedListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Fired repeatedly while a drag or settle is in progress. Only a redraw is requested, and
        // the title colours do not change until onPageSelected.
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTitles();
        notifySelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) count;
        // Example: width 300 with 3 titles gives tabWidth 100. With scrollPosition 0 and
        // indicatorWidth 20, the line spans 40 to 60.
        float startCenter = tabWidth * scrollPosition + tabWidth / 2f;
        float left = startCenter - indicatorWidth / 2f;
        float right = startCenter + indicatorWidth / 2f;
        // The front edge moves in the first half of a drag, the back edge catches up in the second.
        if (scrollOffset > 0f) {
            // With an offset of 0.25, right grows by 50 to 110. With an offset of 0.75, right is
            // 160 and left moves 50 to 90. As the offset nears 1, the line reaches 140 to 160,
            // centred under the next title.
            if (scrollOffset < 0.5f) {
                right += tabWidth * scrollOffset * 2f;
            } else {
                right += tabWidth;
                left += tabWidth * (scrollOffset - 0.5f) * 2f;
            }
        }
        paint.setColor(indicatorColor);
        // The line sits on the bottom edge of this view and is indicatorHeight tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
    }
}
