package atg.searchadmin.repository.beans.methods;

import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.ServiceFactory;

/**
 * This class provides accessor methods for the SyncTask class.
 */
public class SyncTaskMethods {
	public static String CLASS_VERSION =
		    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/methods/SyncTaskMethods.java#2 $$Change: 651448 $";

	/**
	 * Gets the BaseSyncTask of the given sync task by looking up its base
	 * sync task id through the sync service.
	 * 
	 * @return BaseSyncTask, or null if it cannot be found
	 */
	public BaseSyncTask getBaseSyncTask(SyncTask pSyncTask) {
		// Only ObjectNotFoundException maps to null. A null sync task throws NullPointerException,
		// and any other runtime failure propagates.
		try {
			return ServiceFactory.getInstance().getSyncService()
					.getBaseSyncTaskById(pSyncTask.getBaseSyncTaskId());
		} catch (ObjectNotFoundException e) {
			return null;
		}
	}
}
