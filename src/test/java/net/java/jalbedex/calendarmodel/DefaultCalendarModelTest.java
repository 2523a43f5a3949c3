/*
 * Checks three things about DefaultCalendarModel. Its model listeners hear insertions, removals
 * and replacements in order. Property changes of entries it holds are forwarded as change events
 * until those entries are removed. Date properties fire only on real changes. A listener
 * registered in the constructor logs event names into heard; JUnit builds a fresh instance per
 * test, so each log starts empty.
 */
package net.java.jalbedex.calendarmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.event.CalendarModelEvent;
import net.java.jalbedex.event.CalendarModelListener;

public class DefaultCalendarModelTest {

    private final DefaultCalendarModel model = new DefaultCalendarModel();
    private final List<String> heard = new ArrayList<>();
    private final CalendarEntry first = new CalendarEntry("first", new Date(0), new Date(0));
    private final CalendarEntry second = new CalendarEntry("second", new Date(0), new Date(0));

    public DefaultCalendarModelTest() {
        model.addCalendarModelListener(new CalendarModelListener() {
            public void calendarEntrysRemoved(CalendarModelEvent e) {
                heard.add("removed");
            }

            public void calendarEntrysInserted(CalendarModelEvent e) {
                heard.add("inserted");
            }

            public void calendarEntrysChanged(CalendarModelEvent e) {
                heard.add("changed");
            }
        });
    }

    @Test
    public void addSetAndRemoveTellListeners() {
        model.addEntry(first);
        // Replacing first with second through setEntrys shows up as removed then inserted, which
        // gives the middle two items of the expected log.
        model.setEntrys(new CalendarEntry[]{second});
        assertArrayEquals(new CalendarEntry[]{second}, model.getEntrys());
        model.removeEntry(second);
        assertEquals(0, model.getEntrys().length);
        assertEquals(Arrays.asList("inserted", "removed", "inserted", "removed"), heard);
    }

    @Test
    public void entryChangesReachListenersUntilRemoved() {
        model.addEntry(first);
        // Each setter called on a held entry yields one changed event. The setSummary after
        // removal adds nothing, so the model stops hearing an entry once the entry leaves.
        first.setSummary("renamed");
        first.setEndDate(new Date(86400000L));
        model.removeEntry(first);
        first.setSummary("gone");
        assertEquals(Arrays.asList("inserted", "changed", "changed", "removed"), heard);
    }

    @Test
    public void datesFirePropertyChanges() {
        model.addPropertyChangeListener(e -> heard.add(e.getPropertyName() + " " + e.getNewValue()));
        model.setDate(new Date(1000));
        model.setSelectedDate(new Date(2000));
        // Setting the same selected date again fires nothing, because equal Date values are not
        // reported. The log therefore holds two items, not three.
        model.setSelectedDate(new Date(2000));
        assertEquals(Arrays.asList("date " + new Date(1000), "selectedDate " + new Date(2000)), heard);
    }
}
