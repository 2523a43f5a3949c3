package net.java.jalbedex.event;

import java.util.EventObject;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.calendarmodel.CalendarSelectionModel;

public class CalendarSelectionEvent extends EventObject {

    /**
     * Entries whose selection state changed.
     */
    protected CalendarEntry[] entrys;
    /**
     * Parallel to entrys: areNew[i] belongs to entrys[i], so both arrays must have the same
     * length.
     */
    protected boolean[] areNew;

    /**
     * Represents a change to the selection of a calendar.
     *
     * @param source
     */
    public CalendarSelectionEvent(CalendarSelectionModel source,
            CalendarEntry entry, boolean isNew) {
        // Wraps one entry and its flag into single-element arrays.
        this(source, new CalendarEntry[]{entry}, new boolean[]{isNew});
    }

    public CalendarSelectionEvent(CalendarSelectionModel source,
            CalendarEntry[] entrys, boolean[] areNew) {
        super(source);
        this.entrys = entrys;
        this.areNew = areNew;
    }

    public CalendarEntry[] getEntrys() {
        return entrys;
    }

    /**
     * True if entrys[index] was added to the selection, false if it was removed.
     */
    public boolean isNew(int index) {
        return areNew[index];
    }
}
