/*
 * Keeps the selected calendar entries in a Vector in selection order and reports each change as
 * one value-changed event whose flags mark every entry as added (true) or removed (false). The
 * single-entry methods wrap the entry in a one-element array and delegate to the array forms.
 * Replacing or clearing the selection goes through the removal path, so listeners see entries
 * leave.
 */
package net.java.jalbedex.calendarmodel;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import net.java.jalbedex.CalendarEntry;

public class DefaultCalendarSelectionModel extends AbstractCalendarSelectionModel {

    protected List<CalendarEntry> selectionList = new Vector<>();


    public void setSelectionEntry(CalendarEntry entry) {
        setSelectionEntrys(new CalendarEntry[] {entry});
    }

    /**
     * Fires the removal of the old selection before the addition of the new one. For example, with
     * {a} selected, setSelectionEntrys({b}) sends one event with a flagged false, then one with b
     * flagged true.
     */
    public void setSelectionEntrys(CalendarEntry[] entrys) {
        if (!selectionList.isEmpty()) {
            removeSelectionEntrys(getSelectionEntrys());
            selectionList.clear();
        }
        addSelectionEntrys(entrys);
    }

    public void addSelectionEntry(CalendarEntry entry) {
        addSelectionEntrys(new CalendarEntry[] {entry});
    }

    public void addSelectionEntrys(CalendarEntry[] entrys) {
        // There is no check for entries already selected, so one entry can appear twice; removal
        // then drops all of its copies.
        selectionList.addAll(Arrays.asList(entrys));
        // Added entries are flagged new; removeSelectionEntrys leaves its flags false.
        boolean[] areNew = new boolean[entrys.length];
        Arrays.fill(areNew, true);
        fireValueChanged(this, entrys, areNew);
    }

    public void removeSelectionEntry(CalendarEntry entry) {
        removeSelectionEntrys(new CalendarEntry[] {entry});
    }

    public void removeSelectionEntrys(CalendarEntry[] entrys) {
        selectionList.removeAll(Arrays.asList(entrys));
        fireValueChanged(this, entrys, new boolean[entrys.length]);
    }

    public CalendarEntry getSelectionEntry() {
        // Returns the earliest selected entry that is still present, or null when the selection is
        // empty.
        return !selectionList.isEmpty() ? selectionList.get(0) : null;
    }

    public CalendarEntry[] getSelectionEntrys() {
        return selectionList.toArray(new CalendarEntry[0]);
    }

    public boolean isEntrySelected(CalendarEntry entry) {
        return selectionList.contains(entry);
    }

    /**
     * Goes through removeSelectionEntrys, so selection listeners hear about the entries leaving.
     */
    public void clearSelection() {
        removeSelectionEntrys(getSelectionEntrys());
    }

    public boolean isSelectionEmpty() {
        return selectionList.isEmpty();
    }
}
