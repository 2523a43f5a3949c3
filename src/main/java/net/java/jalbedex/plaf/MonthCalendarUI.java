/*
 * Lays out and paints a one-month calendar as a grid of daysPerWeek columns by weeksOfMonth rows,
 * below a header strip of weekday names, as a Swing UI delegate. calculateGeometry derives the
 * column width and row height from the component size. calculateCellRect turns those into one
 * Rectangle per cell, and calculateCellCalendar gives each cell a date, filling leading cells from
 * the previous month and trailing cells from the next. Both arrays use the same row-major index
 * (row * daysPerWeek + column), and paintGrid, getWeekIndex and the per-cell dayStr and dayRect
 * arrays use that index too. paintGrid draws grid lines, selection and today highlights and
 * right-aligned day numbers. paintHeader adds weekday labels ordered by the calendar's first day
 * of week, switching to short names when any full name is wider than a column.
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
 * Month Calendar UI. Draws a month calendar in the window area provided by jcalendar.
 * 
 */
public class MonthCalendarUI extends AbstractCalendarUI
{
        /**
         * Creates a new instance of MonthCalendarUI.
         */
        public static ComponentUI createUI(JComponent c)
        {
            // Follows the Swing convention of a static createUI factory; the component argument is
            // ignored and each call returns a new delegate instance.
            return new MonthCalendarUI();
        }

        /**
         * Calculate the dimensions of the header and the cells.
         */
        @Override
        protected void calculateGeometry()
        {
                // Integer division; calculateCellRect gives any leftover width to the last
                // column. For example, a width of 703 gives colWidth 100 and a last column 103
                // wide.
                colWidth = jcalendar.getWidth() / daysPerWeek;
                // Also integer division; calculateCellRect gives the leftover height below the
                // header to the last row. For example, a height of 655 with headerHeight 50 and 6
                // weeks gives rowHeight 605 / 6 = 100 and a last row 105 tall.
                rowHeight = (jcalendar.getHeight() - headerHeight) / weeksOfMonth;
        }

        /**
         * Calculate the Rectangle for every cell.
         */
        @Override
        protected void calculateCellRect()
        {

                int index;

                // One Rectangle per cell in row-major order, so cell (row, col) sits at index row
                // * daysPerWeek + col. The method reads colWidth and rowHeight, so its result
                // matches the current size only after calculateGeometry has run for that size.
                cellRect = new Rectangle[daysPerWeek * weeksOfMonth];

                index = 0;

                for (int rows = 0; rows < weeksOfMonth; rows++)
                {
                        for (int cols = 0; cols < daysPerWeek; cols++)
                        {
                                // Each cell starts one pixel below the horizontal grid line that
                                // paintGrid draws at rowHeight * row + headerHeight. The last
                                // column and last row take whatever width or height remains, so
                                // the cells reach the component's right and bottom edges. With
                                // height 655, headerHeight 50, rowHeight 100 and 6 weeks, the last
                                // row gets y 500 + 50 + 1 = 551 and height 655 - 50 - 500 = 105.
                                cellRect[index] = new Rectangle(colWidth * cols,
                                                                rowHeight * rows + headerHeight + 1,
                                                                (cols < daysPerWeek - 1 ? colWidth
                                                                                        : jcalendar.getWidth()
                                                                                                        - colWidth
                                                                                                        * (daysPerWeek - 1)),
                                                                (rows < weeksOfMonth - 1 ? rowHeight
                                                                                        : jcalendar.getHeight()
                                                                                                        - headerHeight
                                                                                                        - rowHeight
                                                                                                        * (weeksOfMonth - 1)));
                                // One step per cell, so the index always equals row * daysPerWeek
                                // + col.
                                index++;
                        }
                }
        }

        /**
         * Calculate the Calendar of every cell.
         */
        @Override
        protected void calculateCellCalendar()
        {
                // day holds the day number for the next cell that is not a leading cell. lastMonth
                // and nextMonth choose which shared source calendar supplies a cell's date.
                int day, index, lastMonthDay;
                boolean lastMonth, nextMonth;

                // Same size and row-major order as cellRect, so cellCalendar[i] is the date
                // painted inside cellRect[i].
                cellCalendar = new Calendar[daysPerWeek * weeksOfMonth];
                day = 1;
                index = 0;
                // nextMonth becomes true once, after the last day of the current month has been
                // placed, and stays true for every remaining cell.
                nextMonth = false;

                for (int rows = 0; rows < weeksOfMonth; rows++)
                {
                        // cols runs from 1 to daysPerWeek but only counts iterations; the cell
                        // position comes from index.
                        for (int cols = 1; cols <= daysPerWeek; cols++)
                        {
                                // firstDayOfWeekArray[firstDayOfMonth] is the number of leading
                                // cells given to the previous month, and those cells count up to
                                // its last day. With 3 leading cells and daysOfLastMonth 30,
                                // indexes 0, 1 and 2 get 30 - 3 + 0 + 1 = 28, then 29 and 30. The
                                // value is computed for every cell but used only while lastMonth
                                // is true.
                                lastMonthDay = daysOfLastMonth - firstDayOfWeekArray[firstDayOfMonth] + index + 1;
                                lastMonth = firstDayOfWeekArray[firstDayOfMonth] > index;
                                // Each cell gets its own Calendar and copies the instant from one
                                // of the shared source calendars, so later set calls on those
                                // sources do not move dates already stored in earlier cells.
                                cellCalendar[index] = Calendar.getInstance();
                                if (lastMonth)
                                {
                                        // Setting DAY_OF_MONTH changes lastMonthCalendar, calendar
                                        // and nextMonthCalendar in place; each keeps the last day
                                        // this loop set on it after the method returns.
                                        lastMonthCalendar.set(Calendar.DAY_OF_MONTH, lastMonthDay);
                                        cellCalendar[index].setTime(lastMonthCalendar.getTime());
                                }
                                else
                                {
                                        // Once the current month has run out, nextMonthCalendar
                                        // supplies days 1, 2 and so on for the trailing cells.
                                        if (nextMonth)
                                        {
                                                nextMonthCalendar.set(Calendar.DAY_OF_MONTH, day);
                                                cellCalendar[index].setTime(nextMonthCalendar.getTime());
                                        }
                                        else
                                        {
                                                calendar.set(Calendar.DAY_OF_MONTH, day);
                                                cellCalendar[index].setTime(calendar.getTime());
                                        }
                                }
                                index++;
                                // day advances only for current-month and next-month cells, so
                                // leading cells do not shift the numbering. When day reaches
                                // daysOfMonth it wraps to 1 and the next month begins. In a 31-day
                                // month with 3 leading cells, index 33 holds day 31 and index 34
                                // holds day 1 of the next month.
                                if (!lastMonth)
                                {
                                        if (daysOfMonth == day)
                                        {
                                                day = 1;
                                                nextMonth = true;
                                        }
                                        else
                                        {
                                                day++;
                                        }
                                }
                        }
                }
        }

        /**
         * Get the week row (starting at 1) that contains the given cell index, or -1 if there is none.
         */
        @Override
        protected int getWeekIndex(int searchedIndex)
        {
                // Counts cells in the same row-major order as calculateCellRect and returns the
                // 1-based row on a match. For indexes inside the grid this equals searchedIndex /
                // daysPerWeek + 1; with 7 days per week, index 15 is in row 3. Negative indexes
                // and indexes at or beyond daysPerWeek * weeksOfMonth never match and fall through
                // to -1.
                int index = 0;

                for (int rows = 1; rows <= weeksOfMonth; rows++)
                {
                        for (int cols = 0; cols < daysPerWeek; cols++)
                        {
                                if (index == searchedIndex) { return rows; }
                                index++;
                        }
                }
                return -1;
        }

        /**
         * Paint the calendar view inside the window area.
         */
        @Override
        protected void paintGrid(Graphics2D g2d, JComponent c)
        {
                int index;
                Rectangle r;

                // borderColor applies to all grid lines; the per-cell loop below changes the
                // colour afterwards.
                g2d.setColor(borderColor);
                // Vertical separators start at i = 1, so no line is drawn on the left edge, and
                // they run from the header's bottom to the component's height. They sit at
                // colWidth * i, matching each cell's x, so the last column's extra width lies to
                // the right of the last line.
                for (int i = 1; i < daysPerWeek; i++)
                {
                        g2d.drawLine(colWidth * i, headerHeight, colWidth * i, c.getHeight());
                }
                // Horizontal lines start at i = 0, which puts a line directly under the header,
                // and stop before weeksOfMonth, so no line is drawn below the last row. Each line
                // sits one pixel above its row's cells because cellRect adds 1 to y.
                for (int i = 0; i < weeksOfMonth; i++)
                {
                        g2d.drawLine(0, rowHeight * i + headerHeight, c.getWidth(), rowHeight * i + headerHeight);
                }

                // The loop runs to cellCalendar.length, so cellRect, dayStr and dayRect need at
                // least that many entries at the same row-major indexes.
                for (index = 0; index < cellCalendar.length; index++)
                {
                        // The highlight starts one pixel right of the cell's x, where a vertical
                        // grid line can be. Its height is one less than the cell's, so the fill
                        // stops just above the next row's horizontal line.
                        if (index == selectedDateIndex && drawSelectedDate)
                        {
                                g2d.setColor(selectedDayBackgroundColor);
                                r = new Rectangle(cellRect[index].x + 1, cellRect[index].y, cellRect[index].width - 1,
                                                  cellRect[index].height - 1);
                                g2d.fill(r);
                        }
                        // Painted after the selection fill, so when the selected cell is also
                        // today, the today colour covers the selection colour.
                        if (CalendarUtil.isSameDay(cellCalendar[index], todayCalendar))
                        {
                                g2d.setColor(todayBackgroundColor);
                                r = new Rectangle(cellRect[index].x + 1, cellRect[index].y, cellRect[index].width - 1,
                                                  cellRect[index].height - 1);
                                g2d.fill(r);
                        }
                        // Leading and trailing cells from the neighbouring months fail this test
                        // and are drawn in disabledColor.
                        if (CalendarUtil.isSameMonth(cellCalendar[index], calendar))
                        {
                                g2d.setColor(Color.BLACK);
                        }
                        else
                        {
                                g2d.setColor(disabledColor);
                        }
                        // The day number ends 6 pixels inside the cell's right edge, with its
                        // baseline one text height below the cell's top. For a cell at x 200,
                        // width 100, and a number 14 wide, the text starts at 200 + 100 - 14 - 6 =
                        // 280.
                        g2d.drawString(dayStr[index], (int) (cellRect[index].x + cellRect[index].width
                                                             - dayRect[index].getWidth() - 6),
                                       (int) (cellRect[index].y + dayRect[index].getHeight()));
                }
        }

        /**
         * Paint the header of the calendar area.
         */
        @Override
        protected void paintHeader(Graphics2D g2d, JComponent c)
        {
                // The superclass header is painted first; the weekday labels are drawn over it.
                super.paintHeader(g2d, c);

                // If any full weekday name is wider than one column, every label uses its short
                // name, so all columns share one form.
                boolean drawShort = false;
                for (int i = 0; i < weekdays.length; i++)
                {
                        if (colWidth < weekdaysRect[i].getWidth())
                        {
                                drawShort = true;
                        }
                }

                // The font and black colour are set once and used for every label below.
                g2d.setFont(textFont);
                g2d.setColor(Color.BLACK);
                // Only MONDAY changes the order; any other first-day setting falls to the
                // Sunday-first branch.
                if (jcalendar.getFirstDayOfWeek() == JCalendar.FirstDayOfWeek.MONDAY)
                {
                        // Column i shows Monday through Sunday for i from 0 to 6; the switch has
                        // no case beyond 6, so no label is drawn for those columns.
                        for (int i = 0; i < daysPerWeek; i++) {
                            switch (i) {
                                case 0:
                                    if (drawShort)
                                    {
                                            // The label is centred in its column: x = colWidth * i
                                            // + (colWidth - textWidth) / 2, computed as a double
                                            // and then truncated. With colWidth 100 and a short
                                            // label 40 wide, column 0 starts at x 30. The baseline
                                            // casts only getHeight() to int before doubling, so a
                                            // full-name height of 14.7 gives 14 * 2 + 10 = 38. The
                                            // short label uses the full name's height, so both
                                            // forms share one baseline.
                                            g2d.drawString(shortWeekdays[Calendar.MONDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.MONDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            // Same centring with the full name's width. This
                                            // branch runs only when no weekdaysRect entry checked
                                            // above was wider than colWidth.
                                            g2d.drawString(weekdays[Calendar.MONDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.MONDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 1:
                                    if (drawShort)
                                    {
                                            // Column 1 is Tuesday, with the same centring and
                                            // baseline rule as column 0.
                                            g2d.drawString(shortWeekdays[Calendar.TUESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.TUESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.TUESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.TUESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 2:
                                    if (drawShort)
                                    {
                                            // Column 2 is Wednesday; the x offset uses the short
                                            // label's own width.
                                            g2d.drawString(shortWeekdays[Calendar.WEDNESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.WEDNESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            // Full-name form of Wednesday, centred by its full
                                            // width.
                                            g2d.drawString(weekdays[Calendar.WEDNESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.WEDNESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 3:
                                    if (drawShort)
                                    {
                                            // Column 3 is Thursday, so x starts at colWidth * 3
                                            // before the centring offset.
                                            g2d.drawString(shortWeekdays[Calendar.THURSDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.THURSDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.THURSDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.THURSDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 4:
                                    if (drawShort)
                                    {
                                            // Column 4 is Friday; the baseline still comes from
                                            // the full name's height.
                                            g2d.drawString(shortWeekdays[Calendar.FRIDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.FRIDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.FRIDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.FRIDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 5:
                                    if (drawShort)
                                    {
                                            // Column 5 is Saturday in the Monday-first order.
                                            g2d.drawString(shortWeekdays[Calendar.SATURDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.SATURDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.SATURDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.SATURDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 6:
                                    if (drawShort)
                                    {
                                            // Column 6 is Sunday, the last column, which also
                                            // holds the extra width left over from
                                            // calculateCellRect. Centring uses colWidth, not that
                                            // wider width, so the label is centred within the
                                            // first colWidth pixels.
                                            g2d.drawString(shortWeekdays[Calendar.SUNDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.SUNDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            // Full-name Sunday; this case is the last in the
                                            // switch.
                                            g2d.drawString(weekdays[Calendar.SUNDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.SUNDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
                                    }
                            }
                        }
                }
                else
                {
                        // Sunday-first order: column 0 is Sunday and column 6 is Saturday. Every
                        // first-day setting other than MONDAY uses it.
                        for (int i = 0; i < daysPerWeek; i++) {
                            switch (i) {
                                case 0:
                                    if (drawShort)
                                    {
                                            // Sunday in column 0, centred as x = (colWidth -
                                            // shortWidth) / 2 because colWidth * 0 is 0.
                                            g2d.drawString(shortWeekdays[Calendar.SUNDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.SUNDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.SUNDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.SUNDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SUNDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 1:
                                    if (drawShort)
                                    {
                                            // Column 1 is Monday in this order, one weekday
                                            // earlier than in the Monday-first branch.
                                            g2d.drawString(shortWeekdays[Calendar.MONDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.MONDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.MONDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.MONDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.MONDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 2:
                                    if (drawShort)
                                    {
                                            // Column 2 is Tuesday; same centring and baseline
                                            // rule.
                                            g2d.drawString(shortWeekdays[Calendar.TUESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.TUESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.TUESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.TUESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.TUESDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 3:
                                    if (drawShort)
                                    {
                                            // Column 3 is Wednesday.
                                            g2d.drawString(shortWeekdays[Calendar.WEDNESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.WEDNESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.WEDNESDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.WEDNESDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.WEDNESDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 4:
                                    if (drawShort)
                                    {
                                            // Column 4 is Thursday.
                                            g2d.drawString(shortWeekdays[Calendar.THURSDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.THURSDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.THURSDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.THURSDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.THURSDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 5:
                                    if (drawShort)
                                    {
                                            // Column 5 is Friday.
                                            g2d.drawString(shortWeekdays[Calendar.FRIDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.FRIDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            g2d.drawString(weekdays[Calendar.FRIDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.FRIDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.FRIDAY].getHeight() * 2 + 10);
                                    }
                                    break;
                                case 6:
                                    if (drawShort)
                                    {
                                            // Column 6 is Saturday, the last column. As in the
                                            // Monday-first branch, centring uses colWidth rather
                                            // than that column's leftover-widened cell.
                                            g2d.drawString(shortWeekdays[Calendar.SATURDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - shortWeekdaysRect[Calendar.SATURDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
                                    }
                                    else
                                    {
                                            // Full-name Saturday, centred by its full width within
                                            // colWidth.
                                            g2d.drawString(weekdays[Calendar.SATURDAY],
                                                           (int) (colWidth * i + (colWidth
                                                                                  - weekdaysRect[Calendar.SATURDAY].getWidth())
                                                                                 / 2),
                                                           (int) weekdaysRect[Calendar.SATURDAY].getHeight() * 2 + 10);
                                    }
                            }
                        }
                }
        }
}
