/*
 * Adds a custom schedule type to the scheduler's property parsing. At service start it registers
 * itself with SchedulePropertyValueParser. The parser can then ask canParse whether a schedule
 * string belongs to this type, and call createSchedule to build a SynchronizationTaskSchedule. The
 * configured MessagesResourcesConfigurator is passed into every schedule built here, so it should
 * be set before schedules are created.
 */
package atg.searchadmin.schedule;

import atg.nucleus.GenericService;
import atg.nucleus.PropertyValueParseException;
import atg.nucleus.ServiceException;
import atg.searchadmin.atgsearchengine.MessagesResourcesConfigurator;
import atg.service.scheduler.Schedule;
import atg.service.scheduler.ScheduleFactory;
import atg.service.scheduler.SchedulePropertyValueParser;

import java.util.Locale;

/**
 * This GenericService registers new extended synchronization schedule declared
 * in SynchronizationTaskSchedule class. The doStartService method registers
 * this type of schedule in SchedulePropertyValueParser. To form this new
 * schedule for synchronization tasks there is createSchedule method that
 * returns a SynchronizationTaskSchedule.
 * @see atg.service.scheduler.Schedule
 * @see SynchronizationTaskSchedule
 * 
 */
public class SynchronizationTaskScheduleService extends GenericService
		implements ScheduleFactory {
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/schedule/SynchronizationTaskScheduleService.java#2 $$Change: 651448 $";

	/**
	 * Handed unchanged to each SynchronizationTaskSchedule that either createSchedule method
	 * builds.
	 */
	MessagesResourcesConfigurator mMessagesResourcesConfigurator;

	public MessagesResourcesConfigurator getMessagesResourcesConfigurator() {
		return mMessagesResourcesConfigurator;
	}

	public void setMessagesResourcesConfigurator(
			MessagesResourcesConfigurator pMessagesResourcesConfigurator) {
		mMessagesResourcesConfigurator = pMessagesResourcesConfigurator;
	}

	public void doStartService() throws ServiceException {
		if (isLoggingInfo()) {
			logInfo("Registering new SynchronizationTaskSchedule...");
		}
		// Registration is checked by comparing the parser's registered-type count before and after
		// the call. If registerSchedule adds nothing, the counts stay equal and startup fails with
		// a ServiceException.
		int scheduleBefore, scheduleAfter;
		scheduleBefore = SchedulePropertyValueParser.sRegisteredScheduleTypes
				.size();
		SchedulePropertyValueParser.registerSchedule(this);
		scheduleAfter = SchedulePropertyValueParser.sRegisteredScheduleTypes
				.size();
		if (scheduleAfter > scheduleBefore) {
			if (isLoggingInfo()) {
				logInfo("Registration successful");
			}
		} else {
			throw new ServiceException(
					"SynchronizationTaskSchedule wasn't registered.");
		}
	}

	/**
	 * The match ignores case and never uses pLocale. For example, "IndexDaily" and "searchadmin:x"
	 * are accepted by prefix, "MANUAL" is accepted as an exact match, and "manual run" is
	 * rejected.
	 */
	public boolean canParse(String pString, Locale pLocale) {
		return pString.toLowerCase().startsWith("searchadmin")
				|| pString.toLowerCase().equals("manual")
				|| pString.toLowerCase().startsWith("index");
	}

	public Schedule createSchedule(String pString, Locale pLocale)
			throws PropertyValueParseException {
		return new SynchronizationTaskSchedule(pString, pLocale,
				mMessagesResourcesConfigurator);
	}

	/**
	 * Builds a schedule from the resources configurator alone, with no schedule string to parse.
	 */
	public SynchronizationTaskSchedule createSchedule() {
		return new SynchronizationTaskSchedule(mMessagesResourcesConfigurator);
	}
}
