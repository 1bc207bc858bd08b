package com.quamevik.baselibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the server's forms: days as yyyy-MM-dd, times as
 * yyyy-MM-dd HH:mm:ss, in the device's time zone.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String pattern, String text) throws ParseException {
        if (text == null) {
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    public static String formatToday() {
        return format(DAY, new Date());
    }

    public static String formatDate(Date date) {
        return format(DAY, date);
    }

    public static String formatYearMonth(Date date) {
        return format("yyyy-MM", date);
    }

    public static String formatCurrentTime() {
        return format(DATE_TIME, new Date());
    }

    /**
     * "2019-05-01 08:30:15" gives "2019-05-01 08:30"; text in another form is returned as it is.
     */
    public static String formatMinuteTime(String dateTime) {
        try {
            return format("yyyy-MM-dd HH:mm", parse(DATE_TIME, dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /**
     * A time today shows as HH:mm, one in this year as MM-dd HH:mm, an older one as yyyy-MM-dd.
     */
    public static String formatSmartDateString(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Date date = time.getTime();
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            return format(DAY, date);
        }
        if (now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            return format("HH:mm", date);
        }
        return format("MM-dd HH:mm", date);
    }

    /**
     * Millis of a yyyy-MM-dd HH:mm:ss time, or 0 when the text is no such time.
     */
    public static long parseDateTimeToMillis(String dateTime) {
        try {
            return parse(DATE_TIME, dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Millis of the start of a yyyy-MM-dd day (month and day may be unpadded).
     *
     * @throws IllegalArgumentException when the text is no such day
     */
    public static long parseDayMillisOrFail(String day) {
        try {
            return parse(DAY, day).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a day: " + day, e);
        }
    }

    /**
     * The yyyy-MM-dd day as a Date, or null when the text is no such day.
     */
    public static Date parseDayToDate(String day) {
        try {
            return parse(DAY, day);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isSameMonth(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }
}
