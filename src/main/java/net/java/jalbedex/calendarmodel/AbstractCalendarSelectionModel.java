/*
 * Lets selection models register CalendarSelectionListeners and broadcast one event per change.
 * Subclasses call fireValueChanged after updating their selection.
 */
package net.java.jalbedex.calendarmodel;

import javax.swing.event.EventListenerList;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.event.CalendarSelectionEvent;
import net.java.jalbedex.event.CalendarSelectionListener;

/**
 * Holds the listeners of a <code>CalendarSelectionModel</code> and tells them of changes;
 * subclasses keep the selected entries.
 */
public abstract class AbstractCalendarSelectionModel implements CalendarSelectionModel {

    protected EventListenerList listenerList = new EventListenerList();

    public void addCalendarSelectionListener(CalendarSelectionListener listener) {
        listenerList.add(CalendarSelectionListener.class, listener);
    }

    public void removeCalendarSelectionListener(CalendarSelectionListener listener) {
        listenerList.remove(CalendarSelectionListener.class, listener);
    }

    /**
     * entrys and areNew go into the event exactly as given, with no check that their lengths
     * match. The single event goes to every listener in list order.
     */
    protected void fireValueChanged(CalendarSelectionModel source, CalendarEntry[] entrys,
            boolean[] areNew) {
        CalendarSelectionEvent e = new CalendarSelectionEvent(source, entrys, areNew);
        for (CalendarSelectionListener listener : listenerList.getListeners(CalendarSelectionListener.class)) {
            listener.valueChanged(e);
        }
    }
}
