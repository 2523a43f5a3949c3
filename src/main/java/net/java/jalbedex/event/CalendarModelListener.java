/*
 * Callbacks for entries removed from, inserted into or changed in a CalendarModel; each one
 * receives the affected entries in a CalendarModelEvent.
 */
package net.java.jalbedex.event;

import java.util.EventListener;

public interface CalendarModelListener extends EventListener {

    public void calendarEntrysRemoved(CalendarModelEvent e);

    public void calendarEntrysInserted(CalendarModelEvent e);

    public void calendarEntrysChanged(CalendarModelEvent e);
}
