/*
 * Formats a millisecond duration as mm:ss, or as kk:mm:ss from one hour upward.
 */
package app.data;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间格式的工具
 */

public class TimeFormatUtils {

    public static CharSequence formatDuration(int duration) {
        String formatPattern = "mm:ss";
        Calendar calendar = Calendar.getInstance();
        // clear() resets the calendar to the epoch, so after adding the duration the time of day
        // equals it: 125000 ms gives 02:05.
        calendar.clear();
        calendar.add(Calendar.MILLISECOND, duration);
        Date date = calendar.getTime();

        int hour = duration / 1000 / 60 / 60;

        if (hour > 0) {
            formatPattern = "kk:mm:ss";
        }

        return DateFormat.format(formatPattern,date);
    }

}
