package atg.searchadmin.core;

import atg.search.SearchAdminException;
import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.SyncTask;
import atg.service.scheduler.Schedulable;
import atg.service.scheduler.ScheduledJob;
import atg.service.scheduler.Scheduler;

/**
 * Tracks a synchronization task so that it can be executed by the scheduler,
 * but can also be run directly.
 * 
 */
public class SyncTaskJob implements Schedulable {
    // -------------------------------------------------------------------------
    // Constants:
    // -------------------------------------------------------------------------
    /** Class version string. */
    static public final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/SyncTaskJob.java#2 $$Change: 651448 $";
    /**
     * Thrown by run whenever the index loader does not accept the task.
     */
    static public final String QUEUED_PROJECT_MESSAGE = "Project currently busy running another synchronization.";

    private int maxTimeToWaitForCleanDeployMs;
    private int checkCleanDeployFrequencyMs;
    private String searchInstallHome;

    public String getSearchInstallHome() {
        return searchInstallHome;
    }

    public void setSearchInstallHome(String searchInstallHome) {
        this.searchInstallHome = searchInstallHome;
    }

    public int getCheckCleanDeployFrequencyMs() {
        return this.checkCleanDeployFrequencyMs;
    }

    public void setCheckCleanDeployFrequencyMs(int checkCleanDeployFrequencyMs) {
        this.checkCleanDeployFrequencyMs = checkCleanDeployFrequencyMs;
    }

    public int getMaxTimeToWaitForCleanDeployMs() {
        return this.maxTimeToWaitForCleanDeployMs;
    }

    public void setMaxTimeToWaitForCleanDeployMs(int maxTimeToWaitForCleanDeployMs) {
        this.maxTimeToWaitForCleanDeployMs = maxTimeToWaitForCleanDeployMs;
    }

    /**
     * performScheduledTask replaces this with a freshly loaded copy on each scheduled run.
     */
    BaseSyncTask mBaseSyncTask;
    Scheduler mScheduler;
    ScheduledJob mScheduledJob;
    IndexLoader mIndexLoader;

    /**
     * Construct a SyncTaskJob with the given SyncTaskDef and IndexLoader.
     * 
     * @param pBaseSyncTask the SyncTaskDef that defines the task to perform.
     * @param pIndexLoader the IndexLoader that will be used to perform the task.
     */
    public SyncTaskJob(BaseSyncTask pBaseSyncTask, IndexLoader pIndexLoader) {
        mBaseSyncTask = pBaseSyncTask;
        mIndexLoader = pIndexLoader;
    }

    /**
     * Run the IndexLoader with the indexing task object we're tracking.
     * 
     * @return the created SyncTask, or null if it was not accepted.
     */
    protected SyncTask doExecute(SynchronizationOptions pOptions)
            throws SyncTaskJobException {
        try {
            // Both failure types are wrapped, so run needs to handle only SyncTaskJobException.
            return mIndexLoader.executeSyncTask(mBaseSyncTask, pOptions);
        } catch (IndexLoaderException e) {
            throw new SyncTaskJobException(e);
        } catch (SearchAdminException e) {
            throw new SyncTaskJobException(e);
        }
    }

    /**
     * Executes the tracked task.
     * 
     * @param pOptions the synchronization options, may be null
     * @throws ProjectBusyException if the project is busy with another
     *         synchronization
     */
    public void run(SynchronizationOptions pOptions)
            throws ProjectBusyException {
        mBaseSyncTask.getTaskType().getEnum();
        SyncTask syncTaskCreated = null;
        String queuedJobMessage = QUEUED_PROJECT_MESSAGE;

        try {
            // A null result means the loader did not accept the task.
            syncTaskCreated = doExecute(pOptions);
        } catch (SyncTaskJobException stje) {
            // Execution failures are logged and swallowed, and run returns normally. Only a busy
            // project reaches the caller, as ProjectBusyException.
            mIndexLoader.logError(stje);

            return;
        }

        if (syncTaskCreated == null) {
            // last task is already running; throw so that callers can
            // report the "Project currently busy" message
            throw new ProjectBusyException(queuedJobMessage);
        }
    }

    /**
     * This is the method that does the work for the scheduler.
     * 
     * @param pScheduler a value of type Scheduler
     * @param pScheduledJob a value of type ScheduledJob
     */
    public void performScheduledTask(Scheduler pScheduler,
            ScheduledJob pScheduledJob) {
        // The BaseSyncTask may have been deleted. Therefore ,
        // need to get the correct task to be stored inthe mBaseSyncTask.

        // Check if the BaseSyncTask is valid
        BaseSyncTask baseSyncTask = null;

        // The definition is reloaded by id on every run, so changes made after scheduling are
        // picked up. A not-found result is treated as deleted.
        try {
            baseSyncTask = mIndexLoader.getSyncService().getBaseSyncTaskById(
                    mBaseSyncTask.getId());
        } catch (ObjectNotFoundException e) {
            baseSyncTask = null;
        }

        if (baseSyncTask == null) {
            if (mIndexLoader.isLoggingDebug()) {
                mIndexLoader.logDebug("SyncTaskDef "
                        + mBaseSyncTask.getId()
                        + " no longer exists. Skipping synchronization");
            }

            // Nothing runs, and the stored task and scheduler fields keep their old values.
            return;
        }

        // Later runs and the run below use the reloaded copy.
        mBaseSyncTask = baseSyncTask;
        mScheduler = pScheduler;
        mScheduledJob = pScheduledJob;

        new SynchronizationOptions();

        try {
            // Runs with null options. A busy project is logged as an error rather than rethrown,
            // because the scheduler callback cannot throw it.
            run(null);
        } catch (ProjectBusyException e) {
            mIndexLoader.logError(e);
        }
    }
}
