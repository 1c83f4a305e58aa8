/*
 * Checks the schedule text syntax that SearchAdminMain.start registers with the container's
 * SchedulePropertyValueParser. Each text is parsed through the parser and cast to
 * SynchronizationTaskSchedule, so a different Schedule type coming back fails with a
 * ClassCastException. The tests check the next job time, the repeating flag, the round trip back
 * to the same text, the English display text, and what main prints.
 */
package atg.searchadmin.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import atg.searchadmin.SearchAdminMain;
import atg.service.scheduler.Schedule;
import atg.service.scheduler.SchedulePropertyValueParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The sync task schedule syntax the start registers with the schedule parser. */
public class SynchronizationTaskScheduleTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  @BeforeClass
  public static void start() throws Exception {
    SearchAdminMain.start(sFolder.getRoot());
  }

  private static SynchronizationTaskSchedule parse(String pText) throws Exception {
    return (SynchronizationTaskSchedule) SchedulePropertyValueParser.getInstance().parsePropertyValue(pText,
        Schedule.class);
  }

  /**
   * SimpleDateFormat parses in the JVM's default time zone.
   */
  private static long time(String pText) throws Exception {
    return new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.US).parse(pText).getTime();
  }

  @Test
  public void schedulesParseComputeTheirNextRunAndPrintThemselves() throws Exception {
    String once = "index once at 01/01/2099 9:30 AM";
    SynchronizationTaskSchedule schedule = parse(once);
    assertEquals(time("01/01/2099 9:30 AM"), schedule.getNextJobTime(0));
    // The test expects a future one-time schedule to report repeating; the finished and MANUAL
    // schedules below report false.
    assertTrue(schedule.isRepeating());
    assertEquals(once, schedule.scheduleString());
    assertEquals("Once at 01/01/2099 9:30 AM", schedule.scheduleString(Locale.ENGLISH));

    String ended = "index every 2 hours between 9:00 AM and 5:00 PM since 01/01/2020 12:00 AM for 10 occurrences";
    schedule = parse(ended);
    // Starting in 2020, ten runs two hours apart ended long ago, so no next run remains and -1
    // comes back.
    assertEquals(-1, schedule.getNextJobTime(0));
    assertFalse(schedule.isRepeating());
    assertEquals(ended, schedule.scheduleString());
    assertEquals("Every 2 hours between 9:00 AM and 5:00 PM, starting 01/01/2020 12:00 AM, for 10 occurrences",
        schedule.scheduleString(Locale.ENGLISH));

    schedule = parse("index every mon,wed since 01/01/2020 9:00 AM");
    long now = System.currentTimeMillis();
    Calendar next = Calendar.getInstance();
    next.setTimeInMillis(schedule.getNextJobTime(0));
    // A Monday and Wednesday schedule must fire within the next seven days, on one of those days,
    // in the 9 o'clock hour.
    assertTrue(next.getTimeInMillis() > now && next.getTimeInMillis() <= now + 7 * 24 * 3600000L);
    assertTrue(next.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || next.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY);
    assertEquals(9, next.get(Calendar.HOUR_OF_DAY));
    assertEquals("Every Monday, Wednesday, starting 01/01/2020 9:00 AM", schedule.scheduleString(Locale.ENGLISH));

    // the old form: every hour since the given time, without end
    long start = now - 3 * 3600000L - 60000L;
    // With start three hours and one minute ago, the runs at start + 1 h, + 2 h and + 3 h are past
    // (the last one a minute ago), so the next one is start + 4 h, about 59 minutes from now.
    schedule = parse("searchadmin 3 " + start + " null 0");
    assertEquals(start + 4 * 3600000L, schedule.getNextJobTime(0));
    // The old form is printed back in the new syntax.
    assertTrue(schedule.scheduleString().startsWith("index every 1 hours since "));

    schedule = parse("MANUAL");
    assertEquals("", schedule.scheduleString());
    assertFalse(schedule.isRepeating());
  }

  @Test
  public void aWeeklyScheduleEndsAfterItsOccurrences() throws Exception {
    // Only the date is formatted; the schedule text adds 12:00 AM itself.
    String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
    SynchronizationTaskSchedule schedule = parse("index every sun,mon,tue,wed,thu,fri,sat since " + today
        + " 12:00 AM for 1 occurrences");
    // its one run was today at midnight
    assertEquals(-1, schedule.getNextJobTime(0));
  }

  @Test
  public void mainPrintsEachSchedule() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Output is captured as UTF-8 and decoded the same way; the finally block restores System.out
    // even if main throws.
    System.setOut(new PrintStream(out, true, "UTF-8"));
    try {
      SynchronizationTaskSchedule.main(new String[0]);
    } finally {
      System.setOut(stdout);
    }
    // String.split drops trailing empty strings, so a final newline adds no extra line to the
    // count of 23.
    String[] lines = out.toString("UTF-8").split("\n");
    assertEquals(23, lines.length);
    assertTrue(lines[0], lines[0].startsWith("Once at ") && lines[0].contains(": repeating = false; nextJobTime = "));
    assertTrue(lines[22], lines[22].startsWith("Every Thursday, Friday, Saturday, Sunday, starting "));
  }
}
