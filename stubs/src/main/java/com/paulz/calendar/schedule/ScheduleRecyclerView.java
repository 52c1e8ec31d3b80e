// Stand-in for the paulz calendar's ScheduleRecyclerView: a RecyclerView that tells ScheduleLayout whether it is at its top.
package com.paulz.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScheduleRecyclerView extends RecyclerView implements ScheduleScrollable {
    public ScheduleRecyclerView(Context context) {
        this(context, null);
    }

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isScrollTop() {
        return !canScrollVertically(-1);
    }
}
