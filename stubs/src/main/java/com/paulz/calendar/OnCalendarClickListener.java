// Stand-in for the paulz calendar's OnCalendarClickListener: a day picked, the shown week/page changed, the shown
// month changed (months 0-11 as in java.util.Calendar).
package com.paulz.calendar;

public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);

    void onMonthChange(int year, int month, int day);
}
