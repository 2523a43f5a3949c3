package net.java.jalbedex.event;

import java.util.EventListener;

/**
 * Defines interface for changes in selection in an CalendarSelectionModel
 */
public interface CalendarSelectionListener extends EventListener {

    /**
     * Called after the selection model has already changed.
     */
    public void valueChanged(CalendarSelectionEvent e);
}
