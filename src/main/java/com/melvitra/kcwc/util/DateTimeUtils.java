/*
 * Static helpers that turn date text into a Date or epoch milliseconds and back using
 * SimpleDateFormat patterns kept as constants. They also compute the time left until a "yyyy-MM-dd
 * HH:mm:ss" text and render it as days, hours, minutes and seconds, and they build day-start and
 * month-start texts. Parse failures are printed and turned into null, 0 or the unchanged input
 * instead of being thrown. formatDuration builds on remainingMillis, and reformatDate builds on
 * parseDate and formatDate.
 */
package com.melvitra.kcwc.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /** 默认日期格式 */
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd";
    /** 年月格式 */
    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";
    /** 精确到分钟的日期时间 */
    public static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    /** 完整的日期时间 */
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** 完整的日期时间（12小时制） */
    public static final String FORMAT_DATE_TIME_12 = "yyyy-MM-dd hh:mm:ss";

    /**
     * A single "M" leaves months unpadded, e.g. 2009.6.02.
     */
    public static final String FORMAT_DOT_DATE = "yyyy.M.dd";
    /** 日期 */
    public static final String FORMAT_DATE = "yyyy-MM-dd";

    public static final String FORMAT_SHORT_DATE = "yy-MM-dd";
    public static final String FORMAT_SLASH_SHORT_DATE = "yy/MM/dd";
    /** 毫秒/秒/分钟/小时/天 */
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * MILLIS_PER_DAY comes to 86,400,000, which still fits in an int.
     */
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    public static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    public static final SimpleDateFormat DATE_FORMATTER =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public static final SimpleDateFormat DATE_TIME_FORMATTER_12 =
            new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);

    /**
     * 把date格式的字符串进行格式化
     */
    public static Date parseDate(String dateStr, String format) {
        // Text that HtmlFontUtil.isBlankText reports as blank returns null without being parsed.
        if (HtmlFontUtil.isBlankText(dateStr)) {
            return null;
        }
        Date d = null;
        // Any exception, whether a parse failure or an invalid pattern, is printed and leaves d
        // null.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            d = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public static long parseTimeMillis(String text, String format) {
        Date date = parseDate(text, format);
        // Unparseable text gives 0, which cannot be told apart from the epoch itself.
        return date != null ? date.getTime() : 0;
    }

    public static String formatDate(Date date, String format) {
        return date != null ? new SimpleDateFormat(format).format(date) : "";
    }

    /**
     * 剩余多少时间（按照指定的格式）
     */
    public static long remainingMillis(String futureTime) {
        long future;
        try {
            // futureTime must match the "yyyy-MM-dd HH:mm:ss" pattern. The result is negative once
            // that time has passed, and 0 if parsing fails.
            future = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(futureTime).getTime();
            return future - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 剩余多少时间（按照指定的格式）
     */
    public static long remainingMillisWithFormat(String futureTime, String format) {
        // Like remainingMillis but with the caller's pattern and the default locale; only
        // ParseException is caught, so an invalid pattern or null text propagates.
        long future;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            future = sdf.parse(futureTime).getTime();
            return future - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 格式化剩余时间，返回“X天X小时X分X秒”格式
     */
    public static String formatDuration(String futureTime) {
        // Example: 90,061,000 ms gives d=1, h=1 (3,661,000 ms left after whole days), m=1 and s=1,
        // so "1天1小时1分1秒". Units that are zero are skipped, and a past or unparseable time yields
        // "" because no part is above 0.
        long l = remainingMillis(futureTime);

        int s = (int) (l % MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;
        int m = (int) (l % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        int h = (int) (l % MILLIS_PER_DAY) / MILLIS_PER_HOUR;
        int d = (int) (l / MILLIS_PER_DAY);
        StringBuilder sb = new StringBuilder();
        if (d > 0) {
            sb.append(d);
            sb.append("天");
        }
        if (h > 0) {
            sb.append(h);
            sb.append("小时");
        }
        if (m > 0) {
            sb.append(m);
            sb.append("分");
        }
        if (s > 0) {
            sb.append(s);
            sb.append("秒");
        }
        return sb.toString();
    }

    /**
     * 获取指定日期的起始时间
     */
    public static String formatDayStart(int year, int month, int day) {
        // month is zero-based as in Calendar, so formatDayStart(2009, 5, 2) gives "2009-06-02
        // 00:00:00".
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(year, month, day, 0, 0, 0);
        return formatDate(calendar.getTime(), FORMAT_DATE_TIME);
    }

    /**
     * 获取今日的日期起始时间
     */
    public static String todayStart() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return formatDate(calendar.getTime(), FORMAT_DATE_TIME);
    }

    /**
     * 获取上个月月初日期
     */
    public static String previousMonthStart(String text, String foramt) {
        // The month is shifted before the day is set to 1, so "2009-03-31" with "yyyy-MM-dd"
        // passes through 2009-02-28 and yields "2009-02-01"; the result uses the input pattern,
        // and unparseable text comes back unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat(foramt);
        try {
            long millis = sdf.parse(text).getTime();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            c.add(Calendar.MONTH, -1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            return sdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 获取下个月月初日期
     */
    public static String nextMonthStart(String text, String foramt) {
        // Same steps forward one month, e.g. "2009-12-15" gives "2010-01-01", crossing into the
        // next year.
        SimpleDateFormat sdf = new SimpleDateFormat(foramt);
        try {
            long millis = sdf.parse(text).getTime();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            return sdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 修改日期文本格式（输入和输出）
     */
    public static String reformatDate(String datetimeStr, String intFormat, String outFormat) {
        // When parsing fails, the original text is returned so callers always get something to
        // show.
        Date d = parseDate(datetimeStr, intFormat);
        if (d != null) {
            return formatDate(d, outFormat);
        }
        return datetimeStr;
    }

    public static String reformatDateTime(String datetimeStr, String outFormat) {
        return reformatDate(datetimeStr, FORMAT_DATE_TIME_12, outFormat);
    }

}
