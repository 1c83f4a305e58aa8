package atg.searchadmin.core.stage;

import atg.search.SearchAdminException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;

//------------------------------------------------------------------------------

/**
 *  Interface for a stage in the indexing pipeline.
 */

public interface IndexingPipelineStage2
{
    //-------------------------------------
    /**
     *  Class version string
     */

    public static final String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/IndexingPipelineStage2.java#2 $$Change: 651448 $";

    //---------------------------------------------------------------------------
    // abstracts
    //---------------------------------------------------------------------------

    /**
     * <p>Processes the command at this stage and, if processing should continue,
     * passes it on to the next stage.
     */

    public boolean processCommand(IndexingPipelineSession pSession,
                                  LoaderCommand pCommand,
                                  LoaderCommandResponse pResponse)
          throws SearchAdminException;


    /**
     *  Returns the stage that should handle the command next.
     */
    public IndexingPipelineStage2 getNextStage(LoaderCommand pCommand,
                                               LoaderCommandResponse pResponse)
            throws SearchAdminException;


    /**
     *  Initializes the underlying session.
     *  <p>
     *  Implementors should ensure that, if error conditions occur during
     *  initialization, that resources acquired are released gracefully.
     */

    public void initializeSession(IndexingPipelineSession pSession)
            throws SearchAdminException;


    /**
     *  Closes the session which has been initialized.
     *  <p>
     *  The close is used to release resources which were associated with
     *  the stage for the session.
     */

    public void closeSession(IndexingPipelineSession pSession)
            throws SearchAdminException;
}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
