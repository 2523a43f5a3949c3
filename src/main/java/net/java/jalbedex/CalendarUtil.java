/*
 * Compares two Calendar values at day or month precision, using the fields each calendar reports,
 * so the time of day is ignored.
 */
package net.java.jalbedex;

import java.util.Calendar;

/**
 * Date comparisons used by the calendar UIs.
 */
public class CalendarUtil {

    /**
     * The year must match too, because day-of-year alone would equate 1 March of two different
     * years.
     */
    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Calendar calendar1, Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
    }
}
