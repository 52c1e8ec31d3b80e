// Stand-in for the paulz calendar's schedule content contract: whether the content is scrolled to its top, so the
// ScheduleLayout may take a downward drag to open the month view.
package com.paulz.calendar.schedule;

public interface ScheduleScrollable {
    boolean isScrollTop();
}
