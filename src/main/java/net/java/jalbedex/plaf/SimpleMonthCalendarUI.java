/*
 * Renders a month calendar that shows only the week holding the selected date.
 * calculateCellCalendar gives each cell of the whole month grid its own Calendar, covering the
 * previous month's leading days, the month itself and the next month's trailing days. It also
 * records the row that holds the selected date in selectedWeekIndex. calculateCellRect reads that
 * row, gives its cells the full body height and every other row zero height, and lists that row's
 * cell indexes in weekCellIndexes. paintGrid and paintHeader then draw the backgrounds, the day
 * numbers of the listed cells and the weekday labels in the order set by the first day of the
 * week.
 */
package net.java.jalbedex.plaf;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import net.java.jalbedex.CalendarUtil;
import net.java.jalbedex.JCalendar;

/**
 * Draw only the actual week.
 */
public class SimpleMonthCalendarUI extends AbstractCalendarUI {
	/**
	 * Zero-based grid row holding the selected date. calculateCellCalendar sets it, and it keeps
	 * its old value when no cell matches.
	 */
	int selectedWeekIndex = 0;
	/**
	 * Cell indexes of the selected row, one per column, filled by calculateCellRect. Until the
	 * first fill every entry is 0, the grid's first cell.
	 */
	int[] weekCellIndexes = new int[7];

	/**
	 * Swing look-and-feel factory method. Each call returns a new instance, so the week state in
	 * these fields is never shared between components.
	 */
	public static ComponentUI createUI(JComponent c) {
		
	    return new SimpleMonthCalendarUI();
	}
	
	protected void calculateGeometry() {
		// Integer division drops the remainder: a width of 705 gives colWidth 100 and leaves 5
		// pixels unused at the right.
		colWidth = jcalendar.getWidth() / daysPerWeek;

		// The one visible row takes the whole area below the header.
		rowHeight = jcalendar.getHeight() - headerHeight;
	}
	
	protected void calculateCellRect(){
		// Rectangles are still built for every cell of the month grid, so their indexes match
		// cellCalendar, dayStr and dayRect.
		cellRect = new Rectangle[daysPerWeek * weeksOfMonth];
		int index = 0;
		for (int rows = 0; rows < weeksOfMonth; rows++) {
			int myRowHeight = 0;
			// Every row starts at the same y just below the header, so the visible week sits at
			// the top of the body whichever row it is.
			int rowY = headerHeight + 1;
			boolean bInWeek = false;
			int weekDaysCount = 0;

			// Reads selectedWeekIndex, which calculateCellCalendar assigns, so the rectangles
			// follow the week found there.
			if(rows == selectedWeekIndex) { 
				myRowHeight = rowHeight;
				bInWeek = true;
			}
			else {
				// Rows outside the selected week collapse to zero height.
				myRowHeight = 0;
				bInWeek = false;
			}
			
			for (int cols = 0; cols < daysPerWeek; cols++) {
				cellRect[index] = new Rectangle(colWidth * cols, rowY, colWidth, myRowHeight);
				if (bInWeek) {
					// Only the matching row reaches this step, so weekDaysCount runs from 0 to
					// daysPerWeek - 1 and overwrites each slot on every call.
					weekCellIndexes[weekDaysCount] = index;
					weekDaysCount++;
				}
				index++;
			}
		}
	}
	
	protected void calculateCellCalendar(){
		cellCalendar = new Calendar[daysPerWeek * weeksOfMonth];
		// workCalendar holds the selected date only for the match test below.
		workCalendar.setTime(selectedDate);
		int day = 1;
		int index = 0;
		boolean nextMonth = false;
		for (int rows = 0; rows < weeksOfMonth; rows++) {
			for (int cols = 1; cols <= daysPerWeek; cols++) {
				// Day number for a leading cell from the previous month. With three leading cells
				// and a 31-day previous month, indexes 0, 1 and 2 give 29, 30 and 31.
				int lastMonthDay = daysOfLastMonth - firstDayOfWeekArray[firstDayOfMonth] + index + 1;
				// The lookup gives the count of cells before day 1, and any index below it belongs
				// to the previous month.
				boolean lastMonth = (firstDayOfWeekArray[firstDayOfMonth] > index);
				// Each cell gets its own Calendar set to the date, because lastMonthCalendar,
				// nextMonthCalendar and calendar are changed again for later cells.
				cellCalendar[index] = Calendar.getInstance();
				if (lastMonth) {
					lastMonthCalendar.set(Calendar.DATE, lastMonthDay);
					cellCalendar[index].setTime(lastMonthCalendar.getTime());
				} else {
					if (nextMonth) {
						nextMonthCalendar.set(Calendar.DATE, day);
						cellCalendar[index].setTime(nextMonthCalendar.getTime());
					} else {
						calendar.set(Calendar.DATE, day);
						cellCalendar[index].setTime(calendar.getTime());
					}
				}
				// The row of the cell that matches the selected date becomes the visible week.
				if(CalendarUtil.isSameDay(workCalendar, cellCalendar[index])) {
					selectedWeekIndex = rows;
				}
				index++;
				// The day counter only advances past the leading cells. After the month's last day
				// it restarts at 1 and later cells take the next month, so a 30-day month
				// continues 29, 30, 1, 2.
				if (!lastMonth) {
					if (daysOfMonth == day) {
						day = 1;
						nextMonth = true;
					} else {
						day++;
					}
				}
			}
		}		
	}
	
	/**
	 * Searched for WeekIndex that includes the searched CellIndex.
	 */
	protected int getWeekIndex(int searchedIndex){
		int index = 0;
		// Rows count from 1 here, unlike selectedWeekIndex: with seven days per week, index 0
		// gives 1 and index 9 gives 2. Negative indexes and indexes past the grid fall through to
		// -1.
		for (int rows = 1; rows <= weeksOfMonth; rows++) {
			for (int cols = 0; cols < daysPerWeek; cols++) {
				if (index == searchedIndex){
					return (rows);
				}
				index++;
			}
		}
		return (-1);
	}
	
	protected void paintGrid(Graphics2D g2d, JComponent c){
		g2d.setColor(borderColor);

		// Vertical lines mark the inner column boundaries from the header to the bottom edge; the
		// outer edges get none.
		for (int i = 1; i < daysPerWeek; i++) {
			g2d.drawLine(colWidth * i, headerHeight, colWidth * i, c.getHeight());
		}

		// Lines are spaced by rowHeight, which spans the whole body, so only the first one, at the
		// header's lower edge, lies inside the component.
		for (int i = 0; i < weeksOfMonth; i++) {
			g2d.drawLine(0, rowHeight * i + headerHeight, c.getWidth(), rowHeight * i	+ headerHeight);
		}

		for (int index = 0; index < cellCalendar.length; index++) {

			// The selected-date fill comes before today's fill, so a cell that is both shows the
			// today colour. The one-pixel inset keeps the left column line visible. Zero-height
			// rows give a height of -1, which fills nothing.
			if( index == selectedDateIndex && drawSelectedDate) {
				g2d.setColor(selectedDayBackgroundColor);
				Rectangle r = new Rectangle(cellRect[index].x + 1, cellRect[index].y, cellRect[index].width - 1, cellRect[index].height - 1);
				g2d.fill(r);
			}

			if (CalendarUtil.isSameDay(cellCalendar[index], todayCalendar)) {
				g2d.setColor(todayBackgroundColor);
				Rectangle r = new Rectangle(cellRect[index].x + 1, cellRect[index].y, cellRect[index].width - 1, cellRect[index].height - 1);
				g2d.fill(r);
			}
			
			// Cells outside the month held by calendar, such as the leading and trailing days, use
			// disabledColor.
			if (CalendarUtil.isSameMonth(cellCalendar[index], calendar))
				g2d.setColor(Color.BLACK);
			else
				g2d.setColor(disabledColor);
			// Only the day numbers of the selected week are drawn
			for (int i = 0; i < weekCellIndexes.length; i++) {
				if  (weekCellIndexes[i] == index) {
					// The day number is right-aligned with a six-pixel margin, and its baseline
					// sits one text height below the cell top.
					g2d.drawString(dayStr[index],
							(int) (cellRect[index].x + cellRect[index].width - dayRect[index].getWidth() - 6.),
							(int) (cellRect[index].y + dayRect[index].getHeight()));
				}
			}
		}
	}
	
	/**
	 * Paint the header (uses the default method) and the weekdays.
	 */
	@Override
	protected void paintHeader(Graphics2D g2d, JComponent c) {
		// The parent draws the header first, and the weekday labels are drawn over it.
		super.paintHeader(g2d, c);

		// If any full weekday name is wider than a column, every column uses the short names.
		boolean drawShort = false;
		for (int i = 0; i < weekdays.length; i++) {
			if (colWidth < weekdaysRect[i].getWidth()) {
				drawShort = true;
			}
		}

		g2d.setFont(textFont);

		g2d.setColor(Color.BLACK);
		// The weekday arrays are indexed by the Calendar day constants, 1 for Sunday through 7 for
		// Saturday. For a Monday start, column 0 takes MONDAY and column 6 wraps back to SUNDAY.
		if(jcalendar.getFirstDayOfWeek() == JCalendar.FirstDayOfWeek.MONDAY) {
			for (int i = 0; i < daysPerWeek; i++) {

				switch (i) {
				case 0:
					if (drawShort) {
						// Each label is centred in its column: colWidth 100 and a text width of 40
						// give x = 0 + 60 / 2 = 30. The y uses the full name's height, cast to int
						// before doubling, even for short names, so a height of 15.7 gives 15 * 2
						// + 10 = 40.
						g2d.drawString(shortWeekdays[Calendar.MONDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.MONDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.MONDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.MONDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
					}
					break;

				case 1:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.TUESDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.TUESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.TUESDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.TUESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
					}
					break;

				case 2:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.WEDNESDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.WEDNESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.WEDNESDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.WEDNESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
					}
					break;

				case 3:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.THURSDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.THURSDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.THURSDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.THURSDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
					}
					break;

				case 4:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.FRIDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.FRIDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.FRIDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.FRIDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
					}
					break;

				case 5:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.SATURDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.SATURDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.SATURDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.SATURDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
					}
					break;

				case 6:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.SUNDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.SUNDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.SUNDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.SUNDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
					}
					break;
				}
			}
		
		} else {
			// Any other first-day setting puts Sunday in column 0 and Saturday in column 6,
			// following the Calendar constant order.
			for (int i = 0; i < daysPerWeek; i++) {
	
				switch (i) {
				case 0:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.SUNDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.SUNDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.SUNDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.SUNDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
					}
					break;
		
				case 1:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.MONDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.MONDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.MONDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.MONDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
					}
					break;
		
				case 2:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.TUESDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.TUESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.TUESDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.TUESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
					}
					break;
		
		
				case 3:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.WEDNESDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.WEDNESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.WEDNESDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.WEDNESDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
					}
					break;
		
				case 4:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.THURSDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.THURSDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.THURSDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.THURSDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
					}
					break;
		
				case 5:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.FRIDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.FRIDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.FRIDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.FRIDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
					}
					break;
		
				case 6:
					if (drawShort) {
						g2d.drawString(shortWeekdays[Calendar.SATURDAY], (int) (colWidth * i + (colWidth - shortWeekdaysRect[Calendar.SATURDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
					} else {
						g2d.drawString(weekdays[Calendar.SATURDAY], (int) (colWidth * i + (colWidth - weekdaysRect[Calendar.SATURDAY].getWidth()) / 2.), (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
					}
					break;
				}
			}
		}
	}
}
