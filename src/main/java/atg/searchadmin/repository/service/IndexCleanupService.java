package atg.searchadmin.repository.service;

import atg.dtm.TransactionDemarcationException;
import atg.dtm.UserTransactionDemarcation;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.exception.ObjectNotFoundException;
import atg.search.routing.RoutingRepositoryException;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.service.scheduler.SchedulableService;
import atg.service.scheduler.ScheduledJob;
import atg.service.scheduler.Scheduler;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.EJBException;
import javax.transaction.SystemException;

/**
 * The task of this service is to remove old or stale index entries from the SILD.
 */
public class IndexCleanupService extends SchedulableService {
	/** Class version string */
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/IndexCleanupService.java#2 $$Change: 651448 $";

    /* Member variables */
    private SearchProjectService mSearchProjectService;
    private SyncService mSyncService;
    private HistoryService mHistoryService;
    
   /**
    * Sets the SearchProjectService
    * @param pSearchProjectService
    */
    public void setSearchProjectService(SearchProjectService pSearchProjectService) {
        mSearchProjectService = pSearchProjectService;
    }

    /**
     * Gets the current SearchProjectService
     *  
     * @return 
     */
    public SearchProjectService getSearchProjectService() {
    	return mSearchProjectService;
    }

    /**
     * Sets the SyncService
     * @param pSyncService
     */
    public void setSyncService(SyncService pSyncService) {
        mSyncService = pSyncService;
    }

    /**
     * Gets the current SyncService
     *  
     * @return 
     */
    public SyncService getSyncService() {
    	return mSyncService;
    }

    /**
     * Sets the HistoryService
     * @param pHistoryService
     */
    public void setHistoryService(HistoryService pHistoryService) {
        mHistoryService = pHistoryService;
    }

    /**
     * Gets the current HistoryService
     *  
     * @return 
     */
    public HistoryService getHistoryService() {
    	return mHistoryService;
    }

    /**
     * Must override SchedulableService.performScheduledTask.
     */
    public void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob) { 

        // Runs the whole cleanup synchronously on the scheduler's call; the pScheduler and pJob
        // arguments are not used.
        cleanIndexes();
    }

    /**
     * Removes stale sync tasks and their indexes for every search project.
     *
     */
    public void cleanIndexes() {

		// All three services must be set before any project is touched. A missing one is logged
		// and the run ends without opening a transaction.
		SearchProjectService searchProjectService = getSearchProjectService();
		SyncService syncService = getSyncService();
		
		if (null == searchProjectService) {
			logError("SearchProjectService is null. Index cleanup aborted");
			return;
		}
		if (null == syncService) {
			logError("SyncService is null. Index cleanup aborted");
			return;
		}
		if (null == getHistoryService()) {
			logError("HistoryService is null. Index cleanup aborted");
			return;
		}
				
		try {
			// get a list of search projects and iterate over it.
			Collection searchProjects = searchProjectService.getSearchProjects();
			Iterator iProjects = searchProjects.iterator();
									
            // start a new UOW for each project.
            while (iProjects.hasNext()) {
        		// list of sync tasks to delete
                List toDelete = new ArrayList();        		
        		// Each project gets its own transaction, so a failure rolls back only the current
        		// project's deletes. Projects already committed stay committed.
        		UserTransactionDemarcation xa = new UserTransactionDemarcation();
                boolean success = false;
                try {
                    // the transaction is marked rollback-only unless the project is fully processed.
            		xa.begin();    
            		
            		SearchProject project = (SearchProject) iProjects.next();
            		project.getName();
	            	
	            	// start iterating over the Sync Tasks for a given project.
	            	// there is an assumption that there is one-to-one 
	            	// relationship between indices and syncTasks (though not necessarily the other way around).
	            	int minInactiveIndexes = project.getMinInactiveIndexes();
	            	// nMostRecentlySync is raised to at least minInactiveIndexes, so the count
	            	// rule can never keep fewer inactive tasks than the minimum. Example: min 3
	            	// and N 1 become N 3.
	            	int syncLastNDays = project.getSyncLastnDays();
	    			int nMostRecentlySync = project.getNMostRecentlySync();
	    			if (nMostRecentlySync < minInactiveIndexes) {
	    				nMostRecentlySync = minInactiveIndexes;
	    			}
	    			
	            	// A project with no more tasks than minInactiveIndexes is skipped. Leaving
	            	// through continue skips success = true, so the finally block marks this
	            	// transaction rollback-only before anything has been deleted.
	            	Collection syncTasks = syncService.getSyncTaskHistory(project);
	            	Iterator iUnorderedSyncTasks = syncTasks.iterator();
	            	
	            	// no need to do any more work.
	            	if (syncTasks.size() <= minInactiveIndexes)
	            		continue;
	            	
	            	new HashMap(syncTasks.size());
	            	// in order of end time, lower = earlier	
	        		TreeSet orderedSyncTasks = new TreeSet(new Comparator(){
	        			public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/IndexCleanupService.java#2 $$Change: 651448 $";

	        			// Sorts ascending with null first, then unfinished tasks (null end time),
	        			// then finished tasks from oldest to newest end time. The oldest or
	        			// unfinished task is therefore visited first below. Ties are broken by id,
	        			// so no task is dropped from the set as a duplicate.
	        			public int compare(Object o1, Object o2) {
	        				SyncTask s1 = (SyncTask) o1;
	        				SyncTask s2 = (SyncTask) o2;
	        				
	        				if (null == s1) {
	        					if (null == s2) {
	        						return 0;
	        					}
	        					return -1;
	        				} 
	        				if (null == s2) {
        						return 1;
        					}
	        				
	        				// if the end_times are null, the thing 
	        				// isnt complete yet, so it sorts before the completed ones
	        				if (null == s1.getEndTime()) {
	        					if (null == s2.getEndTime()) {
	        						return s1.getId().compareTo(s2.getId());
	        					}
	        					return -1;
	        				}	
	        				
	        				if (null == s2.getEndTime()) {
	        					return 1;
	        				}
	        				
	        				int byEndTime = s1.getEndTime().compareTo(s2.getEndTime());
	        				return byEndTime != 0 ? byEndTime : s1.getId().compareTo(s2.getId());
	        			}         			
	        			@Override
	        			public boolean equals(Object o1) {
	        				return true;
	        			}
	        		});
	        		/***-[ CHECK FOR ACTIVE OR INACTIVE INDEXES ]-***/
	            	// iterate over the (unordered) sync tasks and sort into the active bin or the candidate-for-deletion-bin
	            	while (iUnorderedSyncTasks.hasNext()) {
	            		SyncTask syncTask = (SyncTask) iUnorderedSyncTasks.next();
	            		
	            		String syncTaskId = syncTask.getId();
	            		// there maybe sync tasks that have no index object assigned
	            		if (null != syncTask.getIndex()) {
	            			String indexId = syncTask.getIndex().getId();
	                		// check whether the index is in use
	                		Collection searchEnvironmentsUsingIndex = getHistoryService().getRoutingSystemService().getSearchEnvironmentsUsingIndex(syncTask.getIndex());
	                		// An index used by at least one search environment counts as active.
	                		// Its task is left out of orderedSyncTasks, so it is never a deletion
	                		// candidate.
	                		boolean currentActive = (!searchEnvironmentsUsingIndex.isEmpty());

	                		// if a syncTask is inactive, add it to a list for sorting 
	                		// the list of inactive syncTasks will be evaluated further so that 
	                		// there will always be an acceptable number of (older) inactive syncTaskes
	                		
		            		if (!currentActive) {
		            			if (isLoggingDebug())
		            				logDebug("marking syncTask: " + syncTaskId + " with index: " + indexId + " as inactive");
		            			orderedSyncTasks.add(syncTask);		            			
		            		} else {
		            			if (isLoggingDebug())
		            				logDebug("marking syncTask: " + syncTaskId + " with index: " + indexId + " as ACTIVE");
		            		}
	            		} else {
	            			// A task with no index is always a candidate, whatever its state.
	            			orderedSyncTasks.add(syncTask);
	            		}
	            		
	            	} // end iterating over sync tasks


	        		/***-[ GATHER AND RANK INACTIVE tasks ]-***/	        		
	            	// if there arent enough inactive syncTasks, it is not worthwhile running the logic below
	            	if (orderedSyncTasks.size() <= minInactiveIndexes)
	            		continue;

		    		// Visits candidates oldest first and counts order down from size. It stops
		    		// once order reaches minInactiveIndexes, so the newest minInactiveIndexes
		    		// inactive tasks are never examined. Example: 5 candidates with min 2 visit
		    		// orders 5, 4 and 3.
		    		Iterator iSyncTasks = orderedSyncTasks.iterator();
		    		// descending list position index, 1 is newest, size is oldest
		            // intialize the index position in the descending list of inactive syncTaskes 
	        		for (int order = orderedSyncTasks.size(); 
	        				( iSyncTasks.hasNext() 
		            			&& (order>minInactiveIndexes)); order--) 
				{ 

	        			// Either rule is enough to mark the task; the age rule is checked first,
	        			// and the count rule only runs when the age rule did not mark it.
	        			boolean delete = false;	            
		    			SyncTask sync = (SyncTask) iSyncTasks.next();

		    			String syncId = sync.getId();
	            			        	
	            		// this index/sync task is not used so we may remove it if its time has expired
	            		// but first set a flag that is true if its too old no matter what
	            		
	            		// if its too old (i.e. over syncLastNDays) no matter how many inactive indexes there exists
	            		// then it should be deleted. if the index was active, it not be considered for deletion
	            		if ( project.getHasSyncLastnDays()) {
	            			// The age rule applies only when the project enables it. An unfinished
	            			// task is marked whatever its age.
	            			Timestamp completeTimestamp = sync.getEndTime();		
	            			
	            			// if it never completed, toss it
	            			if (null == completeTimestamp) {
	            				delete = true;
	            			}
	            			
	            			// if it is too old, toss it
	            			else {
		            	    	long currentTime = System.currentTimeMillis();
		            	    	//get sync completion in long format
		                    	long completeTime = completeTimestamp.getTime();
		               	        //one day = 86400000 milliseconds
		            	    	double ageInDays = (currentTime - completeTime) / 86400000.0;
		            	        //we keep the inactive index if it is NOT older than the days setting
		            	        if (ageInDays > syncLastNDays) {
		            	        	if (isLoggingDebug())
		            	        		logDebug("syncTask: " + syncId + " is " + ageInDays + " old and will be considered for deletion. syncLastNDays = " + syncLastNDays);
		            	        	delete = true;
		            	        } 
	            			}
	            		} 
	            		
	            		// here, if we were successful in deciding it is syncTask is too old, 
	            		// a bone was thrown and we dont bother deciding based on $NMostRecentlySync
	            		if ( (!delete) && project.getHasNMostRecentlySync()) {
	            			// The count rule marks tasks whose position from the newest exceeds
	            			// nMostRecentlySync. Example: 6 inactive tasks with N 4 mark orders 6
	            			// and 5, the two oldest.
	            			if (isLoggingDebug())
	            				logDebug("syncTask: " + syncId + " is order #" + order + " out of " + nMostRecentlySync + " allowable syncTasks");

	            			// have we exceeded the allowable number of inactive indexes?
	            			if (order > nMostRecentlySync) {
	            				if (isLoggingDebug())
	            					logDebug("marking syncTask: " + syncId + " for deletion due to order#");
	            				delete = true;
	            			}         			
	            		} // end of checking the age or position of the index in the list of inactive indexes

	            		if (delete) {
	            			if (isLoggingDebug())
	            				logDebug("syncTask: " + syncId + " marked for possible deletion");
	            			
	            			// its on the list of syncTaskes to be deleted
	            			toDelete.add(sync);
	            		} 
	            		
	            	} // end of loop over sorted list of Sync Tasks (oldest one first)
            		
		            		            	
	            	// iterate over the list again and check to see that each object on the delete list
	            	// is not being referenced or that all of its referents are also on the delete list         	
	            	    // holds the sync tasks OK to delete once the idx ref verification done
	            	    Set okToDelete = new HashSet( toDelete.size() );
	            		// Second pass: a candidate survives only if its index is not the project's
	            		// current index and every other task pointing at the same index is also a
	            		// candidate.
	            		Iterator iToDelete = toDelete.iterator();
	    		        while (iToDelete.hasNext()) {
	    		        	boolean noRefs = true;
		    		    	SyncTask sync = (SyncTask) iToDelete.next();
		    		    	
	            		// A candidate without an index has nothing shared and goes straight to the
	            		// delete set.
	            		SearchIndex syncIndex = sync.getIndex();
	            		// a sync task with no index can be deleted right away
	            		if (null == syncIndex) {
	            			okToDelete.add(sync);
	            		} else {
		            		String syncId = sync.getId();		            		
		            		String syncIndexId = syncIndex.getId();
		            		// The index the project currently uses is never deleted, even if its
		            		// task qualifies by age or count. A project may have no current index.
		            		SearchIndex projectIndex = project.getCurrentIndex();
		            		String projectIndexId = projectIndex == null ? null : projectIndex.getId();
	
	            			// compare the sync index id of the synctask that needs to be deleted to that in
	            			// the project that has it
		            		if (syncIndexId.equals(projectIndexId)) {
		            			if (isLoggingDebug())
		            				logDebug("syncTask: " + syncId + " is referenced by the project. will not delete");
		            			// cant delete, index being used by the search project
		            			continue;
		            		}
	
		            		// iterate over all the syncTasks and check if other sync tasks reference the same
		            		// index. if they do, make sure that those they are also on the "deleteme" list
		            		Iterator iAllSyncTasks = syncTasks.iterator();
		            		// Scans all tasks for the project, including active ones, so an active
		            		// task that shares the index keeps this candidate. The scan stops at
		            		// the first sharer that is not a candidate.
		            		while (iAllSyncTasks.hasNext() && noRefs) {
		            			SyncTask test1 = ((SyncTask) iAllSyncTasks.next());		            			
		            			String test1Id = test1.getId();
		            			
		            			// skip the sync we are evaluating
		            			if (syncId.equals(test1Id)) {
		            				// cant compare this one to itself
		            				continue;
		            			}
		            			
		            			// skip test indices with no referents
		            			if (null == test1.getIndex()) {
		            				continue;
		            			}
		
		            			// skip test indices that dont reference the deleteMe's referent. 
		            			if (!test1.getIndex().getId().equals(syncIndexId)) {
		            				continue;
		            			}
		            			
	            			
	    	            		if (isLoggingDebug())
		            				logDebug("syncTask: " + syncId + " references the same index (" + syncIndexId + ") as syncTask: " + test1Id);

	    	            		
	            				// for the syncTask under evaluation,  
	    	            		// check to make sure that the references to its index are all on the delete list
		            			Iterator iViewToDelete = toDelete.iterator();	            			
		            			// match is set when the sharing task appears anywhere in toDelete.
		            			// It only says the sharer was marked, not that the sharer itself
		            			// passes this second check.
		            			boolean match = false;
		            			// iterate over the list of (potential) index referents 
		            			while (iViewToDelete.hasNext() && noRefs) {
		            				SyncTask test2 = (SyncTask) iViewToDelete.next();
		            				test2.getId();
		            				
		            				// check if the referent is on the deletion list
		            				if (test1.getId().equals(test2.getId())) {	   
		            					if (isLoggingDebug())
		            						logDebug("syncTask: " + test1Id + " is also marked for deletion");
		            					// found the sync of the test index on the delete-me list
		            					// the cleanup is still OK
		            					match = true;
		            				}
		            			}
		            			// One sharer left off the candidate list is enough to keep the
		            			// index and this task.
		            			if (!match) {
		            				if (isLoggingDebug())
		            					logDebug("syncTask: " + test1Id + ", not marked for deletion, shares an index reference with syncTask: " + syncId + ", which will not be deleted");
		        					// the cleanup is not OK
		            				noRefs = false;
		            			}
		            		}
	    	            		
		            		if (noRefs) {
		            			if (isLoggingDebug())
		            				logDebug("adding syncTask: " + syncId + " for deletion");
			            		okToDelete.add(sync);
		            		}
	            		}
	    		    } // end of loop over delete candidates
	    		        
	    		    // TOAST SYNC TASKS
	    		    Iterator iOkToDelete = okToDelete.iterator();
	    		    // The task row is deleted before its index, and both run inside the project's
	    		    // transaction, so a later failure rolls back both.
	    		    while (iOkToDelete.hasNext()) {
	    		    	SyncTask sync = (SyncTask) iOkToDelete.next();
	    		    	String syncId = sync.getId();
	    		    	SearchIndex index = sync.getIndex();
		            	if (isLoggingDebug())
		            		logDebug("deleting syncTask: " + syncId);
		            		// delete the syncTask from the DB
		            		syncService.deleteSyncTask(syncId);
		            		// if theres an index, remove it
	    		    	if (null != index) {
	    		    		if (isLoggingDebug())
	    		    			logDebug("deleting index: " + index.getId());
		            		// delete the index
		                	searchProjectService.deleteIndex(index);
	    		    	}
	    		    }
            		
            		
            		
	            	// Set only after every delete has returned; any exception or continue earlier
	            	// leaves it false.
	            	success = true;
            	} finally {
                    if (!success) {
                        // Marking rollback-only here makes the following end() roll back instead
                        // of commit.
                        xa.getUserTransaction().setRollbackOnly();
                    }

                    // this may get rolled back
                    xa.end();
            	}
            } // end of loop over search projects
    	} catch(SystemException e)  {
    		// The try wraps the loop over projects, so one of these exceptions ends the run: later
    		// projects are not cleaned until the next scheduled call. The finally block has
    		// already ended the failing project's transaction.
    		logError(e);
    	} catch(TransactionDemarcationException e)  {
    		logError(e);
    	} catch(EJBException e)  {
    		logError(e);
    	} catch (PersistenceException e) {
            logError(e);
        } catch (ObjectNotFoundException e) {        	
            logError(e);
        } catch (RoutingRepositoryException e) {
            logError(e);
        }     	
    } // end of cleanIndexes	
    	
    	/**
    	 * For debugging search environments
    	 * @param pCollection
    	 */
    	public static void printCollection(Collection pCollection)	{
    		String oString = new String("");
    		
    		// Every element must be a SearchEnvironment, otherwise the cast throws
    		// ClassCastException. The ids are printed space-separated to standard out, not to the
    		// service log.
    		Iterator i = pCollection.iterator();
    		while (i.hasNext()) {    			
    			oString = oString.concat("" + ((SearchEnvironment) i.next()).getId() + " ");
    		}
    		System.out.println("collection: " + oString);
    	}
}
