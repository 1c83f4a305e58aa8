// Stand-in for the scheduler's atg.service.scheduler.ScheduleFactory: a schedule syntax that can
// be registered with the SchedulePropertyValueParser.
package atg.service.scheduler;

import atg.nucleus.PropertyValueParseException;

import java.util.Locale;

public interface ScheduleFactory {
  /** Whether this factory understands pString. */
  boolean canParse(String pString, Locale pLocale);

  /** The schedule pString describes. */
  Schedule createSchedule(String pString, Locale pLocale) throws PropertyValueParseException;
}
