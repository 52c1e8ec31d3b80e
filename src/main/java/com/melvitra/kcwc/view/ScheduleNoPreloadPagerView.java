/*
 * Pager that answers the schedule-scroll query by asking a tagged view inside its child at index
 * 0. It also passes focus moves to its focus-change listener. It can read a child's page position
 * from that child's layout params through reflection.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

import java.lang.reflect.Field;

public class ScheduleNoPreloadPagerView extends NoPreloadViewPager implements com.paulz.calendar.schedule.ScheduleScrollable {
    public ScheduleNoPreloadPagerView(Context context) {
        super(context);
        init();
    }

    public ScheduleNoPreloadPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    /**
     * 获取当前Child的position
     */
    Field positionField;

    /**
     * Looks up a field named position on the layout params' class and caches it on first use, so
     * later calls assume every child's params share that class. Any failure, such as the field not
     * existing, prints the trace and returns -1.
     */
    public int getChildPosition(View v) {
        ViewGroup.LayoutParams vp = v.getLayoutParams();
        try {
            if (positionField == null) {
                positionField = vp.getClass().getDeclaredField("position");
                positionField.setAccessible(true);
            }
            return positionField.getInt(vp);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the child at index 0 in child order, or null when the pager has none.
     */
    private View getFirstDrawingChild() {
        if (getChildCount() > 0)
            return getChildAt(0);
        return null;
    }

    @Override
    public void requestChildFocus(View child, View focus) {
        //每次指定focus更改时调用
        super.requestChildFocus(child, focus);
        // Calls the listener twice: first with the containing child and false, then with the
        // focused view and true.
        if (getOnFocusChangeListener() != null) {
            getOnFocusChangeListener().onFocusChange(child, false);
            getOnFocusChangeListener().onFocusChange(focus, true);
        }
    }

    /**
     * Delegates to the tagged nested scroll child of the first page, true if there is none.
     */
    @Override
    public boolean isScrollTop() {
        View child = getFirstDrawingChild();
        if (child == null)
            return true;
        // The tag is looked up through its string resource, so the inner scrollable must carry
        // that same string as its tag.
        View calendarScheduleRecyc = child.findViewWithTag(getResources().getString(R.string.calendar_nested_scroll_child_tag));
        if (calendarScheduleRecyc instanceof com.paulz.calendar.schedule.ScheduleScrollable) {
            return ((com.paulz.calendar.schedule.ScheduleScrollable) calendarScheduleRecyc).isScrollTop();
        }
        return true;
    }

}
