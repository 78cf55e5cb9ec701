package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats milliseconds with a SimpleDateFormat pattern, e.g. "mm:ss" or "yyyy-MM-dd".
 */
public class TimeFormatUtil {

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatTime(millis, pattern);
    }
}
