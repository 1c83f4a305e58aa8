/*
 * Reports on synchronization tasks and removes history entries. A task's status comes from its end
 * time together with the indexing summary of its index, and an empty summary stands in whenever
 * none can be read. Deleting a history entry first detaches its step statuses and deletes them one
 * by one through the repository service, then deletes the entry itself.
 */
package atg.searchadmin.repository.service;

import atg.repository.RemovedItemException;
import atg.search.exception.ObjectNotFoundException;
import atg.search.routing.IndexingSummary;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.repository.beans.HistoryData;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.exception.PersistenceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import javax.ejb.FinderException;

public class HistoryService extends SearchAdminService{

  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/HistoryService.java#2 $$Change: 651448 $";
  
	private RoutingSystemService mRoutingSystemService;

	public RoutingSystemService getRoutingSystemService() {
		return mRoutingSystemService;
	}

	public void setRoutingSystemService(RoutingSystemService routingSystemService) {
		this.mRoutingSystemService = routingSystemService;
	}
	
	public Date getCurrentStart(SyncTask pTask){
		return pTask.getStartTime();
	}
	
	public Date getCurrentEnd(SyncTask pTask){
		return pTask.getEndTime();
	}
	  
	/**
	 * Status values returned by getCurrentStatus.
	 */
	public static final String RUNNING_ESTIMATION = "running_estimation";
	public static final String RUNNING_WITH_ERROR = "running_with_error";
	public static final String RUNNING = "running";
	public static final String FINISHED_WITH_ERROR = "finished_with_error";
	public static final String FINISHED = "finished";

	/**
	 * A missing end time means the task is still running. While it runs, a running estimation
	 * takes precedence over errors, so a task that is estimating with 3 errors reports
	 * RUNNING_ESTIMATION. Once the task has ended, only the error count decides between the two
	 * finished values.
	 */
	public String getCurrentStatus(SyncTask pTask){
		IndexingSummary summary = getIndexingSummary(pTask);
		String status;
		if(pTask.getEndTime()==null) {
	  		//we are running
	  		if (summary.isEstimationRunning()) { 
        status = RUNNING_ESTIMATION;
      } else if (summary.getErrorCount()>0) {
        status = RUNNING_WITH_ERROR;
      	}
	  		else {status=RUNNING;}
	  	} 
	    else{
	    	//its finished
	  		if(summary.getErrorCount()>0){
	  			status = FINISHED_WITH_ERROR;}
	  		else{ status = FINISHED;}
	    }
	    return status;
	  }
	
	public IndexingSummary getIndexingSummary(SyncTask pTask) {
		IndexingSummary activitySummary=null;
	    // A task with no index, or one marked removed, skips the lookup; a RemovedItemException
	    // during the lookup is only logged at debug level. In each of these cases a new empty
	    // IndexingSummary is returned, so callers never receive null.
	    if(pTask.getIndex()!=null && !pTask.isRemoved()){
			try {
					activitySummary = pTask.getIndex().getIndexingSummary();
	    	} catch (RemovedItemException e) {
	    		if (isLoggingDebug()) {
	    			logDebug(e);
	    		}
	    	}
	    }
		if(activitySummary==null){
			activitySummary = new IndexingSummary();
		}
		return activitySummary;
	}
	  
	public Collection getCurrentDeployedTo(SyncTask pTask){
		return pTask.getSearchEnvironmentSelections();
	}
	
	/**
	 * Active means the task has at least one search environment selection; the selections
	 * collection must not be null.
	 */
	public boolean getCurrentActive(SyncTask pTask){
		return !getCurrentDeployedTo(pTask).isEmpty();
	}

	public void deleteHistoryEntry (String pId)
	throws ObjectNotFoundException, FinderException, PersistenceException {
	    HistoryData histEntry = this.getRepositoryHomes().getHistoryDataHome().findByPrimaryKey(pId);
	    // Step ids are gathered into a set first, so the steps can still be deleted after the
	    // entry's collection is cleared. The set also means an id listed twice is deleted only
	    // once.
	    Collection syncStepStatuses = new HashSet();
	    if(null != histEntry.getSyncStepStatuses()) {
			for(Iterator iter = histEntry.getSyncStepStatuses().iterator(); iter.hasNext();) {
				SyncStepStatus stepStatus = (SyncStepStatus)iter.next();
				syncStepStatuses.add(stepStatus.getId());
			}
			// The entry is written with an empty step collection before the steps are deleted, so
			// it no longer refers to them when they are removed.
			histEntry.getSyncStepStatuses().clear();
			histEntry.writeInstance();
			for(Iterator iter = syncStepStatuses.iterator(); iter.hasNext();) {
				String stepStatusId = (String)iter.next();
				this.deleteSyncStep(stepStatusId);
			}
		}
	    // The entry itself is deleted last, through the same collection-based delete used for each
	    // step.
	    ArrayList itemsToDelete = new ArrayList();
	    itemsToDelete.add(histEntry);
	    this.getRepositoryService().deleteCollection(itemsToDelete);
	}
	
	/**
	 * Looks the step up again by its id rather than reusing the object read from the history
	 * entry.
	 */
	private void deleteSyncStep(String pId) 
	throws ObjectNotFoundException, FinderException, PersistenceException{
	    SyncStepStatus stepStatus = this.getRepositoryHomes().getSyncStepStatusHome().findByPrimaryKey(pId);
	    ArrayList itemsToDelete = new ArrayList();
	    itemsToDelete.add(stepStatus);
	    this.getRepositoryService().deleteCollection(itemsToDelete);
	}

}
