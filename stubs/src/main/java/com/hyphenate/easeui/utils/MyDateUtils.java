// Stand-in for the app's EaseUI module class MyDateUtils: human-friendly time stamps.
package com.hyphenate.easeui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss"};

    /**
     * A time given as unix seconds, milliseconds or a "yyyy-MM-dd HH:mm:ss" text, shown to the minute:
     * "刚刚", "5分钟前", "3小时前", "昨天 08:30", "06-01 08:30" or "2018-06-01 08:30". Unreadable text is returned as is.
     */
    public static String getTimestampMinString(String time) {
        Date date = parse(time);
        if (date == null) return time == null ? "" : time;
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < 60_000L) return "刚刚";
        if (diff >= 0 && diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff >= 0 && diff < 86_400_000L && isSameDay(date, new Date())) return diff / 3_600_000L + "小时前";
        return getTimestampString(date);
    }

    /** "今天 08:30", "昨天 08:30", "06-01 08:30" within this year, else "2018-06-01 08:30". */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (isSameDay(date, now.getTime())) return "今天 " + hm;
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(date, yesterday.getTime())) return "昨天 " + hm;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    private static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    private static Date parse(String time) {
        if (time == null) return null;
        String t = time.trim();
        if (t.isEmpty()) return null;
        if (t.matches("\\d+")) {
            long v = Long.parseLong(t);
            return new Date(v < 100_000_000_000L ? v * 1000L : v);
        }
        for (String p : PATTERNS) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
