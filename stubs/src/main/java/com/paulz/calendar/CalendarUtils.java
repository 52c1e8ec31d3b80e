// Stand-in for the paulz calendar's CalendarUtils: month titles and day arithmetic.
package com.paulz.calendar;

import java.util.Calendar;

public class CalendarUtils {
    /** "1月" ... "12月" for java.util.Calendar months 0-11. */
    public static String getMonthName(int month) {
        return (month + 1) + "月";
    }

    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the 1st, 0 = Sunday. */
    public static int getFirstDayWeek(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
