package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Formats a time in ms with a SimpleDateFormat pattern. A pattern without a day field, such as
     * "mm:ss", formats a duration, so it is read in UTC and no time zone offset is added.
     */
    public static String formatTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        if (!pattern.contains("d")) format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
