/*
 * Contract for the data behind a calendar: a set of entries that can be added, removed or replaced
 * singly or as arrays, a current date and a separate selected date, and registration of
 * property-change listeners for the dates and of CalendarModelListeners for entry changes.
 */
package net.java.jalbedex.calendarmodel;

import java.beans.PropertyChangeListener;
import java.util.Date;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.event.CalendarModelListener;

/**
 * CalendarModel saves all the information(such as Entry) about calendar
 * component
 *
 */
public interface CalendarModel {

    /* Modifying */

    public void addEntry(CalendarEntry calendarEntry);

    public void addEntrys(CalendarEntry[] calendarEntrys);

    public CalendarEntry[] getEntrys();

    public void setEntrys(CalendarEntry[] calendarEntrys);

    /* Removing */
    public void removeEntrys(CalendarEntry[] calendarEntry);

    public void removeEntry(CalendarEntry calendarEntry);

    /**
     * In DefaultCalendarModel the date and the selected date are independent fields, and each
     * setter fires its own property change.
     */
    public void setDate(Date date);

    public Date getDate();

    public void setSelectedDate(Date selectedDate);

    public Date getSelectedDate();

    /* Events */
    public void addPropertyChangeListener(PropertyChangeListener listener);

    public void removePropertyChangeListener(PropertyChangeListener listener);

    public void addCalendarModelListener(CalendarModelListener listener);

    public void removeCalendarModelListener(CalendarModelListener listener);
}
