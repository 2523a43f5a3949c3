/*
 * A Swing component that shows calendar entries through a UI delegate chosen by its View value. It
 * holds a CalendarModel of entries and dates and a CalendarSelectionModel of selected entries.
 * Each setter stores the new value and fires a bound property change under one of the public
 * property name constants. The constructor installs a fresh DefaultCalendarModel, sets Monday as
 * the first day without firing an event, then installs the month UI. The selection model comes
 * from its field initializer, which has already run by then, and setModel needs it because it
 * clears the selection.
 */
package net.java.jalbedex;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.UIManager;

import net.java.jalbedex.calendarmodel.CalendarModel;
import net.java.jalbedex.calendarmodel.CalendarSelectionModel;
import net.java.jalbedex.calendarmodel.DefaultCalendarModel;
import net.java.jalbedex.calendarmodel.DefaultCalendarSelectionModel;

/**
 * The calendar component, <code>JCalendar</code>, allows the user to 
 * select entrys.
 */

public class JCalendar extends JComponent{

    /**
     * Defines edge that week starts with.
     */
    public static enum FirstDayOfWeek {SUNDAY, MONDAY}

    /**
     *View as MonthView and SimpleMonthView
     */
    public static enum View{
        MONTH(),
        SIMPLE_MONTH();

        /**
         * Maps each constant to the class name of the UI delegate that setView registers with
         * UIManager: MONTH gives the month UI class, and every other constant gives the simple
         * month one.
         */
        public String toString() {
            if(this.name() == "MONTH"){
                return "net.java.jalbedex.plaf.MonthCalendarUI";
            }else{
                return "net.java.jalbedex.plaf.SimpleMonthCalendarUI";
            }
        }
    }

    /* Configuration */
    public static final String FIRST_DAY_OF_WEEK_PROPERTY = "firstDayOfWeek";
    public static final String VIEW_PROPERTY = "view";
    public static final String CALENDAR_MODEL_PROPERTY = "model";
    public static final String SELECTION_MODEL_PROPERTY = "selectionModel";

    /**
     * Key under which setView registers the delegate class name in UIManager's defaults;
     * getUIClassID returns it so that UIManager.getUI finds that entry.
     */
    private static final String uiClassID = "CalendarUI";
    protected FirstDayOfWeek firstDayOfWeek;
    protected View view;
    protected CalendarModel calendarModel;
    protected CalendarSelectionModel selectionModel = new DefaultCalendarSelectionModel();

    public JCalendar() {
	super();
        setModel(new DefaultCalendarModel());
        this.firstDayOfWeek = FirstDayOfWeek.MONDAY;
        setView(View.MONTH);
    }
    @Override
    public String getUIClassID() {
        return uiClassID;
    }

    public void setView(View view) {
        View oldView = this.view;
        this.view = view;
        // UIManager defaults are shared by the whole application, so this mapping also decides the
        // delegate that any other JCalendar gets when its UI is next looked up. A null view throws
        // NullPointerException here, after the field has changed and before the UI or any event is
        // updated.
        UIManager.put(uiClassID, view.toString());
        // UIManager looks the delegate up by getUIClassID, so the put above must come first.
        setUI(UIManager.getUI(this));
        firePropertyChange(VIEW_PROPERTY, oldView, view);
    }

    public View getView() {
        return view;
    }

    public void setModel(CalendarModel calendarModel) {
        // Clears the current selection before the swap so that it never holds entries of the
        // replaced model; listeners of the selection model hear these removals before the model
        // property change fires.
        clearSelection();
        CalendarModel oldCalendarModel = this.calendarModel;
        this.calendarModel = calendarModel;
        firePropertyChange(CALENDAR_MODEL_PROPERTY, oldCalendarModel, calendarModel);
    }

    public CalendarModel getModel() {
        return calendarModel;
    }

    /**
     * Unlike setModel, this neither clears the old selection nor touches the new one.
     */
    public void setSelectionModel(CalendarSelectionModel selectionModel) {
        CalendarSelectionModel oldSelectionModel = this.selectionModel;
        this.selectionModel = selectionModel;
        firePropertyChange(SELECTION_MODEL_PROPERTY, oldSelectionModel, selectionModel);
    }

    public CalendarSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public void setFirstDayOfWeek(FirstDayOfWeek firstDayOfWeek) {
        FirstDayOfWeek oldFirstDayOfWeek = this.firstDayOfWeek;
        this.firstDayOfWeek = firstDayOfWeek;
        firePropertyChange(FIRST_DAY_OF_WEEK_PROPERTY, oldFirstDayOfWeek, firstDayOfWeek);
    }

    public FirstDayOfWeek getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void clearSelection() {
        getSelectionModel().clearSelection();
    }

    @Override
    public Dimension getMinimumSize() {
   	// Fixed sizes in pixels, the same whatever the delegate or view in use.
   	return new Dimension (420, 305);
    }

    @Override
    public Dimension getPreferredSize() {
   	return new Dimension (560, 480);
    }
}
