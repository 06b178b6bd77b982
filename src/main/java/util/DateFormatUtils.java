package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates as the server writes them, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", and month keys "yyyy-MM".
 */
public final class DateFormatUtils {
    /**
     * True when the server time is past the given date. An unreadable date counts as past.
     */
    public static boolean isExpired(String serverTime, String date) {
        try {
            return parse(serverTime) > parse(date);
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    /**
     * "2024-05" reads "2024年05月".
     */
    public static String formatMonth(String month) {
        String[] parts = month.split("-");
        return parts.length < 2 ? month : parts[0] + "年" + parts[1] + "月";
    }

    private static long parse(String date) throws ParseException {
        String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.ROOT).parse(date).getTime();
    }
}
