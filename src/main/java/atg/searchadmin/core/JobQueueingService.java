package atg.searchadmin.core;

import atg.datamodel.DataModelException;
import atg.nucleus.ServiceException;
import atg.search.SearchAdminException;
import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.InitializeDataModel;
import atg.searchadmin.repository.beans.QueuedTask;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.SearchAdminSchedulableService;
import atg.service.scheduler.ScheduledJob;
import atg.service.scheduler.Scheduler;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * A service to manage the queueing (or serialization) of indexing jobs so that
 * they are handled gracefully by the system.  Queued jobs are processed in
 * order of their queue time.
 *
 */
public class JobQueueingService extends SearchAdminSchedulableService {
  /** Class version string */
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/JobQueueingService.java#2 $$Change: 651448 $";


  static {
    // Runs once when the class loads, before any queue access. A failure is only printed, so the
    // class still loads.
    try {
      InitializeDataModel.initialize();
    } catch (DataModelException dme) {
      dme.printStackTrace();
    }
  }

  private IndexLoader mIndexLoader;

  /**
   * @param pIndexLoader the index loader to use
   */
  public void setIndexLoader(IndexLoader pIndexLoader) {
    mIndexLoader = pIndexLoader;
  }

  /**
   * @return the mIndexLoader
   */
  public  IndexLoader getIndexLoader() {
    return mIndexLoader;
  }

  /** 
   * Setting this property adds the given job to the queue.
   *
   * @param pJobId The queued version of the job.
   */
  public void setNewQueuedJobId(String pJobId) {
    // Only adds to the queue. Processing waits for the next scheduled run or an enqueueJobs call.
    enqueueJob(pJobId);
  }


  /** 
   * Always returns null; the property is only used for setting.
   */
  public String getNewQueuedJobId() {
    // Always null, so reading the property never shows a pending id.
    return null;
  }


  /** 
   * @return All currently queued jobs.
   */
  public Collection<QueuedTask> getAllQueuedTasks()
      throws EJBException, FinderException {
    // The finder's order is the processing order used by processJobQueue.
    return getRepositoryHomes().getQueuedTaskHome().findByQtime();
  }


  /**
   * @param pQueuedTaskId The id of the queued task.
   * @return Returns the QueuedTask item with the given id.
   */
  public QueuedTask getQueuedTaskById(String pQueuedTaskId)
      throws ObjectNotFoundException {
    try {
      return getRepositoryHomes().getQueuedTaskHome()
          .findByPrimaryKey(pQueuedTaskId);
    } catch (FinderException e) {
      // Wraps the finder failure so callers handle one not-found type.
      throw new ObjectNotFoundException(e);
    }
  }


  /** 
   * Delete the queued task with the given id.
   *
   * @param pQueuedTaskId Id of queued task to delete
   */
  public void deleteQueuedTask(String pQueuedTaskId)
      throws EJBException, RemoveException {
    getRepositoryHomes().getQueuedTaskHome().remove(pQueuedTaskId);
  }


  /** 
   * Enqueue the given job unless it's already in the list.
   *
   * @param pJobId The queued version of the job.
   *
   * @return True if job is enqueued.
   */
  public boolean enqueueJob(String pJobId) {
    // A job id already in the queue is skipped and reported as false.
    if (shouldQueueJob(pJobId)) {
      appendToQueue(pJobId);
      return true;
    } else {
      return false;
    }
  }


  /** 
   * Enqueue the given jobs unless they're already in the list.
   *
   * @param pJobIds The jobs to enqueue.
   */
  public void enqueueJobs(Set<String> pJobIds) {
    // A null set is ignored.
    if (pJobIds != null) {
      int added = 0;

      for (String jobId : pJobIds) {
        if ( enqueueJob(jobId) ) {
          added++;
        }
      }

      // if we added any new jobs, let's process
      if (added != 0) {
        processJobQueue();
      }
    }
  }


  /**
   * Starts the JobQueueingService.
   *
   * @exception ServiceException if an error occurs
   */
  @Override
  public void doStartService() throws ServiceException {
    if (isLoggingDebug()) {
      logDebug("doStartService()");
    }

    super.doStartService();
  }


  /**
   * A method that gets called by the scheduler to make JobQueueingService do
   * useful work.
   *
   * @param pNotUsed a value of type Scheduler
   * @param pAlsoNotUsed a value of type ScheduledJob
   */
  public void performScheduledTask(Scheduler pNotUsed,
                                   ScheduledJob pAlsoNotUsed) {
    // Both scheduler arguments are ignored. Every scheduled run is one full pass over the queue.
    processJobQueue();
  }


  /**
   * Checks to see if the given job is already in the queue.
   *
   * @param pJobId The queued version of the job.
   * @return True if queued.
   */
  protected boolean isJobInQueue(String pJobId) {
    try {
      Collection jobs = getRepositoryHomes().getQueuedTaskHome().findByJobId(
          pJobId);
      // A null or empty result counts as not queued.
      return (jobs != null && jobs.size() > 0);
    } catch (FinderException fe) {
      // A finder failure also counts as not queued, so the job gets appended even if an entry
      // exists.
      return false;
    }
  }


  /**
   * Appends the given job to the queue.
   *
   * @param pJobId The queued version of the job.
   */
  protected QueuedTask appendToQueue(String pJobId) {
    if (isLoggingDebug()) {
      logDebug("Appending job: " + pJobId + " to queue");
    }

    QueuedTask qt = null;

    try {
      // On CreateException the steps below are skipped, nothing is written, and null is returned.
      qt = getRepositoryHomes().getQueuedTaskHome().create();
      qt.setBaseSyncTaskId(pJobId);
      // The queue time is the sort key, so later appends run after earlier ones.
      qt.setQtime(new Timestamp(System.currentTimeMillis()));
      qt.writeInstance();
    } catch (CreateException ce) {
      if (isLoggingError()) {
        logError("Unable to enqueue job: " + pJobId, ce);
      }
    }

    return qt;
  }


  /**
   * Meant to be overridden, if necessary, but by default a job is not queued
   * if there's already an identical job in the queue.
   *
   * @param pJobId The queued version of the job.
   *
   * @return True if the job is to be queued.
   */
  protected boolean shouldQueueJob(String pJobId) {
    if (isJobInQueue(pJobId)) {
      return false;
    } else {
      return true;
    }
  }


  /**
   * Executes the given indexing job.
   *
   * @param pQueuedTask Our queued (or reconstructed) version of the job.
   */
  protected SyncTask executeSyncTask(QueuedTask pQueuedTask) {
    // retrieve our full job from the queued job.
    BaseSyncTask baseSyncTask = null;

    try {
      // A missing definition leaves baseSyncTask null, and the entry is then removed below.
      baseSyncTask = getIndexLoader().getSyncService().getBaseSyncTaskById(
          pQueuedTask.getBaseSyncTaskId());
    } catch (ObjectNotFoundException onfe) {
      // it no longer exists.
      if (isLoggingWarning()) {
        logWarning(
          "No corresponding synchronization task found for queued job id: " +
          pQueuedTask.getBaseSyncTaskId());
      }
    }

    SyncTask task = null;

    if (baseSyncTask != null) {
      try {
        // execute the job.  If it's busy, task will be null.
        task = getIndexLoader().executeSyncTask(baseSyncTask, null);

        if (isLoggingDebug()) {
          if (task != null) {
            logDebug("Indexing task accepted for queued task: " +
                     pQueuedTask.getBaseSyncTaskId());
          } else {
            logDebug("Indexing task not accepted for queued task: " +
                     pQueuedTask.getBaseSyncTaskId());
          }
        }
      } catch (SearchAdminException sae) {
        if (isLoggingError()) {
          logError(
              "Exception caught attempting to execute synchronization task: " +
              pQueuedTask.getBaseSyncTaskId(), sae);
        }
      }
    }


    // Remove the job from the queue once it has been accepted for execution,
    // or if its task definition no longer exists, since it could never
    // succeed.  A job whose project is busy stays in the queue.


    if (baseSyncTask == null || task != null) {
      if (isLoggingDebug()) {
        logDebug("Removing job ID: " + pQueuedTask.getBaseSyncTaskId() +
                 " from queue because " +
                 ((baseSyncTask == null) ?
                  "no corresponding task definition was found" :
                  "the task has been accepted for execution"));
      }

      try {
        // Removes by the queued task's own id, not by the sync task id it refers to. If removal
        // fails, the entry stays and is tried again next pass.
        getRepositoryHomes().getQueuedTaskHome().remove(pQueuedTask.getId());
      } catch (RemoveException re) {
        if (isLoggingWarning()) {
          logWarning("Unable to remove queued task: " +
                     pQueuedTask.getBaseSyncTaskId(), re);
        }
      }
    }

    return task;
  }


  /**
   * Loops through queue and runs other method to index from each queued job.
   */
  public synchronized void processJobQueue() {

    // If this instance is not the primary in the cluster
    // we need to just skip this method entirely
    if(!getIndexLoader().getSyncService().getOwnsScheduleLock()){
      if(isLoggingDebug()){
        logDebug("Not processing job queue because not on primary SearchAdmin instance.");
      }
      return;
    }

    if (isLoggingDebug()) {
      logDebug("processing job queue..");
    }

    try {
      Collection jobs = getRepositoryHomes().getQueuedTaskHome().findByQtime();

      if (jobs != null) {
        Iterator ii = jobs.iterator();

        while (ii.hasNext()) {
          // Every entry is tried in turn. A busy project does not stop later entries from being
          // attempted.
          executeSyncTask((QueuedTask) ii.next());
        }
      }
    } catch (FinderException fe) {
      // A finder failure ends the whole pass. The next scheduled run starts over.
      logError("Error getting queued jobs", fe);
    }

    if (isLoggingDebug()) {
      logDebug("finished processing job queue..");
    }
  }
}
