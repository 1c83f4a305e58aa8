package atg.searchadmin.core.stage;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.core.SynchronizationCallback;
import atg.search.routing.RoutingIndexingEventListener;
import atg.search.routing.command.SearchEngineResponse;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;

import java.util.List;

//------------------------------------------------------------------------------

/**
 *  A session in which loader commands are processed by the indexing pipeline.
 */

public interface IndexingPipelineSession
{
    //-------------------------------------
    /**
     *  Class version string
     */

    public static final String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/IndexingPipelineSession.java#2 $$Change: 651448 $";

    //---------------------------------------------------------------------------
    // abstracts
    //---------------------------------------------------------------------------

    public int getOccupancy();


    /**
     * Commands should be submitted only while this returns true.
     */
    public boolean isAcceptingCommands();


    /**
     * Switching this off makes later submissions fail instead of reaching the stages.
     */
    public void setAcceptingCommands(boolean pAcceptingCommands);


    /**
     * <p>This method will submit a command to the underlying stages of the session.
     * When this command returns, the command have been fully processed and whatever
     * will happen in the future regarding the specific command has been determined. Please
     * note, the command may have just been queued for future processing.
     */

    public LoaderCommandResponse submitCommand(LoaderCommand pCommand)
                throws SearchAdminException;


    /**
     *  Returns the layout signature of the session.
     */

    public String getLayoutSignature();


    public SearchProject getSearchProject();


    public SyncTask getSyncTask();


    /**
     * Stages keep per-session state here, such as queues and caches, under string keys.
     */
    public void setAttribute(String pName,
                             Object pValue);


    public Object getAttribute(String pName);


    /**
     *  A list of LogicalPartitions
     */

    public List getSelectedIndexPartitions();


    /**
     * Set when the session is created, either from an override in the loader options or from the
     * project's environment.
     */
    public void setIndexingEnvironment(SearchEnvironment pIndexingEnvironment);


    public SearchEnvironment getIndexingEnvironment();


    /**
     * Adds a SynchronizationCallback to this session.
     */
    public void addSynchronizationCallback(SynchronizationCallback pCallback);


    /**
     * Invokes the underlying callbacks that have been added to this session.
     * @param pCommit if true, indicates that the commit should be used, if false, indicates a rollback.
     */
    public void invokeCallbacks(boolean pCommit)
      throws SearchAdminException;

  
    /**
     * Notifies the loader session of the error.
     * @param pException The exception.
     */
    public void notifyError(Exception pException, boolean pFatal);


    /**
     * Notifies the loader session of the error.
     * @param pException The exception.
     */
    public void notifyError(Exception pException,
                            boolean pFatal,
                            String pContentId,
                            SearchEngineResponse pResponse);


    public void registerEventListener(SearchEnvironment pSearchEnvironment, 
            LogicalPartition pPartition,
            RoutingIndexingEventListener pListener);


    /**
     *  Convenience method for getting at the SearchIndex that the current session is associated with
     */

    public SearchIndex getSearchIndex();


    /**
     * May return null when there is no caller listener to notify.
     */
    public RoutingIndexingEventListener getCallerIndexingEventListener();


    public List getNewLogicalPartitions();


    public List getLogicalPartitionsForPost();
}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
