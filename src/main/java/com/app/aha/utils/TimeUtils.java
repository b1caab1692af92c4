package com.app.aha.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Server timestamps are UTC text such as "2022-09-13T03:58:03.033".
 */
public class TimeUtils {

    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Parses UTC text in the server's pattern into epoch milliseconds.
     */
    public static long convertUtcToDate(String utcText) throws ParseException {
        return utcFormat().parse(utcText).getTime();
    }

    /**
     * Format 6 is the server's UTC pattern, the "from" text of the status call; no other format
     * is used.
     */
    public static String convertReadableDate(long timeInMillis, int format) {
        switch (format) {
            case 6:
                return utcFormat().format(new Date(timeInMillis));
            default:
                throw new IllegalArgumentException("Unknown date format: " + format);
        }
    }

    public static Calendar getToday() {
        return Calendar.getInstance();
    }

    /**
     * Today's local date as "yyyy-MM-dd", the form the profile prompt stores and compares.
     */
    public static String getTodayAsString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(getToday().getTime());
    }
}
