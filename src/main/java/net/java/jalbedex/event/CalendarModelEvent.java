/*
 * Event passed to CalendarModelListeners that names the model as its source and carries the array
 * of entries touched by one model operation.
 */
package net.java.jalbedex.event;

import java.util.EventObject;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.calendarmodel.CalendarModel;

public class CalendarModelEvent extends EventObject {

    /**
     * Entries inserted, removed or changed by one model operation.
     */
    protected CalendarEntry[] entrys;

    public CalendarModelEvent(CalendarModel source, CalendarEntry[] entrys) {
        super(source);
        this.entrys = entrys;
    }

    /**
     * Returns the array given to the constructor, not a copy.
     */
    public CalendarEntry[] getEntrys() {
        return entrys;
    }
}
