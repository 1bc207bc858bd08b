/*
 * Formats a chat message's timestamp in seconds into a label that gives more of the date the
 * further the message lies from the current day.
 */
package com.valvator.doctor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DoctorTimes {

    /**
     * Time label above a chat message, from its timestamp in seconds: "HH:mm" today,
     * "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getChatTimeStr(long timeStamp) {
        // The timestamp is in seconds, but Date needs milliseconds.
        Date date = new Date(timeStamp * 1000);
        Calendar msg = Calendar.getInstance();
        msg.setTime(date);
        Calendar now = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day also rolls the year: on 1 January, yesterday is 31 December of last
        // year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        // Yesterday is checked first because it may fall in the previous year, and the next branch
        // would then show it with a full date.
        if (msg.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && msg.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (msg.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (msg.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
