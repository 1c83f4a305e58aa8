/*
 * Builds pipeline sessions for sync tasks. It wires in the configured head stage, chooses the
 * indexing environment and initializes the stage chain before handing the session back. The
 * returned session is already accepting commands. If initialization fails, the exception
 * propagates and no session is returned.
 */
package atg.searchadmin.core.stage;

import atg.nucleus.GenericService;
import atg.search.SearchAdminException;
import atg.searchadmin.core.IndexLoaderSession;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.SearchProjectService;

//------------------------------------------------------------------------------

/**
 *  Creates indexing pipeline sessions for sync tasks.
 */

public class IndexingPipelineSessionService
        extends GenericService
{
    //-------------------------------------
    /**
     *  Class version string
     */

    public static String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/IndexingPipelineSessionService.java#2 $$Change: 651448 $";

    //---------------------------------------------------------------------------
    // member variables
    //---------------------------------------------------------------------------

    public void setHeadStage(IndexingPipelineStage2 pHeadStage)
    { mHeadStage = pHeadStage; }


    public IndexingPipelineStage2 getHeadStage()
    { return mHeadStage; }


    IndexingPipelineStage2 mHeadStage;



    public void setSearchProjectService(SearchProjectService pSearchProjectService)
    { this.mSearchProjectService = pSearchProjectService; }


    public SearchProjectService getSearchProjectService()
    { return mSearchProjectService; }


    SearchProjectService mSearchProjectService;


    /**
     *  Creates and initializes a session, using the loader options' indexing
     *  environment override when present, else the project's environment.
     */

    public IndexingPipelineSession createSession(SyncTask pSyncTask,
                                                 IndexLoaderSession pLoaderSession)
            throws SearchAdminException
    {
        // The constructor already works out the selected partitions from the sync task and the
        // loader session.
        IndexingPipelineSessionImpl sessionNew =
                new IndexingPipelineSessionImpl(pSyncTask,
                        pLoaderSession);

        // All sessions created by this service share one head stage, so stages hold per-session
        // data in session attributes.
        sessionNew.setHeadStage(getHeadStage());

        // An override takes effect only when the loader options exist and carry one; otherwise the
        // project's environment is looked up.
        if(pLoaderSession.getOptions() != null &&
           pLoaderSession.getOptions().getIndexingEnvironmentOverride() != null) {
            sessionNew.setIndexingEnvironment(pLoaderSession.getOptions().getIndexingEnvironmentOverride());
        } else {
            sessionNew.setIndexingEnvironment(getSearchProjectService().getIndexingEnvironmentForProject(pSyncTask.getSearchProject()));
        }

        // Runs last, so stages initializing the session already see the head stage and the
        // indexing environment.
        sessionNew.initialize();

        return sessionNew;
    }
}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
