/*
 * Holds one synchronization task's schedule and computes when the task runs next. A schedule is a
 * single run, a fixed interval (optionally limited to a daily time-of-day window), or a set of
 * weekdays, and it can end after a date or after a number of runs. parse fills the shared fields
 * from either the "index ..." text form, matched by two regular expressions, or the older
 * space-separated numeric "searchadmin ..." form; setters can fill them directly instead.
 * scheduleString writes the "index ..." form back, and scheduleString(Locale) builds the same
 * content from the resources object's bundle. getNextJobTime, called through the Schedule
 * interface, reads those fields against the current clock and caps the result with the last run
 * that getRealEndTime allows.
 */
package atg.searchadmin.schedule;

import atg.searchadmin.atgsearchengine.MessagesResourcesConfigurator;
import atg.searchadmin.atgsearchengine.MessagesResourcesService;
import atg.service.scheduler.Schedule;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class is responsible to process synchronization task schedule string to determine next scheduled execution time
 */
public class SynchronizationTaskSchedule implements Schedule, Serializable {

	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/schedule/SynchronizationTaskSchedule.java#2 $$Change: 651448 $";

	private static final long serialVersionUID = -4950931080054738059L;
	/**
	 * First word of the older numeric format; parse sends strings that start with it, ignoring
	 * case, to the token-splitting branch.
	 */
	public final static String SEARCHADMIN_SIGNATURE = "searchadmin";

	/**
	 * First word of the text format; scheduleString writes it and both patterns require it, so
	 * written strings parse back through parseNewFormat.
	 */
	public static final String SEARCHADMIN_PREFIX = "index";
	public static final String DEFAULT_SIGNATURE = "manual";

	/**
	 * Enum defines value of specific day of week.
	 */
	private enum DayOfWeek {
		/**
		 * Ordinals run unknown = 0, sun = 1 through sat = 7, the same numbers as Calendar.SUNDAY
		 * through Calendar.SATURDAY, so an ordinal can be stored in mDaysOfWeek and compared
		 * directly with Calendar.DAY_OF_WEEK.
		 */
		unknown, sun, mon, tue, wed, thu, fri, sat
	}

	/**
	 * Used with matches(), so it accepts exactly one digit; getIntValueOfDay uses it to tell "3"
	 * from names such as "wed".
	 */
	private static final Pattern digPattern = Pattern.compile("\\d");

	/**
	 * Must agree with DATE_PATTERN: two-digit month and day, four-digit year, then a 12-hour time
	 * with AM or PM; it both parses the "since" and "until" dates and formats them back.
	 */
	public final static String DEFAULT_DATE_TIME_MASK = "MM/dd/yyyy h:mm a";
	/**
	 * Mask for the between window bounds; every use pairs it with the GMT zone, so text and stored
	 * milliseconds convert the same way in both directions.
	 */
	public final static String DEFAULT_TIME_MASK = "h:mm a";
	private static final Locale DEFAULT_LOCALE = Locale.US;
	public static final String DEFAULT_TIME = "12:00 AM";
  
	/**
	 * Bundle keys whose values are the date and time masks for localized output, so each locale
	 * can order dates its own way.
	 */
	private static final String BUNDLE_DATE_FORMAT = "timeFormat";
	private static final String BUNDLE_TIME_FORMAT = "timeOnlyFormat";

	/**
	 * Message keys for scheduleString(Locale); each message receives its arguments in the order
	 * passed there, such as period, window, start date and end text.
	 */
	private static final String BUNDLE_ONCE = "SynchronizationTaskSchedule.once";
	private static final String BUNDLE_EVERY_NO_END = "SynchronizationTaskSchedule.every.no_end";
	private static final String BUNDLE_EVERY_WITH_END = "SynchronizationTaskSchedule.every.with_end";
	private static final String BUNDLE_EVERY_BETWEEN_NO_END = "SynchronizationTaskSchedule.every_between.no_end";
	private static final String BUNDLE_EVERY_BETWEEN_WITH_END = "SynchronizationTaskSchedule.every_between.with_end";
	private static final String BUNDLE_MINUTES = "SynchronizationTaskSchedule.minutes";
	private static final String BUNDLE_HOURS = "SynchronizationTaskSchedule.hours";
	private static final String BUNDLE_DAYS = "SynchronizationTaskSchedule.days";
	private static final String BUNDLE_BETWEEN = "SynchronizationTaskSchedule.between";
	private static final String BUNDLE_OCCURRENCES = "SynchronizationTaskSchedule.occurrences";
	private static final String BUNDLE_UNTIL = "SynchronizationTaskSchedule.until";

	/**
	 * Indexed by the stored day number 1 to 7, Sunday first as in Calendar; index 0 holds null.
	 */
	public final static String[] DOW_ARRAY = { null, "day_of_week.sunday", "day_of_week.monday", "day_of_week.tuesday",
			"day_of_week.wednesday", "day_of_week.thursday", "day_of_week.friday", "day_of_week.saturday" };

	private static final String STRING_ONCE = "once";
	private static final String STRING_EVERY = "every";
	private static final String STRING_BETWEEN = "between";
	private static final String STRING_AND = "and";
	private static final String STRING_AT = "at";
	private static final String STRING_SINCE = "since";
	/**
	 * Indexed by time period type minus one, because MINUTES, HOURS and DAYS are 1, 2 and 3.
	 */
	private static final String[] TIME_PERIOD = { "minutes", "hours", "days" };
	private static final String STRING_FOR = "for";
	private static final String STRING_OCCURRENCES = "occurrences";
	private static final String STRING_END_AFTER_DATE = "until";

	public static final String DAY_OF_WEEK_SEPARATOR = ",";

	/**
	 * End modes kept in mEndSchedule; the old format passes the number through unchanged, so token
	 * "2" means end by date and "1" means end after N runs.
	 */
	private static final int NO_END = 0;
	private static final int AFTER = 1;
	private static final int AFTER_END = 2;
	
	private static final int DEFAULT_END = NO_END;

	/**
	 * Schedule kinds kept in mScheduleValue; setIntervalFromOldFormat maps the old format's type
	 * codes 1 to 7 onto these three.
	 */
	private static final int ONCE = 1;
	private static final int INTERVAL = 2;
	private static final int WEEKLY = 3;
	private static final int DEFAULT_PERIOD_TYPE = WEEKLY;

	public static final int DEFAULT_PERIOD = 1;

	/**
	 * Units for mTimePeriod; each is an index into INTERVALS and, minus one, into TIME_PERIOD.
	 */
	public static final int MINUTES = 1;
	public static final int HOURS = 2;
	public static final int DAYS = 3;

	public static final int DEFAULT_INTERVAL = HOURS;
	
	/**
	 * Unit words parseNewFormat compares against; any other word the pattern lets through, "day"
	 * or "days", becomes DAYS.
	 */
	private static final String SCHEDULE_TIME_PEROID_MINUTES = "minutes";
	private static final String SCHEDULE_TIME_PEROID_MINUTE = "minute";
	private static final String SCHEDULE_TIME_PEROID_HOURS = "hours";
	private static final String SCHEDULE_TIME_PEROID_HOUR = "hour";

	/**
	 * One minute in milliseconds, 60 * 1000.
	 */
	static final long MINUTE_PERIOD = 60000;

	static final long FIVE_MINS_PERIOD = 300000;

	static final long FIFTEEN_MINS_PERIOD = 900000;

	static final long HALF_HOUR_PERIOD = 1800000;

	static final long HOUR_PERIOD = 3600000;

	/**
	 * 24 * 3600000; also the limit on how far the time-window loops search forward or back.
	 */
	static final long DAY_PERIOD = 86400000;

	// Interval lengths indexed by time period type (MINUTES, HOURS, DAYS)
	static final long[] INTERVALS = new long[] { 0, MINUTE_PERIOD, HOUR_PERIOD, DAY_PERIOD };

    /**
     * Number of units between runs for INTERVAL schedules; 30 with MINUTES gives 30 * 60000 =
     * 1800000 ms.
     */
    private int mPeriod = DEFAULT_PERIOD;
    private int mTimePeriod = DEFAULT_INTERVAL;
    private boolean mScheduled = true;
    /**
     * One of ONCE, INTERVAL or WEEKLY; any other value, such as 0 from an unknown old-format code,
     * falls into the interval branch of getNextJobTime.
     */
    private int mScheduleValue = DEFAULT_PERIOD_TYPE;
    /**
     * Null until set; getStartDateTime replaces null with the current time on first read and keeps
     * that instant.
     */
    private Date mStartDateTime;
    /**
     * Calendar day numbers 1 to 7; with an empty array a weekly schedule finds no day and
     * getNextJobTime returns -1.
     */
    private int [] mDaysOfWeek = new int [0];
    private int mEndSchedule = DEFAULT_END;
    /**
     * Read only when mEndSchedule is AFTER.
     */
    private int mAfterNOccurrences = 0;
    /**
     * Read only when mEndSchedule is AFTER_END, and getRealEndTime dereferences it then, so it
     * must be set for that mode.
     */
    private Date mAfterEndDateTime;
    /**
     * Time of day in milliseconds since midnight GMT: "1:30 AM" parsed in GMT gives 5400000. Equal
     * bounds, including both 0, mean no window; a start later than the end means the window spans
     * midnight.
     */
    private long mBetweenStartMillis = 0;
    /**
     * Pairs with mBetweenStartMillis; the window includes both bounds.
     */
    private long mBetweenEndMillis = 0;
    /**
     * Set by the three-argument constructor and by the old-format branch of parse; parse sets it
     * to null when it rejects the input.
     */
    private String mSchedule;
    private MessagesResourcesConfigurator mMessageResources;

    /**
     * One- or two-digit hour, so both "9:05 PM" and "11:05 PM" match, as the "h:mm a" mask
     * produces.
     */
    private static final String TIME_PATTERN = "\\d?\\d:\\d\\d (?:AM|PM)";
    /**
     * Two digits are required for month and day, matching what DEFAULT_DATE_TIME_MASK formats.
     */
    private static final String DATE_PATTERN = "\\d\\d/\\d\\d/\\d\\d\\d\\d \\d?\\d:\\d\\d (?:AM|PM)";
    /**
     * A single digit 0 to 7 or a lower-case three-letter name; the names equal the DayOfWeek
     * constants so valueOf can convert them.
     */
    private static final String DAYS_OF_WEEK_PATTERN = "(?:[0-7]|mon|tue|wed|thu|fri|sat|sun)";
    
    public Date getAfterEndDateTime() {
		return mAfterEndDateTime;
    }
    
    /**
     * @param pAfterEndDateTime Stops reoccurring schedule after end date.
     */
    public void setAfterEndDateTime(Date pAfterEndDateTime) {
    	mAfterEndDateTime = pAfterEndDateTime;
    }
    
    public int getAfterNOccurrences() {
		return mAfterNOccurrences;
    }
    
    /**
     * @param pAfterNOccurrences Stops reoccurring schedule after N occurrences.
     */
    public void setAfterNOccurrences(int pAfterNOccurrences) {
    	mAfterNOccurrences = pAfterNOccurrences;
    }
    
    public int getEndSchedule() {
		return mEndSchedule;
    }
    
    /**
     * @param pEndSchedule Set type of end scheduling: Stops reoccurring schedule after N occurrences(AFTER) or after end date(AFTER_END)
     */
    public void setEndSchedule(int pEndSchedule) {
    	mEndSchedule = pEndSchedule;
    }
    
    /**
     * @return Array of days of week when job will be executed
     */
    public int[] getDaysOfWeek() {
		// Returns the field's own array, so changing its elements changes the schedule.
		return mDaysOfWeek;
    }

    /**
     * @param pDaysOfWeek Set array of days of week when job will be executed
     */
    public void setDaysOfWeek(int[] pDaysOfWeek) {
    	// Stores the given array itself, without a copy.
    	mDaysOfWeek = pDaysOfWeek;
    }
    
  /**
   * @return start time of multiple runs range stored in time of day milliseconds
   */
    public long getBetweenStartMillis() {
		return mBetweenStartMillis;
    }
    
    /**
     * @param pBetweenStartMillis start time of multiple runs range as time of day milliseconds
     */
    public void setBetweenStartMillis(long pBetweenStartMillis) {
    	mBetweenStartMillis = pBetweenStartMillis;
    }
    
  /**
   * @return end time of multiple runs range stored in milliseconds
   */
    public long getBetweenEndMillis() {
		return mBetweenEndMillis;
    }
    
    /**
     * @param pBetweenEndMillis end time of multiple runs range as time of day milliseconds
     */
    public void setBetweenEndMillis(long pBetweenEndMillis) {
    	mBetweenEndMillis = pBetweenEndMillis;
    }

    /**
     * Builds a new formatter on each call; a null locale means US, and a null zone leaves the JVM
     * default zone.
     */
    private DateFormat getDateFormat(String pMask, TimeZone pTimeZone, Locale pLocale) {
        DateFormat df = new SimpleDateFormat(pMask, pLocale == null ? DEFAULT_LOCALE : pLocale);

        if (pTimeZone != null) {
          df.setTimeZone(pTimeZone);
        }

        return df;
    }

    /** Returns beginning of schedule date; if none is set, the current date is used.
     * @return Date and time of schedule beginning
     */
    public Date getStartDateTime() {
        // The lazy default changes state: the first read fixes the start at that moment, and later
        // reads return the same instant.
        if (mStartDateTime == null) {
            mStartDateTime = new Date();
        }
        return mStartDateTime;    
    }

    /** Sets value to schedule beginning.
     * @param pStartDateTime Date and time of schedule beginning
     */
    public void setStartDateTime(Date pStartDateTime) {
        mStartDateTime = pStartDateTime;
    }

    /** Returns schedule mode value 
     * @return Schedule mode value
     */
    public int getScheduleValue() {
        return mScheduleValue;
    }

    /**
     * Changes schedule cycle mode value for scheduled synchronization job.
     * @param pScheduleValue New value for schedule cycle mode
     */
    public void setScheduleValue(int pScheduleValue) {
        mScheduleValue = pScheduleValue;
    }

    /** Returns {@link Boolean#TRUE value} if schedule is valid, otherwise returns {@link Boolean#FALSE}
     *  @return {@link Boolean#TRUE value} if schedule is valid, otherwise returns {@link Boolean#FALSE}.
     */
    public boolean isScheduled() {
        return mScheduled;
    }

    /** Sets schedule valadity.
     *  @param pScheduled new value of schedule validity.
     */
    public void setScheduled(boolean pScheduled) {
        mScheduled = pScheduled;
    }

    public String getSchedule() {
        return mSchedule;
    }
    
    /**
     * Set new simple time schedule string, example, 'searchadmin  2 1200081600000 null 0'
     * @param pSchedule New simple time schedule
     */
    public void setSchedule(String pSchedule) {
        mSchedule = pSchedule;
    }
    
    /** Returns number time periods in every schedule mode
     * @return number time periods in every schedule mode
     */
    public int getPeriod() {
      return mPeriod;
    }
      
    /** Changes number of time periods for scheduled synchronization job.
     * @param pPeriod New number of time periods value of TimePeriod for every schedule mode
     */
    public void setPeriod(int pPeriod) {
        mPeriod = pPeriod;
    }
    
    /** Returns type time period for every schedule mode
     * @return time period for every schedule mode
     */
    public int getTimePeriod() {
      return mTimePeriod;
    }
    
    /** Changes type  for scheduled synchronization job.
     * @param pTimePeriod New type  value for every schedule mode
     */
    public void setTimePeriod(int pTimePeriod) {
        mTimePeriod = pTimePeriod;
    }
    
    /**
     * @return {@link MessagesResourcesConfigurator}
     */
    public MessagesResourcesConfigurator getMessageResources() {
      return mMessageResources;
    }
    
    /**
     * Sets {@link MessagesResourcesConfigurator}
     * @param pMessageResources {@link MessagesResourcesConfigurator}
     */
    public void setMessageResources(MessagesResourcesConfigurator pMessageResources) {
      mMessageResources = pMessageResources;
    }
    
    /**
     * Leaves every field at its declared default; fill them through setters or parse.
     */
    protected SynchronizationTaskSchedule(MessagesResourcesConfigurator pMessageResources) {
      mMessageResources = pMessageResources;
    }
    
    /**
     * Used by main: the schedule prints itself with the module's messages bundle.
     */
    private SynchronizationTaskSchedule(String pSchedule) {
        // Creates its own resources service so that toString, which goes through
        // scheduleString(Locale), has a bundle to read.
        mMessageResources = new MessagesResourcesService();
        parse(pSchedule);
    }
    
    /**
     * Initialize SynchronizationTaskSchedule with schedule string
     * @param pSchedule
     * @param pLocale
     * @param pMessageResources
     */
    protected SynchronizationTaskSchedule(String pSchedule, Locale pLocale, MessagesResourcesConfigurator pMessageResources) {
      // The string is stored before parse, which replaces it with the input for the old format and
      // with null for rejected input.
      mSchedule = pSchedule;
      mMessageResources = pMessageResources;
      parse(pSchedule);
    }
    
    /** Resets schedule fields.
     */
    public void clean() {
        // Restores the declared defaults; the start becomes null, so the next getStartDateTime
        // read takes the current time. mSchedule and the resources object are left unchanged.
        setScheduled(true);
        setAfterEndDateTime(null);
        setAfterNOccurrences(0);
        setDaysOfWeek(new int[0]);
        setEndSchedule(DEFAULT_END);
        setStartDateTime(null);
        setScheduleValue(DEFAULT_PERIOD_TYPE);
        setPeriod(DEFAULT_PERIOD);
        setTimePeriod(DEFAULT_INTERVAL);
        setBetweenStartMillis(0);
        setBetweenEndMillis(0);
    }

    /**
     * Returns schedule as string,
     * example: index once at 12/04/2012 12:35 AM
     * @return schedule in string format
     */
    public String scheduleString() {
        String string;

        // An unscheduled instance prints as an empty string, which parse also treats as
        // unscheduled, so the state survives a round trip.
        if (!isScheduled()) {
            return "";
        }
        else {
            // System default time zone is used by default
            DateFormat dateFormat = getDateFormat(DEFAULT_DATE_TIME_MASK, null, null);
            // Time of day values are stored relative to GMT
            DateFormat timeFormat = getDateFormat(DEFAULT_TIME_MASK, TimeZone.getTimeZone("GMT"), null);

            StringBuilder buff = new StringBuilder();

            // The "index " prefix makes parse send this output to parseNewFormat.
            buff.append(SEARCHADMIN_PREFIX).append(' ');

            // A single run prints as "index once at " followed by the start date and nothing else.
            if (ONCE == getScheduleValue()) {
                buff.append(STRING_ONCE).append(' ').append(STRING_AT).append(' ');
                buff.append(dateFormat.format(getStartDateTime()));
            }
            else {
                buff.append(STRING_EVERY).append(' ');

                if (WEEKLY == getScheduleValue()) {
                    // Writes enum names joined by commas, so days {2, 4} give "mon,wed", a form
                    // DAYS_OF_WEEK_PATTERN accepts back.
                    for (int i = 0; i < getDaysOfWeek().length; i++) {
                        buff.append(DayOfWeek.values()[getDaysOfWeek()[i]].toString());
                        if ((i < getDaysOfWeek().length - 1)) {
                            buff.append(DAY_OF_WEEK_SEPARATOR);
                        }
                    }
                    buff.append(' ');
                } else {
                	// The unit is always written in plural, such as "30 minutes "; the pattern
                	// accepts singular and plural.
                	buff.append(getPeriod()).append(' ').append(TIME_PERIOD[getTimePeriod() - 1]).append(' ');
                	// The window is written only for minute or hour units with distinct bounds,
                	// the same test getNextJobTime uses before applying it.
                	if (getTimePeriod() != DAYS && getBetweenStartMillis() != getBetweenEndMillis()) {
                		buff.append(STRING_BETWEEN).append(" ").append(timeFormat.format(new Date(getBetweenStartMillis()))).append(" ")
                			.append(STRING_AND).append(" ").append(timeFormat.format(new Date(getBetweenEndMillis()))).append(" ");
                	}
                }
                // "since", then "until" or "for N occurrences", come in the order
                // SCHEDULE_EVERY_PATTERN expects.
                buff.append(STRING_SINCE).append(' ');
                buff.append(dateFormat.format(getStartDateTime()));
                
                if (getEndSchedule() == AFTER) {
                	 buff.append(" ").append(STRING_FOR).append(" ").append(getAfterNOccurrences()).append(" ").append(STRING_OCCURRENCES);
                }
                else if (getEndSchedule() == AFTER_END) {
                	buff.append(" ").append(STRING_END_AFTER_DATE).append(" ").append(dateFormat.format(getAfterEndDateTime()));
                }
            }

            string = buff.toString();
        }
        return string;    
    }

    /**
     * Returns schedule as localized string; falls back to {@link #scheduleString()} if a resource is missing.
     * @param pLocale locale of the messages
     * @return schedule in string format
     */
    public String scheduleString(Locale pLocale) {
    	if (!isScheduled()) {
            return "";
        }
    	String schedule = null;
    	try {
    		// Both masks come from the bundle, so the locale decides the format; the time
    		// formatter uses GMT like the stored window bounds.
    		DateFormat dateFormat = 
    				getDateFormat(mMessageResources.getMessageFromBundle(pLocale, BUNDLE_DATE_FORMAT), null, pLocale);
    		DateFormat timeFormat = 
    				getDateFormat(mMessageResources.getMessageFromBundle(pLocale, BUNDLE_TIME_FORMAT), TimeZone.getTimeZone("GMT"), pLocale);
    		// Formatted once and passed to whichever message is chosen below.
    		String startDate = dateFormat.format(getStartDateTime());
    		if (getScheduleValue() == ONCE) {
    			// The single-run message takes the start date as its only argument.
    			schedule = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_ONCE, startDate);
    		}
    		else {
    			String period = null;
    			String between = null;
    			String endTime = null;
    			if (getScheduleValue() == WEEKLY) {
    				StringBuffer sb = new StringBuffer();
    				// Each name is looked up through DOW_ARRAY and preceded by a space, with
    				// commas between, so days {2, 4} build " <monday>, <wednesday>" from the
    				// bundle texts.
    				for (int i = 0; i < getDaysOfWeek().length; i++) {
    					if (i > 0) {
    	    					sb.append(DAY_OF_WEEK_SEPARATOR);
    					}
    					sb.append(" ").append(mMessageResources.getMessageFromBundle(pLocale, DOW_ARRAY[getDaysOfWeek()[i]]));
    				}
    				period = sb.toString();
    			} else {
    				// The unit key follows the time period; any value other than MINUTES or HOURS
    				// uses the days key, and the count is the message argument.
    				period = mMessageResources.getMessageFromBundle(pLocale, getTimePeriod() == MINUTES ? BUNDLE_MINUTES : 
    					getTimePeriod() == HOURS ? BUNDLE_HOURS : BUNDLE_DAYS, getPeriod());

    				if (getTimePeriod() != DAYS && getBetweenStartMillis() != getBetweenEndMillis()) {
    					between = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_BETWEEN, 
        					timeFormat.format(new Date(getBetweenStartMillis())), timeFormat.format(new Date(getBetweenEndMillis())));
    				}
    			}

    			// endTime stays null for NO_END, which selects a message without an end part
    			// below.
    			if (getEndSchedule() == AFTER) {
    				 endTime = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_OCCURRENCES, getAfterNOccurrences());
    			}
    			else if (getEndSchedule() == AFTER_END) {
    				endTime = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_UNTIL, dateFormat.format(getAfterEndDateTime()));
    			}

    			// Four message shapes, chosen by whether a window and an end exist; arguments
    			// always run period, optional window, start date, optional end.
    			if (between == null) {
    				if (endTime == null) {
    					schedule = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_EVERY_NO_END, period, startDate);
    				} else {
    					schedule = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_EVERY_WITH_END, period, startDate, endTime);
    				}
    			} else {
    				if (endTime == null) {
    					schedule = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_EVERY_BETWEEN_NO_END, period, between, startDate);
    				} else {
    					schedule = mMessageResources.getMessageFromBundle(pLocale, BUNDLE_EVERY_BETWEEN_WITH_END, period, between, startDate, endTime);
    				}
    			}
    		}
    	}
    	catch (MissingResourceException e) {
    		// If any lookup throws MissingResourceException, the whole localized text is dropped
    		// in favour of the plain "index ..." string.
    		return scheduleString();
    	}
        return schedule;    
    }
   /** 
    * Parses schedule string in new ("index ...") or old ("searchadmin ...") format and stores its values to fields.
    * @param pSchedule string of schedule, old format example: "searchadmin 5 128435467 123897563 1 3 2"
    */
    public void parse(String pSchedule) {
      // A null, empty or blank string marks the schedule unscheduled. parse never calls clean, so
      // any field the string does not set keeps its earlier value; call clean first when reusing
      // an instance.
      if (pSchedule != null && !"".equals(pSchedule.trim())) {
      	int index = pSchedule.indexOf(' ');
          
      	// index < 1 covers both "no space at all" and a leading space, since the string is not
      	// trimmed before this test.
      	if (index < 1) {
      		setSchedule(null);
      		setScheduled(false);
      	} else {
              // The first word is compared ignoring case to choose the format; anything else is
              // rejected below.
              String cmd = pSchedule.substring(0, index);
      		
              if (cmd.equalsIgnoreCase(SEARCHADMIN_PREFIX)) {
                  parseNewFormat(pSchedule);
              }
              else if (cmd.equalsIgnoreCase(SEARCHADMIN_SIGNATURE)) {
            	  // Old format tokens after the prefix: type code, start millis or "null", end
            	  // millis or "null", end mode, an occurrence count when the mode is AFTER, then
            	  // day numbers. "searchadmin 5 T null 1 3 2 3 4" gives weekly, AFTER, 3 runs,
            	  // days 2, 3, 4.
            	  String[] val = pSchedule.substring(index + 1).trim().split(" ");

            	  // Besides the kind, the mapping may set mPeriod and mTimePeriod for interval
            	  // codes.
            	  setScheduleValue(setIntervalFromOldFormat(Integer.parseInt(val[0])));
         			
      			// "null" as the start token means the schedule starts now.
      			if (val[1].equals("null"))
      				setStartDateTime(new Date());
      			else {
      				long startDateTime = Long.parseLong(val[1]);
      				Date date = new Date();
      				date.setTime(startDateTime);
      				setStartDateTime(date);
      			}

      			// "null" as the end token becomes now; the value matters only when the end mode is
      			// AFTER_END.
      			if (val[2].equals("null"))
      				setAfterEndDateTime(new Date());
      			else{
      				long startDateTime = Long.parseLong(val[2]);
      				Date date = new Date();
      				date.setTime(startDateTime);
      				setAfterEndDateTime(date);
      			}

      			// Fewer than four tokens make this or an earlier index throw
      			// ArrayIndexOutOfBoundsException, and a non-numeric token throws
      			// NumberFormatException, out of parse.
      			setEndSchedule(Integer.parseInt(val[3]));

      			int beginStep;
      			int endStep;
      			// With AFTER, token 4 is the count and day tokens start at 5; otherwise day tokens
      			// start at 4. Either way at most seven day tokens are read.
      			if (getEndSchedule() == AFTER) {
      				setAfterNOccurrences(Integer.parseInt(val[4]));
                      beginStep = 5;
                      endStep = 12;
              	} else {
                      beginStep = 4;
                      endStep = 11;
              	}

      			List<String> testDaysOfWeek = new ArrayList<String>();

      			for (int i = beginStep; i < endStep; i++) {
  					// The length check lets strings carry fewer than seven days, or none, as
  					// interval and single-run strings do.
  					if (i < val.length && val[i] != null) {
  						testDaysOfWeek.add(val[i]);
  					}
  				}

              	int test[] = new int[testDaysOfWeek.size()];

      			for (int i = 0; i < testDaysOfWeek.size(); i++) {
      				test[i] = Integer.parseInt(testDaysOfWeek.get(i));
              	}

      			setDaysOfWeek(test);
            	// The original string is kept only after every token has been converted.
            	setSchedule(pSchedule);
      		}
        else {
      		    // An unknown first word marks the schedule unscheduled, like an empty string.
      		    setSchedule(null);
      		    setScheduled(false);
        	}
        }
      } else  {
    		setSchedule(null);
    		setScheduled(false);
      }
    }

    /*
     * Converts old format schedule type into new schedule type, setting period values where needed.
     */
    private int setIntervalFromOldFormat(int pScheduleType) {
    	// Old codes: 1 single run; 2 every 30 minutes; 3 every hour; 4 every day; 5 weekly; 6
    	// every 5 minutes; 7 every 15 minutes. Any other code returns 0 and sets no period,
    	// leaving the current period and unit in place.
    	int scheduleNewType = 0;
      switch (pScheduleType) {
      	 case 1: {
      		 scheduleNewType = ONCE;
      		 break;
      	 }
      	 case 2: {
      		 setPeriod(30);
      		 setTimePeriod(MINUTES);
      		 scheduleNewType = INTERVAL; 
      		 break;
      	 }
      	 case 3: {
      		 setPeriod(1);
      		 setTimePeriod(HOURS);
      		 scheduleNewType = INTERVAL;
      		 break;
      	 }
      	 case 4: {
      		 setPeriod(1);
      		 setTimePeriod(DAYS);
      		 scheduleNewType = INTERVAL;  
      		 break;
      	 }
      	 case 5: {
      		 scheduleNewType = WEEKLY;  
      		 break;
      	 }
      	 case 6: {
       		 setPeriod(5);
       		 setTimePeriod(MINUTES);
       		 scheduleNewType = INTERVAL; 
      		 break;
      	 }
      	 case 7: {
       		 setPeriod(15);
       		 setTimePeriod(MINUTES);
       		 scheduleNewType = INTERVAL; 
      		 break;
      	 }
      }
		return scheduleNewType;
    }

    /**
     * Whole-string form "index once at <date>"; group 1 is the date.
     */
    private static final Pattern SCHEDULE_ONCE_PATTERN = Pattern.compile(
    		SEARCHADMIN_PREFIX + " " + 
    			STRING_ONCE + " " + STRING_AT +
    			" ("+DATE_PATTERN+")"); 

    /**
     * Between "every" and "since" comes either an optional count, a unit and an optional "between
     * ... and ..." window, or a comma list of days. Then come the start date and an optional
     * "until <date>" or "for N occurrences". "index every 2 hours between 9:00 AM and 5:00 PM
     * since <date> for 10 occurrences" gives groups 1 = "2", 2 = "hours", 3 = "9:00 AM", 4 = "5:00
     * PM", 6 = the date, 8 = "10".
     */
    private static final Pattern SCHEDULE_EVERY_PATTERN = Pattern.compile(
    		SEARCHADMIN_PREFIX + " " +
    			STRING_EVERY + " (?:" + 
    			"(?:(\\d*) )?(days?|hours?|minutes?)(?: "+
    				STRING_BETWEEN + " ("+TIME_PATTERN+") " + STRING_AND + " ("+TIME_PATTERN+"))?" + "|" +
    			"(" + DAYS_OF_WEEK_PATTERN + "(?:"+DAY_OF_WEEK_SEPARATOR+DAYS_OF_WEEK_PATTERN+")*)" + 
    		")" +
    		" since " +
    		"("+DATE_PATTERN+")"+
    		"(?:"+"" +
    			" until " +
    			"("+DATE_PATTERN+")" + "|" + 
    			" " + STRING_FOR + " (\\d+)" + " " + STRING_OCCURRENCES +
    		")?"
    		);

  /**
   * Capture groups of SCHEDULE_EVERY_PATTERN, counted by opening parenthesis; non-capturing (?:)
   * groups are not counted.
   */
  private static final int GROUP_EVERY = 1;

  private static final int GROUP_INTERVAL = 2;

  private static final int GROUP_BETWEEN_START = 3;

  private static final int GROUP_BETWEEN_END = 4;

  /**
   * Set only when the day-list branch matched, and then the unit group is null, which is how
   * parseNewFormat picks WEEKLY.
   */
  private static final int GROUP_DOW = 5;

  private static final int GROUP_SINCE = 6;

  private static final int GROUP_UNTIL = 7;

  private static final int GROUP_OCCURRENCES = 8;

  private void parseNewFormat(String pSchedule) {
 
    // matches() needs the whole string to fit, so extra text or a trailing space makes both
    // patterns fail and leaves the fields unchanged.
    Matcher matcher = SCHEDULE_ONCE_PATTERN.matcher(pSchedule);
    if (matcher.matches()) {
    	setScheduleValue(ONCE);

    	try {
    		// A date that fails to parse is only logged, and the start keeps its earlier value.
    		setStartDateTime(getDateFormat(DEFAULT_DATE_TIME_MASK, null, null).parse(matcher.group(1)));
    	} catch (ParseException e) {
    		Logger.getAnonymousLogger().log(Level.WARNING, e.getMessage(), e);
    	}
    	
    } else {
    	matcher = SCHEDULE_EVERY_PATTERN.matcher(pSchedule);
    	if (matcher.matches()) {
    		// A non-null unit group means the interval branch of the pattern matched.
    		String timePeriod = matcher.group(GROUP_INTERVAL);
    		if (timePeriod != null) {
    			setScheduleValue(INTERVAL);
    			int intTimePeriod;
        		if (timePeriod.equals(SCHEDULE_TIME_PEROID_MINUTES) || timePeriod.equals(SCHEDULE_TIME_PEROID_MINUTE)) {
        			intTimePeriod = MINUTES;
        		}
        		else if (timePeriod.equals(SCHEDULE_TIME_PEROID_HOURS) || timePeriod.equals(SCHEDULE_TIME_PEROID_HOUR)) {
        			intTimePeriod = HOURS;
        		} else {
        			intTimePeriod = DAYS;
        		}
        		setTimePeriod(intTimePeriod);
        		// Without a count, as in "index every hour since <date>", the period is
        		// DEFAULT_PERIOD, 1.
        		String period = matcher.group(1);
        		if (period != null) {
        			setPeriod(Integer.parseInt(period));
        		} else {
        			setPeriod(DEFAULT_PERIOD);
        		}
        		// Parsing in GMT makes "9:00 AM" come out as 9 * 3600000 = 32400000 on any server,
        		// matching how scheduleString formats the bounds back.
        		DateFormat dateFormat = getDateFormat(DEFAULT_TIME_MASK, TimeZone.getTimeZone("GMT"), null);
        		String betweenStartTime = matcher.group(GROUP_BETWEEN_START);
        		// Without a window in the string both bounds keep their earlier values.
        		if (betweenStartTime != null) {
        			try {
        				setBetweenStartMillis(dateFormat.parse(betweenStartTime).getTime());
        			} catch (ParseException e) {
        				Logger.getAnonymousLogger().log(Level.WARNING, e.getMessage(), e);
    	    		}
        		}
        		String betweenEndTime = matcher.group(GROUP_BETWEEN_END);
        		if (betweenEndTime != null) {
        			try {
        				setBetweenEndMillis(dateFormat.parse(betweenEndTime).getTime());
        			} catch (ParseException e) {
        				Logger.getAnonymousLogger().log(Level.WARNING, e.getMessage(), e);
    	    		}
        		}
        	}
        	else {
        		setScheduleValue(WEEKLY);
        		// Each comma-separated entry is a digit or a three-letter name; "mon,3" gives {2,
        		// 3}.
        		String[] daysOfWeek = matcher.group(GROUP_DOW).split(DAY_OF_WEEK_SEPARATOR);
        		int intDaysOfWeek[] = new int[daysOfWeek.length];
        		for (int i = 0; i < daysOfWeek.length; i++) {
        			intDaysOfWeek[i] = getIntValueOfDay(daysOfWeek[i]);
        		}
        		setDaysOfWeek(intDaysOfWeek);
        	}
    		try {
    			// The start date is parsed in the JVM default zone, the same zone scheduleString
    			// formats it in.
    			setStartDateTime(getDateFormat(DEFAULT_DATE_TIME_MASK, null, null).parse(matcher.group(GROUP_SINCE)));
    		} catch (ParseException e) {
    			Logger.getAnonymousLogger().log(Level.WARNING, e.getMessage(), e);
    		}
    		

    		String endDate = matcher.group(GROUP_UNTIL);
    		String endAfterOccur = matcher.group(GROUP_OCCURRENCES);
    		// The pattern allows at most one of "until" and "for N occurrences"; with neither, the
    		// end mode keeps its earlier value.
    		if (endDate != null) {
    			setEndSchedule(AFTER_END);
    			try {
    				setAfterEndDateTime(getDateFormat(DEFAULT_DATE_TIME_MASK, null, null).parse(matcher.group(GROUP_UNTIL)));
    			} catch (ParseException e) {
    				Logger.getAnonymousLogger().log(Level.WARNING, e.getMessage(), e);
    			}
    		} else if (endAfterOccur != null) {
    			setEndSchedule(AFTER);
    			setAfterNOccurrences(Integer.parseInt(endAfterOccur));
    		}
    	}
    }
    
  }
  
	/**
	 * A single digit is returned as its number; a name returns its enum ordinal, so "wed" gives 4;
	 * an unknown name gives 0.
	 */
	private int getIntValueOfDay(String pDay) {
		if (digPattern.matcher(pDay).matches()) {
			return Integer.parseInt(pDay);
		}
		try {
			return DayOfWeek.valueOf(pDay).ordinal();
		}
		catch (IllegalArgumentException e) {
			return 0;
		}
	}

	@Override
	public String toString() {
		// Goes through the bundle with the US locale, falling back to the plain form if a key is
		// missing.
		return scheduleString(DEFAULT_LOCALE);
    }
	
	/**
	 * Linear scan; an empty array gives false.
	 */
	private static boolean hasArrayElement(int[] pArray, int pElement){
		int v;
		for (int i = 0; i < pArray.length; i++) {
			v = pArray[i];

			if (v == pElement)
				return true;
		}
		return false;
	}

	/**
	 * Calculates next schedule execution time relative to the current time.
	 * @param pLastOccurrenceTime not used
	 * @return Next schedule execution time, or -1 if there is none
	 */
	public long getNextJobTime(long pLastOccurrenceTime) {
		// -1 means no further run.
		long nextTime = -1;

		// The next time is measured from the clock, not from pLastOccurrenceTime.
		long currentTime = System.currentTimeMillis();
		long startTime = getStartDateTime().getTime();

		if (getScheduleValue() == ONCE) {
			// A single run is reported only while its start is still ahead; once it has passed,
			// the result is -1.
			if (currentTime < startTime) {
				nextTime = startTime;
			}
			else 
				nextTime = -1;
		} 
		else if (getScheduleValue() == WEEKLY) {
			// The Calendar uses the JVM default zone, so days and times of day below are local.
			Calendar c = Calendar.getInstance();
			if (currentTime < startTime) {
				// Before the start, the first candidate is the start itself.
				c.setTimeInMillis(startTime);
			}
			else {
				// Otherwise the candidate is today at the start's time of day, moved to tomorrow
				// if that moment has come. With a start time of 02:00 and a clock of 10:00, the
				// candidate is tomorrow at 02:00.
				long currentDateOnly = getDateOnly(currentTime, c);
				long startTimeOnly = getTimeOnly(startTime, c);
				c.setTimeInMillis(currentDateOnly + startTimeOnly);
				if (currentTime - currentDateOnly >= startTimeOnly) {
					c.add(Calendar.DAY_OF_WEEK, 1);
				}
			}
			
			// Checks the candidate day and the six days after it, stopping at the first listed
			// weekday.
			for (int i = 0; i < 7; i++) {
				if (hasArrayElement(getDaysOfWeek(), c.get(Calendar.DAY_OF_WEEK))) {
					nextTime = c.getTimeInMillis(); 
					break;
				}
				c.add(Calendar.DAY_OF_WEEK, 1);
			}
		} else {
			// A period of 30 MINUTES is 30 * 60000 = 1800000 ms; the int count is widened to long
			// by the multiplication.
			long period = getPeriod() * INTERVALS[getTimePeriod()];
			
			if (currentTime < startTime) {
				nextTime = startTime;
			}
			else {
				long interval = currentTime - startTime;
				// Picks the first grid point strictly after now. With a start at 00:00, a period
				// of 1800000 ms and a clock of 00:45, the interval is 2700000 ms, floor(1.5) + 1 =
				// 2, so the result is 01:00; a clock exactly on 00:30 also gives 01:00.
				nextTime = startTime + ((long)Math.floor((double)interval/period) + 1) * period;
			}
			
			// The window applies only to minute and hour units with distinct bounds.
			if (getTimePeriod() != DAYS && getBetweenStartMillis() != getBetweenEndMillis()) {
				Calendar rc = Calendar.getInstance();
				long start = nextTime;
				// Steps forward one period at a time until the time of day falls inside the
				// window, trying candidates for at most one day.
				while (nextTime - start < DAY_PERIOD) {
					long t = getTimeOnly(nextTime, rc);
					// A normal window such as 9:00 to 17:00 needs a time within both bounds; a
					// reversed one such as 22:00 to 02:00 accepts times at or after 22:00 or at or
					// before 02:00.
					if (getBetweenStartMillis() < getBetweenEndMillis()) {
						if (t >= getBetweenStartMillis() && t <= getBetweenEndMillis()) {
							break;
						}
					} else {
						if (t >= getBetweenStartMillis() || t <= getBetweenEndMillis()){
							break;
						}
					}
					nextTime += period;
				}
				// No grid point inside the window within a day means no run.
				if (nextTime - start >= DAY_PERIOD) {
					nextTime = -1;
				}
			}
		}

		// Caps the result with the last allowed run; a time equal to that end is still returned.
		// For a single run the end is the start itself.
		if (nextTime > -1) {
			long realEndTime = getRealEndTime(startTime);
			if (realEndTime > -1 && nextTime > realEndTime) {
				nextTime = -1;
			}
		}
		return nextTime;
	}
	
	/**
	 * @return always {@link Boolean#TRUE value}: the first run time has to be known by {@link #getNextJobTime(long)}
	 */
	public boolean mustKnowFirstTime() {
		 return true;
	}

	public boolean isRepeating() {
		// True while getNextJobTime still finds a future run, so a past single run or an expired
		// end reports false.
		return getNextJobTime(0) > -1;
	}
	
	/**
	 * Returns local midnight of pMillis's day and leaves the passed calendar set to it, so callers
	 * set the calendar again before using it for anything else.
	 */
	private static long getDateOnly(long pMillis, Calendar pReusableCalendarInstance) {
		pReusableCalendarInstance.setTimeInMillis(pMillis);
		pReusableCalendarInstance.set(Calendar.HOUR_OF_DAY, 0);
		pReusableCalendarInstance.set(Calendar.MINUTE, 0);
		pReusableCalendarInstance.set(Calendar.SECOND, 0);
		pReusableCalendarInstance.set(Calendar.MILLISECOND, 0);
		return pReusableCalendarInstance.getTimeInMillis();
	}
	
	private static long getTimeOnly(long pMillis, Calendar pReusableCalendarInstance) {
		// Milliseconds since local midnight: 02:30 gives 2.5 * 3600000 = 9000000.
		return pMillis - getDateOnly(pMillis, pReusableCalendarInstance);
	}
	
	private long getRealEndTime(long pStartTime) {
		// Returns the last instant a run may occur, or -1 when there is no limit.
		if (getScheduleValue() == ONCE) {
			return pStartTime;
		}
		if (getEndSchedule() == NO_END) {
			return -1;
		}
		else {
			if (getEndSchedule() == AFTER_END) {
				long afterEndDateTime = 0;
				// AFTER_END needs a non-null end date; the old format's "null" token sets it to
				// now.
				afterEndDateTime = getAfterEndDateTime().getTime();
				
				if (getScheduleValue() == WEEKLY) {
					Calendar c = Calendar.getInstance();
					// Starts on the end date's day at the start's time of day and walks back up to
					// six days to the latest listed weekday; if no listed day is found the method
					// returns -1.
					c.setTimeInMillis(getDateOnly(afterEndDateTime, c) + getTimeOnly(pStartTime, c));
					for (int i = 0; i < 7; i++) {
						if (hasArrayElement(getDaysOfWeek(), c.get(Calendar.DAY_OF_WEEK))) {
							return c.getTimeInMillis(); 
						}
						c.add(Calendar.DAY_OF_WEEK, -1);
					}
				}
				else {
					// Without a window the end is the last grid point at or before the end date:
					// start 00:00, hourly, end date 02:30 gives floor(2.5) = 2, so 02:00.
					double interval = afterEndDateTime - pStartTime;
					long period = getPeriod() * INTERVALS[getTimePeriod()];
					long end = pStartTime + ((long)Math.floor(interval/period)) * period;
					
					if (getTimePeriod() == DAYS || getBetweenStartMillis() == getBetweenEndMillis()) {
						return end; 
					}
					
					// With a window, steps back one period at a time from that grid point until
					// the time of day is inside the window, for at most one day; if none is found
					// the method returns -1.
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(pStartTime + ((long)Math.floor(interval/period)) * period);
					Calendar rc = Calendar.getInstance();
					
					long start = c.getTimeInMillis();
					while (start - c.getTimeInMillis() < DAY_PERIOD) {
						long t = getTimeOnly(c.getTimeInMillis(), rc);
						
						if (getBetweenStartMillis() < getBetweenEndMillis()) {
							if (t >= getBetweenStartMillis() && t <= getBetweenEndMillis()) {
								return c.getTimeInMillis(); 
							}
						} else {
							if (t >= getBetweenStartMillis() || t <= getBetweenEndMillis()){
								return c.getTimeInMillis(); 
							}
						}
						
						c.add(getTimePeriod() == HOURS ? Calendar.HOUR : Calendar.MINUTE, -getPeriod());
					}
				}
			}
			else {
				if (getScheduleValue() == WEEKLY) {
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(pStartTime);

					// Counts listed weekdays from the start day on. c is advanced after every
					// check, so it is moved back one day to the N-th counted day, at the start's
					// time of day. With N = 0 the start itself is returned.
					for (int i = 0; i < getAfterNOccurrences(); ) {
						// The start day counts only if its weekday is listed.
						if (hasArrayElement(getDaysOfWeek(), c.get(Calendar.DAY_OF_WEEK))) {
							i++;
						}
						c.add(Calendar.DAY_OF_WEEK, 1);
					}
					if (getAfterNOccurrences() > 0) {
						c.add(Calendar.DAY_OF_WEEK, -1);
					}
					return c.getTimeInMillis();
				}
				else {
					if (getTimePeriod() == DAYS || getBetweenStartMillis() == getBetweenEndMillis()) {
						// Without a window the N-th run is N - 1 periods after the start: hourly
						// with N = 3 gives start + 2 h. N = 0 gives an instant one period before
						// the start, which every later run exceeds.
						return pStartTime + getPeriod() * INTERVALS[getTimePeriod()] * (getAfterNOccurrences() - 1); 
					}
					
					Calendar c = Calendar.getInstance();
					c.setTimeInMillis(pStartTime);
					Calendar rc = Calendar.getInstance();

					// Calendar field matching the unit; DAYS cannot reach here because of the
					// check above.
					int period = getTimePeriod() == HOURS ? Calendar.HOUR : Calendar.MINUTE;
					// Walks forward from the start one period at a time, counting only grid points
					// inside the window, and returns the N-th such point; with N of 0 or less the
					// start itself is returned.
					for (int i = 0;;) {
						long t = getTimeOnly(c.getTimeInMillis(), rc);

						if (getBetweenStartMillis() < getBetweenEndMillis()) {
							if (t >= getBetweenStartMillis() && t <= getBetweenEndMillis()) {
								i++;
							}
						} else {
							if (t >= getBetweenStartMillis() || t <= getBetweenEndMillis()){
								i++;
							}
						}
						if (i >= getAfterNOccurrences()) {
							return c.getTimeInMillis();
						}
						c.add(period, getPeriod()); 
					}
				}
			}
		}
		
		// Reached only when a weekly end-date search or a window search finds nothing, and then no
		// cap is applied.
		return -1;
	}

	public static void main(String[] pArgs) {
		// Builds sample old-format schedules relative to now and prints each one's text, repeating
		// flag and next time; a result of -1 prints as the instant one millisecond before the
		// epoch.
		long cm = System.currentTimeMillis();
		SynchronizationTaskSchedule s; 

		// Single run that started a day ago, so getNextJobTime returns -1.
		s = new SynchronizationTaskSchedule("searchadmin 1 " + (cm - DAY_PERIOD) + " null 0");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// Single run a day ahead, so the next time is that start.
		s = new SynchronizationTaskSchedule("searchadmin 1 " + (cm + DAY_PERIOD) + " null 0");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// Code 2, every 30 minutes, from a day ago with no end.
		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm - DAY_PERIOD) + " null 0");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// Same interval with end mode 2 and an end date an hour ago, so every future grid point
		// exceeds the cap.
		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm - DAY_PERIOD) + " " + (cm - HOUR_PERIOD) + " 2");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		// Same interval with end mode 1 after 3 runs, the third being start + 2 * 30 minutes, long
		// past.
		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm - DAY_PERIOD) + " null 1 3");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// End dates 5 and then 35 minutes ahead, on either side of the next 30-minute grid point.
		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm - DAY_PERIOD) + " " + (cm + FIVE_MINS_PERIOD) + " 2");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm - DAY_PERIOD) + " " + (cm + 35*60*1000) + " 2");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// End after 50 runs: start + 49 * 30 minutes, half an hour past a day after the start.
		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm - DAY_PERIOD) + " null 1 50");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// Interval starting a day ahead, so the start is the next time.
		s = new SynchronizationTaskSchedule("searchadmin 2 " + (cm + DAY_PERIOD) + " null 0");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// Code 5, weekly on days 2, 3, 4 (Monday to Wednesday) from a week ago, with no end.
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 0 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));

		// Same days with end dates a day behind and a day ahead.
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " " + (cm - DAY_PERIOD) + " 2 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " " + (cm + DAY_PERIOD) + " 2 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		// Same days ending after 3, 4 and 5 runs, counted by the weekday walk in getRealEndTime.
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 1 3 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 1 4 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 1 5 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		// Days 5, 6, 7, 1 (Thursday to Sunday), so the set wraps past Saturday.
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 0 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " " + (cm - DAY_PERIOD) + " 2 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " " + (cm + DAY_PERIOD) + " 2 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		// Days 5, 6, 7, 1 ending after 4, 5 and 6 runs, so the count crosses the week boundary.
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 1 4 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 1 5 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm - DAY_PERIOD*7) + " null 1 6 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		// Weekly schedules starting a week ahead, so the search begins at the start instead of
		// today.
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm + DAY_PERIOD*7) + " null 0 2 3 4");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
		
		s = new SynchronizationTaskSchedule("searchadmin 5 " + (cm + DAY_PERIOD*7) + " null 0 5 6 7 1");
		System.out.println(s.toString() + ": repeating = " + s.isRepeating() + "; nextJobTime = " + new Date(s.getNextJobTime(0)));
	}
}
