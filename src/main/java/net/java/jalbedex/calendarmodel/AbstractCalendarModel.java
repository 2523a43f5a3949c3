/*
 * Gives calendar models two listener channels: property changes for the model's date properties,
 * and CalendarModelListener calls for entries that are inserted, removed or changed. Subclasses
 * call the protected fire methods after changing their entries. Each fire method builds one event
 * holding the given entries and hands that same event to every registered listener in turn.
 */
package net.java.jalbedex.calendarmodel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.event.EventListenerList;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.event.CalendarModelEvent;
import net.java.jalbedex.event.CalendarModelListener;

/**
 * Holds the listeners of a <code>CalendarModel</code> and tells them of changes; subclasses keep
 * the entries and dates.
 */
public abstract class AbstractCalendarModel implements CalendarModel {

    /**
     * Fires the date properties with the model as source.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * EventListenerList stores each listener together with its class. Adding the same listener
     * twice stores it twice, and it then hears every event twice.
     */
    protected EventListenerList listenerList = new EventListenerList();

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void addCalendarModelListener(CalendarModelListener listener) {
        listenerList.add(CalendarModelListener.class, listener);
    }

    public void removeCalendarModelListener(CalendarModelListener listener) {
        listenerList.remove(CalendarModelListener.class, listener);
    }

    /**
     * The event's source is whatever the caller passes, not necessarily this model.
     */
    protected void fireCalendarEntrysInserted(CalendarModel source, CalendarEntry[] entrys) {
        CalendarModelEvent e = new CalendarModelEvent(source, entrys);
        // getListeners returns a fresh array, so a listener that adds or removes listeners during
        // the call affects only the next fire. An exception thrown by one listener stops the later
        // ones from hearing this event.
        for (CalendarModelListener listener : listenerList.getListeners(CalendarModelListener.class)) {
            listener.calendarEntrysInserted(e);
        }
    }

    protected void fireCalendarEntrysRemoved(CalendarModel source, CalendarEntry[] entrys) {
        CalendarModelEvent e = new CalendarModelEvent(source, entrys);
        for (CalendarModelListener listener : listenerList.getListeners(CalendarModelListener.class)) {
            listener.calendarEntrysRemoved(e);
        }
    }

    protected void fireCalendarEntrysChanged(CalendarModel source, CalendarEntry[] entrys) {
        CalendarModelEvent e = new CalendarModelEvent(source, entrys);
        for (CalendarModelListener listener : listenerList.getListeners(CalendarModelListener.class)) {
            listener.calendarEntrysChanged(e);
        }
    }
}
