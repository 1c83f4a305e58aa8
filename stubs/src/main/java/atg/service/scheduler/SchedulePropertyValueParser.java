// Stand-in for the scheduler's atg.service.scheduler.SchedulePropertyValueParser: turns a schedule
// string into a Schedule through the ScheduleFactory objects registered with it.
package atg.service.scheduler;

import atg.nucleus.PropertyValueParseException;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class SchedulePropertyValueParser {
  /** The registered factories, in registration order; every registration adds one entry. */
  public static final List<ScheduleFactory> sRegisteredScheduleTypes =
      new CopyOnWriteArrayList<>();

  private static final SchedulePropertyValueParser sInstance = new SchedulePropertyValueParser();

  public static SchedulePropertyValueParser getInstance() {
    return sInstance;
  }

  public static void registerSchedule(ScheduleFactory pFactory) {
    if (pFactory == null)
      throw new IllegalArgumentException("null schedule factory");
    sRegisteredScheduleTypes.add(pFactory);
  }

  /**
   * The Schedule made by the first registered factory that can parse pValue (in the default
   * locale). pType must accept a Schedule.
   */
  public Object parsePropertyValue(String pValue, Class pType) throws PropertyValueParseException {
    if (pType != null && !pType.isAssignableFrom(Schedule.class))
      throw new PropertyValueParseException("a schedule cannot be a " + pType.getName());
    if (pValue == null)
      throw new PropertyValueParseException("no schedule string");
    Locale locale = Locale.getDefault();
    for (ScheduleFactory factory : sRegisteredScheduleTypes) {
      if (factory.canParse(pValue, locale))
        return factory.createSchedule(pValue, locale);
    }
    throw new PropertyValueParseException("no registered schedule type can parse \"" + pValue + "\"");
  }
}
