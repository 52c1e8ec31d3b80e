/*
 * Turns server time strings into epoch milliseconds with toMillis and renders them back through
 * the private format helper with a fixed pattern. toMillis reads digit strings as seconds or
 * milliseconds, and otherwise tries PATTERNS in order with strict parsing in the device's default
 * time zone. Because format returns "" for any value of 0 or below, an unreadable input flows
 * through as 0 and ends up as empty text. The relative-time and countdown texts compare against
 * System.currentTimeMillis at the moment they are called.
 */
package com.melvitra.kcwc.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parses and formats the server's times. A time is either a Unix time in seconds (or in ms, 13
 * digits) or a text such as "2019-03-01 09:30:00", "2019-03-01 09:30" or "2019-03-01". A time that
 * cannot be read parses to 0 and formats to "".
 */
public class DateUtil {

    /**
     * Order matters because SimpleDateFormat.parse accepts a match on a leading part of the text:
     * the longer patterns come first, otherwise "2019-03-01 09:30:00" would match "yyyy-MM-dd" and
     * lose its time. A text too short for a pattern fails it, so "2019-03" falls through every
     * earlier pattern to "yyyy-MM".
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd", "yyyy.MM.dd HH:mm", "yyyy.MM.dd", "yyyy-MM", "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日"
    };

    /**
     * Index 0 is Sunday, matching what getWeekIndex returns.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ------------------------------------------------------------------ parsing

    /** The time in ms; 0 when it cannot be read. */
    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String t = time.trim();
        // Only strings made entirely of digits take this path; a sign, decimal point or inner
        // space sends the text on to the patterns.
        if (t.matches("\\d+")) {
            try {
                long v = Long.parseLong(t);
                // Thirteen or more digits are taken as ms and fewer as seconds: "1551403800"
                // becomes 1551403800000, while "1551403800000" is kept as it is.
                return t.length() >= 13 ? v : v * 1000L;
            } catch (NumberFormatException e) {
                // Digit strings too long for a long end up here and read as 0.
                return 0;
            }
        }
        for (String pattern : PATTERNS) {
            // SimpleDateFormat is not thread-safe, so a new formatter is built for each attempt,
            // and it parses in the device's default time zone.
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 or 31 February instead
            // of rolling them over into the next month.
            f.setLenient(false);
            try {
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    public static long toTimeMillis(String time) {
        return toMillis(time);
    }

    public static long parseTimeMillis(String time) {
        return toMillis(time);
    }

    public static long parseToMillis(String time) {
        return toMillis(time);
    }

    public static long parseDateTime(String time) {
        return toMillis(time);
    }

    public static long parseTime(String time) {
        return toMillis(time);
    }

    /** The time as a Date; the epoch when it cannot be read. */
    public static Date parseDate(String time) {
        return new Date(toMillis(time));
    }

    public static long dateToMillis(String time) {
        return toMillis(time);
    }

    public static long toTimestamp(String time) {
        return toMillis(time);
    }

    /** The time parsed with {@code pattern}; the epoch when it does not match. */
    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return new Date(0);
        }
        try {
            // Unlike toMillis, this keeps SimpleDateFormat's default leniency and does not accept
            // digit timestamps.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** The Unix time in seconds, as text; "" when it cannot be read. */
    public static String toTimeStamp(String time) {
        long ms = toMillis(time);
        // Dividing by 1000 drops any sub-second part: 1551403800999 ms gives "1551403800".
        return ms <= 0 ? "" : String.valueOf(ms / 1000);
    }

    /** The time as "yyyy-MM-dd HH:mm:ss", as the server takes it. */
    public static String toDateText(String time) {
        return format(toMillis(time), "yyyy-MM-dd HH:mm:ss");
    }

    // ------------------------------------------------------------------ formatting

    private static String format(long ms, String pattern) {
        // Each formatting method ends here; the epoch itself and any negative value give "", which
        // is how unreadable input shows as blank.
        return ms <= 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** "2019-03-01". */
    public static String formatDate(String time) {
        return format(toMillis(time), "yyyy-MM-dd");
    }

    public static String formatDate(Date date) {
        return date == null ? "" : format(date.getTime(), "yyyy-MM-dd");
    }

    public static String formatDate(long ms) {
        return format(ms, "yyyy-MM-dd");
    }

    public static String getDateString(long ms) {
        return format(ms, "yyyy-MM-dd");
    }

    /** "2019-03-01 09:30". */
    public static String formatDateTime(long ms) {
        return format(ms, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(String time) {
        return formatDateTime(toMillis(time));
    }

    /** "03-01 09:30". */
    public static String formatTime(String time) {
        return formatTime(toMillis(time));
    }

    public static String formatTime(long ms) {
        return format(ms, "MM-dd HH:mm");
    }

    /** "2019-03". */
    public static String formatMonth(long ms) {
        return format(ms, "yyyy-MM");
    }

    /** "2019年03月". */
    public static String formatYearMonth(long ms) {
        return format(ms, "yyyy年MM月");
    }

    /** "03月01日 09:30". */
    public static String formatOpenTime(String time) {
        return format(toMillis(time), "MM月dd日 HH:mm");
    }

    /** "2019.03.01-2019.03.31". */
    public static String formatDateRange(String begin, String end) {
        // Each side goes blank on its own, so an unreadable end gives "2019.03.01-".
        return format(toMillis(begin), "yyyy.MM.dd") + "-" + format(toMillis(end), "yyyy.MM.dd");
    }

    public static String formatRange(String begin, String end) {
        return formatDateRange(begin, end);
    }

    public static String formatPeriod(String begin, String end) {
        return formatDateRange(begin, end);
    }

    /** How long ago: "刚刚", "5分钟前", "3小时前", "2天前", then the date. */
    public static String formatUpdateTime(String time) {
        long ms = toMillis(time);
        if (ms <= 0) {
            return "";
        }
        // A time in the future gives a negative diff, which falls into the first branch.
        long diff = System.currentTimeMillis() - ms;
        if (diff < 60_000L) {
            return "刚刚";
        } else if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        } else if (diff < 86_400_000L) {
            // Counts are truncated: 90 minutes (5,400,000 ms) gives 5,400,000 / 3,600,000 = 1
            // hour, and 23h59m is still shown in hours.
            return diff / 3_600_000L + "小时前";
        } else if (diff < 7 * 86_400_000L) {
            return diff / 86_400_000L + "天前";
        }
        // From seven days on, the plain date is shown instead of a count.
        return format(ms, "yyyy-MM-dd");
    }

    public static String formatListTime(String time) {
        return formatUpdateTime(time);
    }

    public static String formatCommentTime(String time) {
        return formatUpdateTime(time);
    }

    /** 0 for Sunday to 6 for Saturday. */
    public static int getWeekIndex(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
        // WEEK_NAMES index, taken in the default time zone.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getWeekName(int index) {
        // The double modulo maps any int, negatives included, into 0..6: -1 gives 6 and 8 gives 1.
        return WEEK_NAMES[((index % 7) + 7) % 7];
    }

    // ------------------------------------------------------------------ spans

    /** The time left until {@code end} ("3天5小时", "5小时20分"), coloured; "" when it has passed. */
    public static SpannableString buildCountdownSpan(String end, int color) {
        // An unreadable end reads as 0, which makes left negative and the result empty.
        long left = toMillis(end) - System.currentTimeMillis();
        if (left <= 0) {
            return new SpannableString("");
        }
        long days = left / 86_400_000L;
        // For left = 278,400,000 ms: days = 3, the remainder 19,200,000 gives hours = 5, and
        // 1,200,000 left over gives minutes = 20, shown with days and hours only. Under one day,
        // minutes take the place of days.
        long hours = left % 86_400_000L / 3_600_000L;
        long minutes = left % 3_600_000L / 60_000L;
        String text = days > 0 ? days + "天" + hours + "小时" : hours + "小时" + minutes + "分";
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /** "03.01-03.31" with the dates coloured; null when the begin time cannot be read. */
    public static SpannableString buildDateRangeSpan(String begin, String end, int color) {
        long b = toMillis(begin);
        if (b <= 0) {
            return null;
        }
        long e = toMillis(end);
        // An unreadable end drops the "-" and the second date, leaving only the begin date.
        String text = format(b, "MM.dd") + (e > 0 ? "-" + format(e, "MM.dd") : "");
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
