package atg.searchadmin.core.stage;

import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.searchadmin.adapter.content.MarkupOperation;
import atg.searchadmin.adapter.content.MarkupProperty;

//------------------------------------------------------------------------------

/**
 *  Base stage that builds an id markup property for commands carrying a
 *  content item.  Subclasses supply the marker name and its value.
 */

public abstract class AddIdStage2
        extends IndexingPipelineStage2Impl
{
    //-------------------------------------
    /**
     *  Class version string
     */

    public static final String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/AddIdStage2.java#2 $$Change: 651448 $";

    //---------------------------------------------------------------------------
    // abstracts
    //---------------------------------------------------------------------------

    /**
     *  Returns the name of the markup property to set.
     */

    protected abstract String getIdMarker();

    /**
     *  Returns the value to store under the id marker.
     */

    protected abstract String getIdValue(IndexingPipelineSession pSession,
            LoaderCommand pCommand,
            LoaderCommandResponse pResponse);

    //---------------------------------------------------------------------------
    /**
     *  Always lets the command continue to the next stage.
     */
    @Override
    public boolean doProcessCommand(IndexingPipelineSession pSession,
            LoaderCommand pCommand,
            LoaderCommandResponse pResponse)
    {
        // Make sure that the command has a content item...
        if(pCommand.hasContentItem()) {
            // Reached only for commands that report a content item; commands without one skip the
            // markup step entirely.
            pCommand.getContentItem();

            // Build a markup property carrying the id marker and its value.
            MarkupProperty mp = new MarkupProperty(
                    MarkupOperation.EReplaceAllProperty,
                    getIdMarker(),
                    getIdValue(pSession, pCommand, pResponse),
                    null);

            // The property is not attached to the content item here.
        }

        // Returning true means this stage never stops the chain, whether or not the command
        // carried a content item.
        return true; 
    }

}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
