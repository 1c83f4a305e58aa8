// Stand-in for the search module's atg.search.adapter.loader.command.DeleteContentItemById: removes
// a content item's document from the index. Its DeleteDocument carries the item's id, URL (the
// same URL an add of an equal item used) and indexing hash.
package atg.search.adapter.loader.command;

import atg.search.adapter.content.ContentItem;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.DeleteDocument;
import atg.search.routing.command.indexing.DocumentRequest;

public class DeleteContentItemById extends ContentItemCommand {
  private static final long serialVersionUID = 1L;

  private final DeleteDocument mRequest = new DeleteDocument();

  public DeleteContentItemById(ContentItem pContentItem) {
    super(pContentItem);
    describeItem();
  }

  public DeleteDocument getSpecificSearchEngineRequest() {
    return mRequest;
  }

  @Override
  protected DocumentRequest getDocumentRequest() {
    return mRequest;
  }

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mRequest;
  }
}
