package atg.searchadmin.core.stage;

import atg.nucleus.GenericService;
import atg.search.SearchAdminException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;

//------------------------------------------------------------------------------

/**
 *  <h1> IndexingPipelineStage </h1>
 *  Base stage of the indexing pipeline.  Each stage processes a command and
 *  forwards it to the next stage, forming a linked list of stages.
 */

public abstract class IndexingPipelineStage2Impl
        extends GenericService
        implements IndexingPipelineStage2
{
    //-------------------------------------
    /**
     *  Class version string
     */

    public static String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/IndexingPipelineStage2Impl.java#2 $$Change: 651448 $";


    //---------------------------------------------------------------------------
    /** Processes the command at this stage; returns true to pass it on to the
     *  next stage */

    public abstract boolean doProcessCommand(IndexingPipelineSession pSession,
                                             LoaderCommand pCommand,
                                             LoaderCommandResponse pResponse)
          throws SearchAdminException;


    //  -------------------------------------
    /**
     * <p>This method invokes doProcessCommand for this stage and if the result is
     * true (continue processing commands), it also makes sure to invoke
     * the same method on the next stage. If the result is false, no further
     * stage is invoked.
     *
     * @return the next stage's result, or false if there is no next stage or
     * processing stopped here.
     */

    public boolean processCommand(IndexingPipelineSession pSession,
                                  LoaderCommand pCommand,
                                  LoaderCommandResponse pResponse)
          throws SearchAdminException
    {
        if(isLoggingTrace()) {
            logTrace("processCommand - stage:" + this + "processing command : " + pCommand);
        }

        // A false result stops the chain here; what the command achieved is whatever the stages
        // wrote into the response.
        boolean shouldContinue = doProcessCommand(pSession, pCommand, pResponse);

        if(shouldContinue) {
            IndexingPipelineStage2 nextStage = getNextStage(pCommand, pResponse);

            if(isLoggingTrace()) {
                logTrace("processCommand - next stage:" + nextStage);
            }

            // Reaching the end of the chain also yields false, so the return value does not tell a
            // finished chain from a stopped one.
            if(nextStage == null) {
                return false;
            }

            // Each stage calls the next recursively, so the whole chain runs on one thread's
            // stack.
            return nextStage.processCommand(pSession, pCommand, pResponse);
        } else {
            if(isLoggingTrace()) {
                logTrace("return false");
            }

            return false;
        }
    }

    //---------------------------------------------------------------------------
    // member variables
    //---------------------------------------------------------------------------

    /**
     *  The stage statemachine rules which stage should handle the message next.
     *  This will be usually be the next stage (nextStage), but in some
     *  situations, branching may have a success and failure option.
     */

    public IndexingPipelineStage2 getNextStage(LoaderCommand pCommand,
                                                LoaderCommandResponse pResponse)
    { return mNextStage; }


    /**
     * Stages form a singly linked chain; null marks the last stage.
     */
    public void setNextStage(IndexingPipelineStage2 pNextStage)
    {
        mNextStage =
                pNextStage;
    }


    public IndexingPipelineStage2 getNextStage()
    { return mNextStage; }


    IndexingPipelineStage2 mNextStage;



    //---------------------------------------------------------------------------
    /**
     *  Initializes the session at this stage and then at the next stage.
     *  <p>
     *  If the next stage fails to initialize, this stage's session is closed
     *  again before the exception propagates.
     */

    public void initializeSession(IndexingPipelineSession pSession)
            throws SearchAdminException
    {
        doInitializeSession(pSession);

        // Set only after the downstream stages initialize, so the finally block can tell failure
        // from success without catching the exception.
        boolean bCompleted = false;

        try {
            if(mNextStage != null) {
                mNextStage.initializeSession(pSession);
            }
            bCompleted = true;
        } finally {
            if(!bCompleted) {
                // Undoes this stage's own setup when a later stage fails; each downstream stage
                // has already cleaned up after itself the same way. If doInitializeSession itself
                // throws, this stage does no cleanup.
                doCloseSession(pSession);
            }
        }
    }


    protected void doInitializeSession(IndexingPipelineSession pSession)
            throws SearchAdminException
    { }


    //---------------------------------------------------------------------------
    /**
     *  Closes the session which has been initialized.
     *  <p>
     *  The default implementation closes the session at the downstream stages
     *  first and then delegates this stage's cleanup to doCloseSession.
     */

    public void closeSession(IndexingPipelineSession pSession)
            throws SearchAdminException
    {
        try {
            if(getNextStage() != null) {
                getNextStage().closeSession(pSession);
            }
        } finally {
            // Runs even if a downstream close throws, so this stage always gets to release its
            // resources; an exception thrown here replaces the downstream one.
            doCloseSession(pSession);
        }
    }


    protected void doCloseSession(IndexingPipelineSession pSession)
            throws SearchAdminException
    { }

}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
