// Stand-in part of the search module's loader commands: the base of the customization commands
// whose request loads an XML data set given as a file path or as inline content.
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.FileLoadRequest;

public abstract class FileLoadCommand<R extends FileLoadRequest> extends CustomizationItemCommand {
  private static final long serialVersionUID = 1L;

  private final R mRequest;

  protected FileLoadCommand(CustomizationType pDefaultType, R pRequest) {
    super(pDefaultType);
    mRequest = pRequest;
  }

  /** The load request; callers set its file path or content. */
  public R getSpecificSearchEngineRequest() {
    return mRequest;
  }

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mRequest;
  }

  @Override
  protected String getDataKey() {
    return mRequest.isInline() ? "content:" + mRequest.getFileContent() : "file:" + mRequest.getFilePath();
  }
}
