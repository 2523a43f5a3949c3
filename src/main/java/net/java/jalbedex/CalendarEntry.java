/*
 * Keeps one entry's summary, date range, plain colour and selected colour, and reports each change
 * through its own PropertyChangeSupport. A model holding the entry can subscribe here to learn
 * that the entry changed. Each setter writes the field before firing, so listeners that read back
 * from the entry see the new value.
 */
package net.java.jalbedex;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

/**
 * An entry shown on the calendar as a bar from its start date to its end date. Every setter fires
 * a property change with the entry as source, so the model holding it can tell its listeners.
 */
public class CalendarEntry {

    /**
     * Protected, so subclasses can fire through the same listener list. firePropertyChange sends
     * nothing when the old and new values are equal and non-null, so setting the same summary
     * twice produces one event.
     */
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private String summary;
    private Date startDate;
    private Date endDate;
    /**
     * These defaults are given to each new entry; the constructor leaves them as they are.
     */
    private Color color = new Color(0x5B, 0x8D, 0xD6);
    private Color selectColor = new Color(0x1F, 0x4E, 0x9A);

    /**
     * Stores the given Date references as they are, with no check that start comes before end.
     * Changing one of those Date objects in place afterwards changes the entry and fires no event.
     */
    public CalendarEntry(String summary, Date startDate, Date endDate) {
        this.summary = summary;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        String oldSummary = this.summary;
        this.summary = summary;
        propertyChangeSupport.firePropertyChange("summary", oldSummary, summary);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        Date oldStartDate = this.startDate;
        this.startDate = startDate;
        // Dates compare by equals, so replacing a date with an equal instance fires nothing.
        propertyChangeSupport.firePropertyChange("startDate", oldStartDate, startDate);
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date oldEndDate = this.endDate;
        this.endDate = endDate;
        propertyChangeSupport.firePropertyChange("endDate", oldEndDate, endDate);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        Color oldColor = this.color;
        this.color = color;
        propertyChangeSupport.firePropertyChange("color", oldColor, color);
    }

    public Color getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(Color selectColor) {
        Color oldSelectColor = this.selectColor;
        this.selectColor = selectColor;
        propertyChangeSupport.firePropertyChange("selectColor", oldSelectColor, selectColor);
    }

    /* Events */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
