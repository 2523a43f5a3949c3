package net.java.jalbedex.event;

import java.util.EventObject;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.calendarmodel.CalendarModel;

public class CalendarModelEvent extends EventObject {

    /**
     * The entry array is accepted but not stored; only the source model reaches listeners.
     */
    public CalendarModelEvent(CalendarModel source, CalendarEntry[] entrys) {
        super(source);
    }
}
