/*
 * A mutable calendar model that keeps its entries in a Vector in insertion order, plus two
 * independent dates that both start at the creation time. Adding entries registers the shared
 * Handler on each one, so any later property change of that entry is fired again as an
 * entries-changed event; removing entries unregisters it. Entry events go through fire methods
 * inherited from AbstractCalendarModel, and date events go through its propertyChangeSupport.
 */
package net.java.jalbedex.calendarmodel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import net.java.jalbedex.CalendarEntry;

/**
 * Default mutable implementation of <code>CalendarModel</code>.
 *
 */
public class DefaultCalendarModel extends AbstractCalendarModel {

    protected Handler handler = new Handler();
    protected List<CalendarEntry> calendarEntryList = new Vector<>();
    private Date date = new Date(System.currentTimeMillis());
    private Date selectedDate = new Date(System.currentTimeMillis());

    /**
     * Replacing the entries fires a removed event for the old ones, then an inserted event for the
     * new ones. For example, holding a and b, setEntrys({c}) reports {a, b} removed and then {c}
     * inserted.
     */
    public void setEntrys(CalendarEntry[] entrys) {
        if (!calendarEntryList.isEmpty()) {
            removeEntrys(getEntrys());
            calendarEntryList.clear();
        }
        addEntrys(entrys);
    }

    public CalendarEntry[] getEntrys() {
        return calendarEntryList.toArray(new CalendarEntry[0]);
    }

    /**
     * Adds entrys.
     *
     * @param entrys Array of entrys
     */
    public void addEntrys(CalendarEntry[] entrys) {
        // Duplicates are kept, since Vector allows them. A null array throws NullPointerException.
        // A null element also throws it partway through the loop, after the list has already grown
        // and before any event fires.
        calendarEntryList.addAll(Arrays.asList(entrys));
        for (int i = 0; i < entrys.length; i++) {
            entrys[i].addPropertyChangeListener(handler);
        }
        fireCalendarEntrysInserted(this, entrys);
    }

    /**
     * Adds entry.
     *
     * @param entry.
     */
    public void addEntry(CalendarEntry entry) {
        addEntrys(new CalendarEntry[]{entry});
    }

    /**
     * Removes entrys according to array's content(circulation the arry of
     * entrys)
     *
     * @param entrys Array of entrys.
     */
    public void removeEntrys(CalendarEntry[] entrys) {
        // removeAll drops every copy of each listed entry. The handler is still detached from, and
        // the removed event still reports, every listed entry, even one that was not in the list.
        calendarEntryList.removeAll(Arrays.asList(entrys));
        for (int i = 0; i < entrys.length; i++) {
            entrys[i].removePropertyChangeListener(handler);
        }
        fireCalendarEntrysRemoved(this, entrys);
    }

    /**
     * Removes entry.
     *
     * @param entry.
     */
    public void removeEntry(CalendarEntry entry) {
        removeEntrys(new CalendarEntry[]{entry});
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        // PropertyChangeSupport sends nothing when the old and new dates are equal and non-null;
        // listeners receive the Date object itself, not a copy.
        propertyChangeSupport.firePropertyChange("date", oldDate, date);
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        Date oldSelectedDate = this.selectedDate;
        this.selectedDate = selectedDate;
        propertyChangeSupport.firePropertyChange("selectedDate", oldSelectedDate, selectedDate);
    }

    /**
     * Helper listening to changes of the entry itself
     */
    protected class Handler implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The changed entry is read from the event source, so this cast works only for events
            // whose source is the entry itself.
            DefaultCalendarModel.this.fireCalendarEntrysChanged(
                    DefaultCalendarModel.this, new CalendarEntry[]{(CalendarEntry) evt.getSource()});
        }
    }
}
