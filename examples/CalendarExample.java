/*
 * Opens a window on the Swing event thread holding a JCalendar whose model gets three entries,
 * each pinned to days of the current month through the day helper. Closing the window ends the
 * program.
 */
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.JCalendar;

/**
 * Hosts a JCalendar in a window, with three entries of the current month. After the build:
 * java -cp target/classes examples/CalendarExample.java
 */
public class CalendarExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JCalendar jcalendar = new JCalendar();
            jcalendar.getModel().addEntry(new CalendarEntry("Team meeting", day(3), day(3)));
            jcalendar.getModel().addEntry(new CalendarEntry("Holiday", day(10), day(19)));
            jcalendar.getModel().addEntry(new CalendarEntry("Conference", day(22), day(24)));

            JFrame frame = new JFrame("Calendar");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(jcalendar);
            frame.pack();
            frame.setVisible(true);
        });
    }

    /**
     * Takes the current instant and changes only the day of month, so the time of day is kept. A
     * default Calendar is lenient, so a day past the month's end rolls over: 31 in a 30-day month
     * gives the 1st of the next month.
     */
    private static Date day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar.getTime();
    }
}
