/*
 * Checks that DefaultCalendarSelectionModel tracks a lead entry and membership across set, add and
 * remove, and tells its listeners of each change. The listener records each event's source, so the
 * tests can count events and confirm that the source is the selection model itself.
 */
package net.java.jalbedex.calendarmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import net.java.jalbedex.CalendarEntry;

public class DefaultCalendarSelectionModelTest {

    private final DefaultCalendarSelectionModel selection = new DefaultCalendarSelectionModel();
    private final List<Object> heard = new ArrayList<>();
    private final CalendarEntry first = new CalendarEntry("first", new Date(0), new Date(0));
    private final CalendarEntry second = new CalendarEntry("second", new Date(0), new Date(0));

    public DefaultCalendarSelectionModelTest() {
        selection.addCalendarSelectionListener(e -> heard.add(e.getSource()));
    }

    @Test
    public void setAddAndRemoveTellListeners() {
        assertNull(selection.getSelectionEntry());
        selection.setSelectionEntry(first);
        selection.addSelectionEntry(second);
        // Adding second leaves getSelectionEntry on first, the entry that was set.
        assertSame(first, selection.getSelectionEntry());
        assertTrue(selection.isEntrySelected(second));
        selection.setSelectionEntry(second);
        assertFalse(selection.isEntrySelected(first));
        selection.removeSelectionEntry(second);
        assertTrue(selection.isSelectionEmpty());
        // set, add, set (old ones leave, new one arrives), remove
        assertEquals(5, heard.size());
        assertSame(selection, heard.get(0));
    }

    @Test
    public void clearSelectionTellsListeners() {
        selection.setSelectionEntrys(new CalendarEntry[]{first, second});
        // The log is emptied after setup so that only the clearing is counted. Removing two
        // entries at once comes out as a single event.
        heard.clear();
        selection.clearSelection();
        assertTrue(selection.isSelectionEmpty());
        assertEquals(1, heard.size());
    }
}
