/*
 * Static helpers: a throwable's stack trace as text, a temp folder on external storage,
 * time-stamped random names and the device serial.
 */
package com.zero.zerolib.util;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class BaseUtil {
    /**
     * One shared Random supplies every name suffix.
     */
    private static final Random RANDOM = new Random();

    public static String stackTraceToString(Throwable t) {
        // A null throwable gives an empty string.
        if (t == null) return "";
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** zerolib/temp on external storage, created if missing. */
    public static String getZerolibTempDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zerolib/temp");
        // The path is returned whether or not mkdirs succeeded.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A time-stamped name with a random suffix, e.g. 20180601123045123-4821. */
    public static String generateRandomName() {
        // The suffix is 1000 plus 0–8999, so it always has four digits; names made in the same
        // millisecond differ only in that random part.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + "-" + (1000 + RANDOM.nextInt(9000));
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        String serial = Build.SERIAL;
        // A null or empty serial becomes "unknown"; Build.SERIAL is deprecated, hence the
        // suppression above.
        return serial == null || serial.isEmpty() ? "unknown" : serial;
    }
}
