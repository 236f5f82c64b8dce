package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the server's times and writes them as the screens show them.
 */
public class DateUtils {
    /**
     * Server times carry no zone or fraction. For example, "2026-12-11T08:05:00" shows as "11 Dec
     * 2026 08:05 AM" in the device's zone and locale.
     */
    private static final String SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DISPLAY_PATTERN = "dd MMM yyyy hh:mm aa";

    public static Date parseDate(String time) throws ParseException {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(SERVER_PATTERN).parse(time);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DISPLAY_PATTERN).format(date);
    }
}
