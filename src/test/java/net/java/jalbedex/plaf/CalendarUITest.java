/*
 * Drives a JCalendar that is never shown. Mouse presses are dispatched straight to the component,
 * painting goes into an off-screen image, and repaint requests are counted through a replacement
 * RepaintManager. Helpers map a day to its cell rectangle through the UI's cellRect, and an entry
 * to a point inside its area through calendarEntryAreas; tests paint before pressing or sampling
 * an entry. Each test starts from a 700 by 500 calendar showing March 2026 with 10 March selected.
 */
package net.java.jalbedex.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

import org.junit.Before;
import org.junit.Test;

import net.java.jalbedex.CalendarEntry;
import net.java.jalbedex.CalendarUtil;
import net.java.jalbedex.JCalendar;
import net.java.jalbedex.calendarmodel.CalendarModel;
import net.java.jalbedex.calendarmodel.DefaultCalendarModel;

public class CalendarUITest {

    private JCalendar jcalendar;

    @Before
    public void showMarch2026() throws Exception {
        jcalendar = new JCalendar();
        // Both the shown month and the selected day are set to 10 March, so each test begins with
        // March laid out and a known selection.
        jcalendar.getModel().setDate(date(2026, Calendar.MARCH, 10));
        jcalendar.getModel().setSelectedDate(date(2026, Calendar.MARCH, 10));
        jcalendar.setSize(700, 500);
        // the resize reaches the UI through the event queue
        EventQueue.invokeAndWait(() -> { });
    }

    /**
     * Fixing the time at noon keeps the date away from both day boundaries. Seconds are set to 0,
     * but the milliseconds keep the current instant's value.
     */
    static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 12, 0, 0);
        return calendar.getTime();
    }

    AbstractCalendarUI ui() {
        return (AbstractCalendarUI) jcalendar.getUI();
    }

    /**
     * Uses the UI's own index for the day, so the rectangle only means something for days the UI
     * currently lays out.
     */
    Rectangle cell(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        return ui().cellRect[ui().getCellIndex(calendar)];
    }

    void press(Point point, int modifiers) {
        jcalendar.dispatchEvent(new MouseEvent(jcalendar, MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), modifiers, point.x, point.y, 1, false));
    }

    void pressDay(Date day) {
        Rectangle cell = cell(day);
        // Presses 5 pixels above the cell's bottom edge, centred horizontally, which lies inside
        // the cell for the sizes used here.
        press(new Point(cell.x + cell.width / 2, cell.y + cell.height - 5), 0);
    }

    Point entryPoint(CalendarEntry entry) {
        // Reads the entry's first recorded area as the last paint left it, which is why the tests
        // paint before calling this.
        Rectangle bounds = ui().calendarEntryAreas.get(entry)[0].getBounds();
        return new Point((int) bounds.getCenterX(), (int) bounds.getCenterY());
    }

    BufferedImage paint() {
        BufferedImage image = new BufferedImage(700, 500, BufferedImage.TYPE_INT_RGB);
        jcalendar.paint(image.createGraphics());
        return image;
    }

    /**
     * Compares at day precision only, so the check holds whatever time of day the model stores for
     * the selected date.
     */
    static boolean sameDay(Date expected, Date actual) {
        Calendar expectedCalendar = Calendar.getInstance();
        expectedCalendar.setTime(expected);
        Calendar actualCalendar = Calendar.getInstance();
        actualCalendar.setTime(actual);
        return CalendarUtil.isSameDay(expectedCalendar, actualCalendar);
    }

    @Test
    public void pressOnDaySelectsItInTheShownMonth() {
        pressDay(date(2026, Calendar.MARCH, 17));
        assertTrue(sameDay(date(2026, Calendar.MARCH, 17), jcalendar.getModel().getSelectedDate()));

        // Moving to July shifts the cells, and pressDay looks up 8 July's cell only after the
        // change.
        jcalendar.getModel().setDate(date(2026, Calendar.JULY, 1));
        pressDay(date(2026, Calendar.JULY, 8));
        assertTrue(sameDay(date(2026, Calendar.JULY, 8), jcalendar.getModel().getSelectedDate()));
    }

    @Test
    public void pressOnEntrySelectsAndShiftPressTogglesIt() {
        CalendarEntry entry = new CalendarEntry("Trip", date(2026, Calendar.MARCH, 17),
                date(2026, Calendar.MARCH, 18));
        jcalendar.getModel().addEntry(entry);
        paint();
        press(entryPoint(entry), 0);
        assertTrue(jcalendar.getSelectionModel().isEntrySelected(entry));
        // The point is computed again from the last paint's areas. With shift held, the press
        // takes the already selected entry out of the selection.
        press(entryPoint(entry), InputEvent.SHIFT_DOWN_MASK);
        assertFalse(jcalendar.getSelectionModel().isEntrySelected(entry));
    }

    @Test
    public void entryIsPaintedInBothViews() {
        CalendarEntry entry = new CalendarEntry("Trip", date(2026, Calendar.MARCH, 10),
                date(2026, Calendar.MARCH, 12));
        jcalendar.getModel().addEntry(entry);
        for (JCalendar.View view : JCalendar.View.values()) {
            jcalendar.setView(view);
            BufferedImage image = paint();
            Point point = entryPoint(entry);
            // Samples 4 pixels below the centre of the entry's area in each view and expects the
            // entry's plain colour there, since nothing is selected.
            assertEquals(view.name(), entry.getColor().getRGB(), image.getRGB(point.x, point.y + 4));
        }
    }

    static AtomicInteger recordRepaints() {
        AtomicInteger repaints = new AtomicInteger();
        // Every dirty region counts as one repaint, and this manager paints nothing. The manager
        // is global, so each test that installs it restores the default in finally.
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                repaints.incrementAndGet();
            }
        });
        return repaints;
    }

    @Test
    public void entryAndSelectionChangesAskForRepaint() {
        AtomicInteger repaints = recordRepaints();
        try {
            CalendarEntry entry = new CalendarEntry("Trip", date(2026, Calendar.MARCH, 10),
                    date(2026, Calendar.MARCH, 12));
            Runnable[] changes = {
                () -> jcalendar.getModel().addEntry(entry),
                () -> entry.setSummary("Journey"),
                () -> jcalendar.getSelectionModel().setSelectionEntry(entry),
                () -> jcalendar.clearSelection(),
                () -> jcalendar.getModel().removeEntry(entry)};
            for (int i = 0; i < changes.length; i++) {
                // The count is reset before each change so every assertion sees only that change's
                // requests. Step 3, clearSelection, relies on step 2 having selected the entry.
                repaints.set(0);
                changes[i].run();
                assertTrue("change " + i, repaints.get() > 0);
            }
        } finally {
            // Passing null lets RepaintManager.currentManager create a default manager again for
            // later tests.
            RepaintManager.setCurrentManager(null);
        }
    }

    @Test
    public void resizeAsksForRepaint() throws Exception {
        AtomicInteger repaints = recordRepaints();
        try {
            // on the event thread, so the resize event cannot run before the count is reset
            EventQueue.invokeAndWait(() -> {
                jcalendar.setSize(420, 330);
                repaints.set(0);
            });
            // This empty task is queued behind the resize event and runs only after it, so waiting
            // on it guarantees the resize has been handled.
            EventQueue.invokeAndWait(() -> { });
            assertTrue(repaints.get() > 0);
        } finally {
            RepaintManager.setCurrentManager(null);
        }
    }

    @Test
    public void setModelMovesTheViewToTheNewModel() {
        CalendarModel oldModel = jcalendar.getModel();
        DefaultCalendarModel july = new DefaultCalendarModel();
        july.setDate(date(2026, Calendar.JULY, 1));
        jcalendar.setModel(july);
        // the old model's month change no longer reaches the view
        oldModel.setDate(date(2027, Calendar.JANUARY, 1));
        pressDay(date(2026, Calendar.JULY, 8));
        assertTrue(sameDay(date(2026, Calendar.JULY, 8), july.getSelectedDate()));
        // The old model keeps its 10 March selection, so the press reached only the new model.
        // Hitting 8 July also shows the view follows July rather than January 2027.
        assertTrue(sameDay(date(2026, Calendar.MARCH, 10), oldModel.getSelectedDate()));
    }

    @Test
    public void firstDayOfWeekRebuildsTheWeekRows() {
        // Painting under a Sunday start first builds the rows for that layout before the switch.
        jcalendar.setFirstDayOfWeek(JCalendar.FirstDayOfWeek.SUNDAY);
        jcalendar.getModel().setDate(date(2026, Calendar.FEBRUARY, 10));
        paint();
        // with a Monday start February 2026 needs a fifth row, ending on 1 March
        jcalendar.setFirstDayOfWeek(JCalendar.FirstDayOfWeek.MONDAY);
        paint();
        // Under a Sunday start, 1 February 2026 is the first cell and the 28 days fill exactly
        // four rows. Under a Monday start, 1 February sits alone in the last column of row one, so
        // Sunday 1 March is the fifth row's last cell. The press finds it only if the rows were
        // rebuilt.
        pressDay(date(2026, Calendar.MARCH, 1));
        assertTrue(sameDay(date(2026, Calendar.MARCH, 1), jcalendar.getModel().getSelectedDate()));
    }

    @Test
    public void selectedDayIsHighlightedAfterSetView() {
        jcalendar.setView(JCalendar.View.SIMPLE_MONTH);
        // 10 March was selected in setup; its cell's lower left must carry the selected-day
        // background after the view switch.
        Rectangle cell = cell(date(2026, Calendar.MARCH, 10));
        assertEquals(AbstractCalendarUI.selectedDayBackgroundColor.getRGB(),
                paint().getRGB(cell.x + 5, cell.y + cell.height - 5));
    }

    @Test
    public void oneWeekViewLeavesOutEntriesOfOtherWeeks() {
        CalendarEntry entry = new CalendarEntry("Trip", date(2026, Calendar.MARCH, 3),
                date(2026, Calendar.MARCH, 5));
        jcalendar.getModel().addEntry(entry);
        // Selecting 17 March moves the shown week to the week of 17 March, two weeks after the
        // entry's 3 to 5 March span.
        jcalendar.getModel().setSelectedDate(date(2026, Calendar.MARCH, 17));
        jcalendar.setView(JCalendar.View.SIMPLE_MONTH);
        BufferedImage image = paint();
        // No pixel anywhere in the image may carry the entry's colour.
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                assertTrue(image.getRGB(x, y) != entry.getColor().getRGB());
            }
        }
        // where the 3 March bar would lie in the shown week: Tuesday 17 March, below one bar
        Rectangle cell = cell(date(2026, Calendar.MARCH, 17));
        press(new Point(cell.x + cell.width / 2, cell.y + 23), 0);
        // A press where the bar would lie must not select the entry, so hit-testing passes over
        // entries outside the shown week.
        assertFalse(jcalendar.getSelectionModel().isEntrySelected(entry));
    }
}
