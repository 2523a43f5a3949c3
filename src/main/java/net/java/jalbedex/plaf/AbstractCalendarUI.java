/*
 * Base Swing UI delegate for a JCalendar month view. On install it binds the component's calendar
 * and selection models, registers listeners, and precomputes text bounds, the dates shown in each
 * cell, day labels, layout and the selected-cell index. Subclasses supply the grid layout and
 * painting through the abstract methods; paint draws the header, then the grid, then entry bars on
 * top. One lazily created Handler reacts to property, resize, model and selection events by
 * rerunning the affected calculate steps in a fixed order and repainting. Mouse presses select a
 * day by cell, or change the entry selection using the areas stored during the last paint.
 */
package net.java.jalbedex.plaf;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.CalendarUtil;
import net.java.jalbedex.JCalendar;
import net.java.jalbedex.calendarmodel.CalendarModel;
import net.java.jalbedex.calendarmodel.CalendarSelectionModel;
import net.java.jalbedex.event.CalendarModelEvent;
import net.java.jalbedex.event.CalendarModelListener;
import net.java.jalbedex.event.CalendarSelectionEvent;
import net.java.jalbedex.event.CalendarSelectionListener;

public abstract class AbstractCalendarUI extends ComponentUI {

	/**
	 * Read once at class load; used to measure weekday names, day numbers and the header text.
	 */
	protected static final Font textFont = UIManager.getFont("Button.font");

	/**
	 * Static and not final: installUI replaces it with a 10-point copy of itself, which affects
	 * every instance.
	 */
	protected static Font entryFont = UIManager.getFont("Button.font");

	protected static final Color borderColor = new Color(0xCC, 0xCC, 0xCC);

	protected static final Color todayBackgroundColor = new Color(0xEC, 0xF3,
			0xFA);

	protected static final Color selectedDayBackgroundColor = new Color(247, 247,
			247);

	protected static final Color disabledColor = new Color(198, 198, 198);

	protected JCalendar jcalendar;

	protected Calendar todayCalendar = Calendar.getInstance();

	/**
	 * Set by calculateCalendar to one month before calendar; nextMonthCalendar is one month after.
	 */
	protected Calendar lastMonthCalendar = Calendar.getInstance();

	protected Calendar calendar;

	protected Calendar nextMonthCalendar = Calendar.getInstance();

	/**
	 * Scratch calendar reused by calculateCalendar and calculateSelectDayIndex, so its value is
	 * not kept between calls.
	 */
	protected Calendar workCalendar = Calendar.getInstance();

	protected Date selectedDate;

	protected final String[] weekdays;

	protected final String[] shortWeekdays;

	protected final String[] months;

	protected Rectangle2D[] weekdaysRect = null;

	protected Rectangle2D[] shortWeekdaysRect = null; 

	/**
	 * cellRect, dayRect, dayStr and cellCalendar are all indexed by cell number, in the order the
	 * subclass lays out cells.
	 */
	protected Rectangle[] cellRect;

	protected Rectangle2D[] dayRect;

	protected String[] dayStr;

	protected Calendar[] cellCalendar;

	/**
	 * Per-cell count of entry bars stacked so far in the current paint; it sets the vertical lane
	 * of each new bar.
	 */
	protected int[] cellCount;

	/**
	 * Filled by paintEntry and cleared by each paintEntrys, then read by mousePressed, so hit
	 * testing reflects the last paint.
	 */
	protected Map<CalendarEntry, Area[]> calendarEntryAreas = new HashMap<CalendarEntry, Area[]>();

	protected CalendarModel calendarModel;

	protected CalendarSelectionModel calendarSelectionModel;

	protected TrackListener trackListener;

	protected CalendarModelListener calendarModelListener;

	protected CalendarSelectionListener calendarSelectionListener;

	protected ComponentListener componentListener;

	protected PropertyChangeListener propertyChangeListener;

	protected PropertyChangeListener calendarModelPropertyChangeListener;

	private Handler handler;

	protected int daysPerWeek;

	protected int daysOfMonth;

	protected int weeksOfMonth;

	protected int firstDayOfMonth;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK (1 to 7) to give the grid column; index 0 is unused.
	 */
	protected int[] firstDayOfWeekArray;

	protected int daysOfLastMonth;

	protected boolean drawSelectedDate;

	protected int selectedDateIndex;

	protected int headerHeight;

	protected int colWidth;

	protected int rowHeight;

	public AbstractCalendarUI() {
		// Uses the default locale; the weekday arrays have an empty slot 0 so Calendar.SUNDAY to
		// SATURDAY index them directly.
		DateFormatSymbols dfs = new DateFormatSymbols();
		this.weekdays = dfs.getWeekdays();
		this.shortWeekdays = dfs.getShortWeekdays();
		this.months = dfs.getMonths();
	}

	@Override
	public void installUI(JComponent c) {
		// A component that is not a JCalendar fails here with a ClassCastException.
		this.jcalendar = (JCalendar) c;

		// Listeners are created before setModel and setSelectionModel, because those methods
		// register only listeners that are already non-null.
		trackListener = createTrackListener(jcalendar);
		calendarModelListener = createCalendarModelListener(jcalendar);
		calendarSelectionListener = createCalendarSelectionListener(jcalendar);

		componentListener = createComponentListener(jcalendar);
		propertyChangeListener = createPropertyChangeListener(jcalendar);
		calendarModelPropertyChangeListener = createCalendarModelPropertyChangeListener();

		setModel(jcalendar.getModel());
		setSelectionModel(jcalendar.getSelectionModel());

		// calendar must be set before calculateCalendar, and weekdaysRect must be filled first
		// since calculateCalendar reads it for headerHeight.
		calendar = Calendar.getInstance();
		calendar.setTime(calendarModel.getDate());
		selectedDate = calendarModel.getSelectedDate();

		installDefaults(jcalendar);
		installListeners(jcalendar);

		weekdaysRect = new Rectangle2D[weekdays.length];
		shortWeekdaysRect = new Rectangle2D[shortWeekdays.length];
		calculateWeekdayRect();

		calculateCalendar();
		// calculateDayRect sizes its arrays from cellCalendar, so cell dates must exist first;
		// calculateSelectDayIndex needs them too.
		calculateCellCalendar();
		calculateDayRect();

		calculateGeometry();
		calculateCellRect();
		// selectedDate must be non-null here, since Calendar.setTime dereferences it.
		calculateSelectDayIndex();

		entryFont = new Font(entryFont.getName(), entryFont.getStyle(), 10);
	}

	@Override
	public void uninstallUI(JComponent c) {
		// setModel(null) runs while the listener fields are still set, so they are removed from
		// the old models before being cleared.
		calendar = null;
		selectedDate = null;
		setModel(null);
		setSelectionModel(null);

		uninstallListeners(jcalendar);
		weekdaysRect = null;
		shortWeekdaysRect = null;

		calendarModelListener = null;
		calendarSelectionListener = null;
		trackListener = null;
		componentListener = null;
		propertyChangeListener = null;
		calendarModelPropertyChangeListener = null;

		jcalendar = null;
	}

	protected void installDefaults(JCalendar c) {
		LookAndFeel.installColorsAndFont(c, "Calendar.background",
				"Calendar.foreground", "Calendar.font");
	}

	/**
	 * Detaches both listeners from the old model and attaches them to the new one; null is
	 * accepted and leaves nothing attached, and passing the same model again removes and re-adds
	 * without duplicates.
	 */
	protected void setModel(CalendarModel model) {
		if (calendarModelPropertyChangeListener != null
				&& calendarModel != null) {
			calendarModel
					.removePropertyChangeListener(calendarModelPropertyChangeListener);
		}
		if (calendarModel != null && calendarModelListener != null) {
			calendarModel.removeCalendarModelListener(calendarModelListener);
		}

		calendarModel = model;

		if (calendarModel != null) {
			if (calendarModelPropertyChangeListener != null) {
				calendarModel
						.addPropertyChangeListener(calendarModelPropertyChangeListener);
			}
			if (calendarModelListener != null) {
				calendarModel.addCalendarModelListener(calendarModelListener);
			}
		}
	}

	protected CalendarModel getModel() {
		return calendarModel;
	}

	/**
	 * Same swap for the selection listener; repaints only once a component is installed.
	 */
	protected void setSelectionModel(CalendarSelectionModel newCSM) {
		if (calendarSelectionListener != null && calendarSelectionModel != null) {
			calendarSelectionModel
					.removeCalendarSelectionListener(calendarSelectionListener);
		}

		calendarSelectionModel = newCSM;

		if (calendarSelectionModel != null && calendarSelectionListener != null)
			calendarSelectionModel
					.addCalendarSelectionListener(calendarSelectionListener);
		if (jcalendar != null)
			jcalendar.repaint();
	}

	protected CalendarSelectionModel getSelectionModel() {
		return calendarSelectionModel;
	}

	protected abstract void calculateGeometry();

	protected void calculateWeekdayRect() {
		// Measures with no transform and no antialiasing or fractional metrics, independent of the
		// current graphics.
		FontRenderContext frc = new FontRenderContext(null, false, false);
		for (int i = 0; i < weekdays.length; i++) {
			weekdaysRect[i] = textFont.getStringBounds(weekdays[i], frc);
			shortWeekdaysRect[i] = textFont.getStringBounds(shortWeekdays[i], frc);
		}

	}

	/**
	 * Example: Monday first, a 31-day month whose 1st is a Sunday (DAY_OF_WEEK 1) maps to column
	 * 6, so weeksOfMonth is ceil(37 / 7) = 6; Sunday first, a 28-day month starting on Sunday
	 * gives ceil(28 / 7) = 4.
	 */
	protected void calculateCalendar() {
		lastMonthCalendar.setTime(calendar.getTime());
		lastMonthCalendar.add(Calendar.MONTH, -1);

		nextMonthCalendar.setTime(calendar.getTime());
		nextMonthCalendar.add(Calendar.MONTH, +1);

		daysPerWeek = 7;
		// getActualMaximum follows the real month length, including leap-year February.
		daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		workCalendar.setTime(calendar.getTime());
		workCalendar.set(Calendar.DAY_OF_MONTH, 1);
		// maps Calendar.DAY_OF_WEEK to the column of that weekday in the grid
		if (JCalendar.FirstDayOfWeek.MONDAY == jcalendar.getFirstDayOfWeek()) {
			firstDayOfWeekArray = new int[] { 0, 6, 0, 1, 2, 3, 4, 5 };
		} else {
			firstDayOfWeekArray = new int[] { 0, 0, 1, 2, 3, 4, 5, 6 };
		}
		firstDayOfMonth = workCalendar.get(Calendar.DAY_OF_WEEK);
		weeksOfMonth = (int) Math.ceil((firstDayOfWeekArray[firstDayOfMonth] + daysOfMonth)
				/ 7.0);
		daysOfLastMonth = lastMonthCalendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Two lines of weekday text plus 17 pixels; with a text height of 15 this gives 47.
		headerHeight = ((int) weekdaysRect[Calendar.SUNDAY].getHeight()) * 2 + 17;

	}

	protected abstract void calculateCellRect();

	protected abstract void calculateCellCalendar();

	protected void calculateDayRect() {
		dayStr = new String[cellCalendar.length];
		dayRect = new Rectangle2D[cellCalendar.length];
		FontRenderContext frc = new FontRenderContext(null, false, false);
		for (int i = 0; i < cellCalendar.length; i++) {
			dayStr[i] = String.valueOf(cellCalendar[i]
					.get(Calendar.DAY_OF_MONTH));
			dayRect[i] = textFont.getStringBounds(dayStr[i], frc);
		}
	}

	/**
	 * Marks the first visible cell on the same day as selectedDate; if none is visible the flag is
	 * false and the index -1.
	 */
	protected void calculateSelectDayIndex() {
		workCalendar.setTime(selectedDate);
		for (int i = 0; i < cellCalendar.length; i++) {
			if (CalendarUtil.isSameDay(workCalendar, cellCalendar[i])) {
				drawSelectedDate = true;
				selectedDateIndex = i;
				return;
			}
		}
		drawSelectedDate = false;
		selectedDateIndex = -1;
	}

	protected Date getDate(int cellRectIndex) {
		return cellCalendar[cellRectIndex].getTime();
	}

	/**
	 * Linear search by calendar day; -1 means the date is not in any visible cell, which
	 * paintEntry uses to detect clipped entries.
	 */
	protected int getCellIndex(Calendar target) {
		for (int i = 0; i < cellCalendar.length; i++) {
			if (CalendarUtil.isSameDay(target, cellCalendar[i])) {
				return i;
			}
		}
		return -1;
	}

	protected abstract int getWeekIndex(int cellIndex);

	protected TrackListener createTrackListener(JCalendar jcalendar) {
		return new TrackListener();
	}

	protected CalendarModelListener createCalendarModelListener(
			JCalendar jcalendar) {
		return getHandler();
	}

	protected CalendarSelectionListener createCalendarSelectionListener(
			JCalendar jcalendar) {
		return getHandler();
	}

	protected ComponentListener createComponentListener(JCalendar jcalendar) {
		return getHandler();
	}

	protected PropertyChangeListener createPropertyChangeListener(
			JCalendar jcalendar) {
		return getHandler();
	}

	protected PropertyChangeListener createCalendarModelPropertyChangeListener() {
		return getHandler();
	}

	/**
	 * One Handler serves as model, selection, component and both property listeners;
	 * uninstallListeners clears it so a reinstall builds a new one.
	 */
	private Handler getHandler() {
		if (handler == null) {
			handler = new Handler();
		}
		return handler;
	}

	private class Handler implements PropertyChangeListener, ComponentListener,
			CalendarModelListener, CalendarSelectionListener {

		public void propertyChange(PropertyChangeEvent evt) {
			String propertyName = evt.getPropertyName();

			if (propertyName == "model") {
				setModel(jcalendar.getModel());
				// After a model switch the cached selected date is refreshed, and the "model"
				// branch below rebuilds all date-derived state.
				selectedDate = calendarModel.getSelectedDate();
			} else if (propertyName == "selectionModel") {
				setSelectionModel(jcalendar.getSelectionModel());
			}
			if (propertyName == "date" || propertyName == "model") {
				// Order matters: calculateCalendar sets month bounds and weeksOfMonth, which the
				// cell dates, geometry and cell rectangles depend on, and the selection index
				// needs the new cell dates.
				calendar.setTime(calendarModel.getDate());
				calculateCalendar();
				calculateCellCalendar();
				calculateGeometry();
				calculateCellRect();
				calculateDayRect();
				calculateSelectDayIndex();
			} else if (propertyName == "selectedDate") {
				// Only the selection index changes; cell dates and layout stay as they are.
				selectedDate = calendarModel.getSelectedDate();
				calculateSelectDayIndex();
			} else if (propertyName == "firstDayOfWeek") {
				// Changing the first weekday moves cells and can change the number of week rows,
				// so geometry and cell rectangles are rebuilt too.
				calculateCalendar();
				calculateCellCalendar();
				calculateGeometry();
				calculateCellRect();
				calculateDayRect();
				calculateSelectDayIndex();
			}
			// Repaints on every property change, including ones none of the branches handle.
			jcalendar.repaint();
		}

		public void componentResized(ComponentEvent e) {
			// A resize keeps the same dates, so only layout and cell rectangles are recomputed.
			calculateGeometry();
			calculateCellRect();
			jcalendar.repaint();
		}

		public void componentMoved(ComponentEvent e) {
		}

		public void componentShown(ComponentEvent e) {
		}

		public void componentHidden(ComponentEvent e) {
		}

		public void calendarEntrysRemoved(CalendarModelEvent e) {
			// Entry changes need only a repaint, since paint rebuilds entry areas and stacking
			// counts.
			jcalendar.repaint();
		}

		public void calendarEntrysInserted(CalendarModelEvent e) {
			jcalendar.repaint();
		}

		public void calendarEntrysChanged(CalendarModelEvent e) {
			jcalendar.repaint();
		}

		public void valueChanged(CalendarSelectionEvent e) {
			jcalendar.repaint();
		}

	}

	protected void installListeners(JCalendar jcalendar) {
		jcalendar.addMouseListener(trackListener);
		jcalendar.addComponentListener(componentListener);
		jcalendar.addPropertyChangeListener(propertyChangeListener);
	}

	protected void uninstallListeners(JCalendar jcalendar) {
		jcalendar.removeMouseListener(trackListener);
		jcalendar.removeComponentListener(componentListener);
		jcalendar.removePropertyChangeListener(propertyChangeListener);
		handler = null;
	}

	/**
	 * Registered only with addMouseListener; mousePressed is the method here that acts.
	 */
	public class TrackListener extends MouseInputAdapter {

		@Override
		public void mouseReleased(MouseEvent e) {
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// Every cell containing the point sets the selected date; with non-overlapping cells
			// that is at most one.
			for (int i = 0; i < cellRect.length; i++) {
				if (cellRect[i].contains(e.getPoint())) {
					calendarModel.setSelectedDate(getDate(i));
				}
			}

			// Any exception from the hit test or selection model is caught and ignored, so a press
			// never raises from here.
			try {
				for (CalendarEntry entry : calendarEntryAreas.keySet()) {
					Area[] entryArea = calendarEntryAreas.get(entry);
					for (int i = 0; i < entryArea.length; i++) {
						if (entryArea[i].contains(e.getPoint())) {
							// shift-click toggles the entry within the current selection
							if ((e.getModifiers() & InputEvent.SHIFT_MASK) > 0) {
								if (calendarSelectionModel
										.isEntrySelected(entry)) {
									calendarSelectionModel
											.removeSelectionEntry(entry);
								} else {
									calendarSelectionModel
											.addSelectionEntry(entry);
								}
							} else {
								// A plain press replaces the whole entry selection with this
								// entry.
								calendarSelectionModel.setSelectionEntry(entry);
							}
						}
					}
				}
			} catch (Exception ex) {
			}
		}

		@Override
		public void mouseDragged(MouseEvent e) {
		}

		@Override
		public void mouseMoved(MouseEvent e) {
		}
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// paintHeader first clears the component to white, so grid and entries must follow it;
		// entries go last so bars sit on top.
		paintHeader(g2d, c);
		paintGrid(g2d, c);
		paintEntrys(g2d, c);
	}

	protected void paintEntrys(Graphics2D g2d, JComponent c) {
		calendarEntryAreas.clear();
		// paintEntry indexes this by cell number, so a subclass's cellCalendar must not hold more
		// cells than daysPerWeek * weeksOfMonth.
		cellCount = new int[daysPerWeek * weeksOfMonth];

		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();

		for (CalendarEntry entry : calendarModel.getEntrys()) {
			startDate.setTime(entry.getStartDate());
			endDate.setTime(entry.getEndDate());

			// only entries starting or ending within the visible cells are painted
			if (((startDate.after(cellCalendar[0]) || startDate
					.equals(cellCalendar[0]))
					&& (startDate.before(cellCalendar[cellCalendar.length - 1]) || startDate
							.equals(cellCalendar[cellCalendar.length - 1])))
					|| ((endDate.after(cellCalendar[0]) || endDate
							.equals(cellCalendar[0])) && (endDate
							.before(cellCalendar[cellCalendar.length - 1]) || endDate
							.equals(cellCalendar[cellCalendar.length - 1])))) {
				// Entries pass if their start or end lies within the first to last cell inclusive,
				// compared as full instants including time of day.
				paintEntry(g2d, c, entry, calendarSelectionModel
						.isEntrySelected(entry));
			}
		}
	}

	protected void paintEntry(Graphics2D g2d, JComponent c,
			CalendarEntry entry, boolean isSelected) {
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		startDate.setTime(entry.getStartDate());
		endDate.setTime(entry.getEndDate());

		int startDateIndex = getCellIndex(startDate);
		int endDateIndex = getCellIndex(endDate);

		// A start or end outside the visible cells is clamped to the first or last cell and drawn
		// with a square end instead of a rounded one.
		boolean roundedStart = startDateIndex != -1;
		boolean roundedEnd = endDateIndex != -1;
		if (!roundedStart) {
			startDateIndex = 0;
		}
		if (!roundedEnd) {
			endDateIndex = cellCalendar.length - 1;
		}

		for (int i = startDateIndex; i <= endDateIndex; i++) {
			// Counts are bumped before drawing, so the first bar in a cell gets lane 1 and sits at
			// y + 4 + 13 = y + 17, the second at y + 30; the start cell's count sets the lane for
			// every row of the entry.
			cellCount[i] += 1;
		}

		int startDateWeek = getWeekIndex(startDateIndex);
		int endDateWeek = getWeekIndex(endDateIndex);

		// one area per week row the entry spans
		Area[] entryArea = new Area[endDateWeek - startDateWeek + 1];
		for (int i = 0; i <= endDateWeek - startDateWeek; i++) {
			Rectangle startDateRect;
			if (i == 0) {
				startDateRect = cellRect[startDateIndex];
			} else {
				// For later rows the index reduces to daysPerWeek * (i + startDateWeek - 1), the
				// first cell of week row i + startDateWeek (rows count from 1); with startDateWeek 1
				// and i 1 the row starts at cell 7.
				startDateRect = cellRect[startDateIndex
						+ (startDateIndex - daysPerWeek * (i + startDateWeek - 1))
						* -1];
			}
			Rectangle endDateRect;
			// For rows before the last, the index reduces to daysPerWeek * (i + startDateWeek) -
			// 1, the row's last cell; startDateWeek 1 and i 0 give cell 6.
			if ((i + 1) <= (endDateWeek - startDateWeek)) {
				endDateRect = cellRect[startDateIndex
						+ (startDateIndex - daysPerWeek * (i + startDateWeek))
						* -1 - 1];
			} else {
				endDateRect = cellRect[endDateIndex];
			}
			if (startDateRect.height == 0) {
				// A week row with no height is hidden, as in the one-week view, so its segment is
				// neither painted nor hit.
				entryArea[i] = new Area();
				continue;
			}
			Shape startShape;
			Shape middleShape;
			Shape endShape;
			// The rounded start is a 12 by 12 left half-circle, drawn only on the first row when
			// the start is visible; otherwise a 6-wide square cap.
			if (i == 0 && roundedStart) {
				startShape = new Arc2D.Double(startDateRect.x + 1,
						startDateRect.y + 4 + 13 * cellCount[startDateIndex],
						12, 12, 90, 180, Arc2D.PIE);
			} else {
				startShape = new Rectangle2D.Double(startDateRect.x + 1,
						startDateRect.y + 4 + 13 * cellCount[startDateIndex],
						6, 12);
			}
			
			// Example: start x 0 and end right edge 100 give a middle from 7 with width 85, ending
			// at 92 where the end half-circle (box 86 to 98) or the 8-wide cap (92 to 100) begins.
			middleShape = new Rectangle2D.Double(startDateRect.x + 1 + 6,
					startDateRect.y + 4 + 13 * cellCount[startDateIndex],
					endDateRect.x + endDateRect.width - startDateRect.x - 3
							- 12, 12);
			if ((i + 1) > (endDateWeek - startDateWeek) && roundedEnd) {
				endShape = new Arc2D.Double(endDateRect.x + endDateRect.width
						- 3 - 11,
						startDateRect.y + 4 + 13 * cellCount[startDateIndex],
						12, 12, 270, 180, Arc2D.PIE);
			} else {
				endShape = new Rectangle2D.Double(endDateRect.x
						+ endDateRect.width - 8, startDateRect.y + 4
						+ 13 * cellCount[startDateIndex], 8, 12);
			}
			
			entryArea[i] = new Area(startShape);
			entryArea[i].add(new Area(middleShape));
			entryArea[i].add(new Area(endShape));

			if (isSelected) {
				g2d.setColor(entry.getSelectColor());
			} else {
				g2d.setColor(entry.getColor());
			}
			g2d.fill(entryArea[i]);
			
			// The summary is trimmed to the bar's width less 10 pixels.
			Rectangle summaryRect = entryArea[i].getBounds();
			summaryRect.width -= 10;
			String summary = paintableString(entry.getSummary(), summaryRect,
					g2d.getFontRenderContext());
			g2d.setFont(entryFont);
			g2d.setColor(Color.WHITE);
			
			// The text starts 6 pixels into the bar with its baseline 10 pixels below the bar top.
			g2d.drawString(summary, startDateRect.x + 1 + 5, startDateRect.y
					+ 4 + 13 * cellCount[startDateIndex] + 10);
		}

		// Rows with zero height are stored as empty areas, so mousePressed never hits them.
		calendarEntryAreas.put(entry, entryArea);

	}

	/**
	 * Recursively drops the last word (cutting at the last space) or, with no space, the last
	 * character until entryFont fits the width; "Team meeting today" becomes "Team meeting", then
	 * "Team", then "Tea". If bounds.width is negative even the empty string does not fit and
	 * substring(0, -1) throws.
	 */
	protected String paintableString(String text, Rectangle bounds,
			FontRenderContext frc) {
		Rectangle textBounds = entryFont.getStringBounds(text, frc).getBounds();
		if (textBounds.width > bounds.width) {
			if (text.indexOf(" ") != -1) {
				return paintableString(text.substring(0, text.lastIndexOf(" ")),
						bounds, frc);
			} else {
				return paintableString(text.substring(0, text.length() - 1),
						bounds, frc);
			}
		} else {
			return text;
		}
	}

	protected abstract void paintGrid(Graphics2D g2d, JComponent c);

	protected void paintHeader(Graphics2D g2d, JComponent c) {
		g2d.setColor(Color.WHITE);
		g2d.fillRect(0, 0, c.getWidth(), c.getHeight());

		g2d.setFont(textFont);
		g2d.setColor(Color.BLACK);

		// Calendar.MONTH is 0-based, matching the month-name array from DateFormatSymbols.
		String monthsYear = months[calendar.get(Calendar.MONTH)] + " "
				+ calendar.get(Calendar.YEAR);
		Rectangle2D monthsYearRect = textFont.getStringBounds(monthsYear, g2d
				.getFontRenderContext());
		// Centered horizontally, with the baseline one pixel above the text height.
		g2d.drawString(monthsYear, (int) (c.getWidth()
				/ 2 - monthsYearRect.getWidth() / 2), (int) monthsYearRect
				.getHeight()
				- 1);

	}

}
