// Stand-in for the search module's atg.search.adapter.loader.command.DeleteContentItemsByProperty:
// removes from the index every document of the command's content source partition whose meta
// properties match all the conditions of its DeleteDocuments request. A ContentSourcedLoaderCommand.
package atg.search.adapter.loader.command;

import atg.search.adapter.content.ContentSourceReference;
import atg.search.adapter.loader.ContentSourcedLoaderCommand;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.DeleteDocuments;

public class DeleteContentItemsByProperty extends LoaderCommand implements ContentSourcedLoaderCommand {
  private static final long serialVersionUID = 1L;

  private final DeleteDocuments mRequest = new DeleteDocuments();
  private transient ContentSourceReference mContentSource;

  public DeleteDocuments getSpecificSearchEngineRequest() {
    return mRequest;
  }

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mRequest;
  }

  public ContentSourceReference getContentSource() {
    return mContentSource;
  }

  public void setContentSource(ContentSourceReference pContentSource) {
    mContentSource = pContentSource;
  }

  @Override
  public String getContentSourceId() {
    return mContentSource == null ? null : mContentSource.getId();
  }
}
