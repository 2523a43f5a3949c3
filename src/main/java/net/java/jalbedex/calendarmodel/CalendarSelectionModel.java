/*
 * Contract for which calendar entries are selected, with set, add and remove methods for one entry
 * or an array, queries for the first selected entry, all selected entries and membership, and
 * registration of listeners told of each selection change.
 */
package net.java.jalbedex.calendarmodel;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.event.CalendarSelectionListener;

public interface CalendarSelectionModel {

    public void setSelectionEntry(CalendarEntry entry);

    public void setSelectionEntrys(CalendarEntry[] entrys);

    public void addSelectionEntry(CalendarEntry entry);

    public void addSelectionEntrys(CalendarEntry[] entrys);

    public void removeSelectionEntry(CalendarEntry entry);

    public void removeSelectionEntrys(CalendarEntry[] entrys);

    /**
     * Returns a single entry; DefaultCalendarSelectionModel gives the earliest one still selected,
     * or null when nothing is selected.
     */
    public CalendarEntry getSelectionEntry(); 
    
    public CalendarEntry[] getSelectionEntrys();

    public boolean isEntrySelected(CalendarEntry entry);

    public void clearSelection();

    public boolean isSelectionEmpty();

    /* Events */
    public void addCalendarSelectionListener(CalendarSelectionListener listener);

    public void removeCalendarSelectionListener(CalendarSelectionListener listener);
}
