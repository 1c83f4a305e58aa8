/*
 * Supplies AddIdStage2 with the markup name and value for commands that carry a content item. The
 * name is the constant $admin.projectId and the value is the id of the session's search project.
 */
package atg.searchadmin.core.stage;

import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;

//------------------------------------------------------------------------------

/** <p>Uses the $admin.projectId markup with the id of the session's
    search project as its value. */

public class IndexMarkupStage
        extends AddIdStage2
{
  //-------------------------------------
  /** Class version string */

    public static String CLASS_VERSION = 
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/IndexMarkupStage.java#2 $$Change: 651448 $";

  //---------------------------------------------------------------------------
  // constants
  //---------------------------------------------------------------------------

    public static final String INDEX_STAGE_MARKER = "$admin.projectId";

  //---------------------------------------------------------------------------
  // abstract implementation
  //---------------------------------------------------------------------------

    @Override
    protected String getIdMarker()
    {
        // Returns one constant for every command and session, so the marker name never varies per
        // item.
        return INDEX_STAGE_MARKER;
    }

    @Override
    protected String getIdValue(IndexingPipelineSession pSession,
            LoaderCommand pCommand,
            LoaderCommandResponse pResponse)
    {
        // The session takes its search project from its sync task when it is built, so every item
        // processed in one session gets the same value.
        return pSession.getSearchProject().getId();
    }
}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
