/*
 * Holds per-sync-task state for the indexing pipeline and passes each submitted command to a head
 * stage, which forwards it along the chain of stages. The constructor records the sync task, its
 * search project and the selected logical partitions. initialize then runs stage setup and only
 * afterwards opens the session to commands. submitCommand counts in-flight commands and returns a
 * fresh response that the stages fill in. Stages share state through the string-keyed attribute
 * map and register synchronization callbacks, which invokeCallbacks later prepares and then
 * commits or rolls back.
 */
package atg.searchadmin.core.stage;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.LoaderCommandResponseImpl;
import atg.search.core.SynchronizationCallback;
import atg.search.routing.RoutingIndexingEventListener;
import atg.search.routing.command.SearchEngineResponse;
import atg.searchadmin.core.IndexLoaderSession;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.ServiceFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//------------------------------------------------------------------------------

/**
 *  <h1> IndexingPipelineSession </h1>
 *
 *  Default session implementation that passes commands to a head stage.
 */

public class IndexingPipelineSessionImpl
        implements IndexingPipelineSession
{
    //-------------------------------------
    /**
     *  Class version string
     */

    public static String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/IndexingPipelineSessionImpl.java#2 $$Change: 651448 $";

    //---------------------------------------------------------------------------
    // member variables
    //---------------------------------------------------------------------------

    public synchronized void setIndexingEnvironment(SearchEnvironment pIndexingEnvironment)
    { mIndexingEnvironment = pIndexingEnvironment; }


    public synchronized SearchEnvironment getIndexingEnvironment()
    { return mIndexingEnvironment; }




    /**
     * Number of submitCommand calls currently inside the pipeline; guarded by the instance lock
     * through the accessors below.
     */
    int mOccupancy;


    public synchronized int getOccupancy()
    { return mOccupancy; }


    /**
     * Returns the new count, e.g. 0 becomes 1 on the first submit.
     */
    public synchronized int incrementOccupancy()
    { return ++mOccupancy; }


    public synchronized int decrementOccupancy()
    { return --mOccupancy; }


    /**
     *  Cache of session attributes
     */

    Map<String, Object> mAttributes =
            new HashMap<String, Object>();


    /**
     *  Layout signature is a means of determining that something has changed
     *  in the current layout.
     */

    String mLayoutSignature =
            (new Date()).toString();

    /**
     * Defaults to the construction time as text until a caller sets it.
     */
    public synchronized String getLayoutSignature()
    { return mLayoutSignature; }


    public synchronized void setLayoutSignature(String pLayoutSignature)
    { mLayoutSignature = pLayoutSignature; }




    /**
     * Filled on first use by getSearchProjectService; a value set here is never replaced.
     */
    SearchProjectService mSearchProjectService;


    /**
     *  Lazily looks up the SearchProjectService from the ServiceFactory.
     */

    public synchronized SearchProjectService getSearchProjectService()
    {
        // Checking and assigning inside this synchronized method means only one lookup result is
        // stored, even with concurrent callers.
        if(mSearchProjectService == null) {
            mSearchProjectService =
                ServiceFactory.getInstance().getSearchProjectService();
        }

        return mSearchProjectService;
    }



    public synchronized void setSyncTask(SyncTask pSyncTask)
    {
        mSyncTask =
                pSyncTask;
    }


    public synchronized SyncTask getSyncTask()
    { return mSyncTask; }

    SyncTask mSyncTask;



    public synchronized void setSearchProject(SearchProject pSearchProject)
    {
        mSearchProject =
                pSearchProject;
    }


    public synchronized SearchProject getSearchProject()
    { return mSearchProject; }

    SearchProject mSearchProject;



    /**
     * Put replaces any earlier value under the same name; stages use this map to share per-session
     * data such as queues and caches.
     */
    public synchronized void setAttribute(String pName, Object pValue)
    { mAttributes.put(pName,  pValue); }


    /**
     * Returns null for a name that was never set, which stages treat as not yet initialized.
     */
    public synchronized Object getAttribute(String pName)
    { return mAttributes.get(pName); }


    /**
     *  Callbacks registered with this session
     */

    List<SynchronizationCallback> mCallbacks =
            new ArrayList<SynchronizationCallback>();


    public synchronized boolean isAcceptingCommands()
    { return mAcceptingCommands; }


    public synchronized void setAcceptingCommands(boolean pAcceptingCommands)
    { mAcceptingCommands = pAcceptingCommands; }

    /**
     * Starts false, so submitCommand rejects commands until initialize succeeds.
     */
    boolean mAcceptingCommands;


    /**
     *  The loader session that owns this pipeline session.
     */

    IndexLoaderSession mIndexLoaderSession;


    /**
     *  Initializes the underlying session.
     */

    public void initialize()
            throws SearchAdminException
    {
        // Stage setup runs first; if any stage throws, the session never starts accepting
        // commands.
        mHeadStage.initializeSession(this);

        // Opening only after every stage has initialized keeps commands from reaching a partly
        // set-up chain.
        setAcceptingCommands(true);
    }


    /**
     *  Closes the session through the head stage.
     */

    public synchronized void close()
            throws SearchAdminException
    {
        // The head stage closes downstream stages before its own cleanup; this does not stop the
        // session from accepting commands.
        mHeadStage.closeSession(this);
    }


    public synchronized void setHeadStage(IndexingPipelineStage2 pHeadStage)
    { mHeadStage = pHeadStage; }


    public synchronized IndexingPipelineStage2 getHeadStage()
    { return mHeadStage; }


    /**
     * Entry point of the stage chain; it must be set before initialize, close or submitCommand
     * runs, since each of these calls it directly.
     */
    IndexingPipelineStage2 mHeadStage;


    /**
     *  Submits a loader command, holding open the session until the response code has reached
     *  the pipeline.  If the command was queued for later processing, this is noted in the response.
     */

    public LoaderCommandResponse submitCommand(LoaderCommand pCommand)
            throws SearchAdminException
    {
        // Rejects commands before initialize has run, or after a caller has switched acceptance
        // off.
        if(!isAcceptingCommands()) {
            throw new SearchAdminException("Not accepting commands.");
        }

        // Each call gets its own response bound to the command, which the stages update as they
        // process it.
        LoaderCommandResponse lcresponse = new LoaderCommandResponseImpl(pCommand);

        // A stage that itself calls submitCommand, as when queued customization commands are
        // dispatched, makes the count climb for each nested call.
        incrementOccupancy();

        try {
            // This method is not synchronized, so commands on other threads can run through the
            // stages at the same time; only the accessors lock.
            getHeadStage().processCommand(this, pCommand, lcresponse);
        } finally {
            // Decrementing in finally keeps the count accurate when a stage throws.
            decrementOccupancy();
        }

        return lcresponse;
    }



    /**
     *  CTOR
     */

    public IndexingPipelineSessionImpl(SyncTask pSyncTask,
                                       IndexLoaderSession pIndexLoaderSession)
            throws SearchAdminException
    {
        // Must be assigned before calculateSelectedIndexPartitions, which reads the loader
        // session's search index.
        mIndexLoaderSession =
                pIndexLoaderSession;

        setSyncTask(pSyncTask);
        // Copies the project once, so getSearchProject does not follow later changes to the sync
        // task.
        setSearchProject(pSyncTask.getSearchProject());

        calculateSelectedIndexPartitions(pSyncTask);
    }



    /**
     *  The logical partitions selected for this session's sync task.
     */

    List<LogicalPartition> mSelectedIndexPartitions;


    /**
     *  Uses all partitions of the index for projects without content,
     *  otherwise the parent partitions of the selected content sources.
     */

    protected synchronized void calculateSelectedIndexPartitions(SyncTask pSyncTask)
    {
        List<LogicalPartition> selectedIndexPartitionList = new ArrayList<LogicalPartition>();
        SearchProject project = pSyncTask.getSearchProject();

        // For a project without content, every logical partition of the loader session's index is
        // selected.
        if (project.isNoContent()) {
            selectedIndexPartitionList.addAll(mIndexLoaderSession.getSearchIndex().getLogicalPartitions());
        } else {
            Collection<ContentSource> contentSources = pSyncTask.getContentSourceSetSelections();

            for(ContentSource css: contentSources) {
                LogicalPartition lp = css.getParentLogicalPartition();

                // Removes duplicates while keeping first-seen order: sources A and B under
                // partition P1 and source C under P2 yield [P1, P2].
                if(!selectedIndexPartitionList.contains(lp)) {
                    selectedIndexPartitionList.add(lp);
                }
            }
        }

        // Assigned whole at the end, so readers never see a half-built list.
        mSelectedIndexPartitions =
            selectedIndexPartitionList;
    }

    public synchronized SearchIndex getSearchIndex()
    { return mIndexLoaderSession.getSearchIndex(); }


    public synchronized List<LogicalPartition> getSelectedIndexPartitions()
    { return mSelectedIndexPartitions; }


    /**
     * Adds a SynchronizationCallback to this session.
     */

    public synchronized void addSynchronizationCallback(SynchronizationCallback pCallback)
    {
        // Ignores a callback that is already registered (by equals); registration order is the
        // order in which callbacks are invoked.
        if(!mCallbacks.contains(pCallback)) {
            mCallbacks.add(pCallback);
        }
    }


    /**
     * Invokes the underlying callbacks that have been added to this session.
     * @param pCommit if true, indicates that the commit should be used, if false, indicates a rollback.
     */

    public synchronized void invokeCallbacks(boolean pCommit)
            throws SearchAdminException
    {
        SearchAdminException sae = null;

        // Prepare runs only for a commit; a rollback request skips straight to rolling back every
        // callback.
        if(pCommit) {
            for(SynchronizationCallback callback:  mCallbacks) {
                try {
                    callback.prepare();
                } catch(SearchAdminException e) {
                    sae = e;
                    // Stops at the first failed prepare, so later callbacks are not prepared; with
                    // three callbacks where the second fails, the third is never prepared.
                    break;
                }
            }
        }

        for(SynchronizationCallback callback: mCallbacks) {
            try {
                // Commits only if every prepare succeeded; otherwise every registered callback is
                // rolled back, including those never prepared.
                if(pCommit && sae == null) {
                    callback.commit();
                } else {
                    callback.rollback();
                }
            } catch(SearchAdminException e) {
                // A failing commit or rollback is reported as non-fatal and does not stop the
                // remaining callbacks.
                notifyError(e, false);
            }
        }

        if(sae != null) {
            // only the first prepare failure is rethrown
            throw sae;
        }
    }


    //  -------------------------------------

    public void notifyError(Exception pException,
                            boolean pFatal)
    {
        // Reports no content id and no engine response.
        mIndexLoaderSession.notifyError(pException, pFatal, null, null);
    }


    public void notifyError(Exception pException,
                            boolean pFatal,
                            String pContentId,
                            SearchEngineResponse pResponse)
    {
        mIndexLoaderSession.notifyError(pException, pFatal, pContentId, pResponse);
    }


    //  -------------------------------------

    public synchronized void registerEventListener(SearchEnvironment pSearchEnvironment,
            LogicalPartition pPartition,
            RoutingIndexingEventListener pListener)
    {
        // Registration is handled by the loader session; this session keeps no listener of its
        // own.
        mIndexLoaderSession.registerEventListener(pSearchEnvironment, pPartition, pListener);
    }

    public RoutingIndexingEventListener getCallerIndexingEventListener()
    {
        // Returns null when the loader session has no options, so callers must handle a missing
        // listener.
        if(mIndexLoaderSession.getOptions() == null) {
            return null;
        }

        return mIndexLoaderSession.getOptions().getRoutingIndexingEventListener();
    }

    public List<LogicalPartition> getNewLogicalPartitions()
    { return mIndexLoaderSession.getNewLogicalPartitions(); }


    public List<LogicalPartition> getLogicalPartitionsForPost()
    { return mIndexLoaderSession.getLogicalPartitionsForPost(); }


    /**
     * Chosen by IndexingPipelineSessionService when it creates the session; it may also be
     * replaced later through the setter.
     */
    SearchEnvironment mIndexingEnvironment;
}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
