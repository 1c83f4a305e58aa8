// Stand-in for the search module's atg.search.adapter.loader.command.DeleteContentItemById: removes
// a content item's document from the index. Its DeleteDocument carries the item's id, URL (the
// same URL an add of an equal item used) and indexing hash.
package atg.search.adapter.loader.command;

import atg.search.adapter.content.ContentItem;
import atg.search.routing.command.indexing.DeleteDocument;

public class DeleteContentItemById extends ContentItemCommand {
  private static final long serialVersionUID = 1L;

  private final DeleteDocument mRequest = new DeleteDocument();

  public DeleteContentItemById(ContentItem pContentItem) {
    super(pContentItem);
    describeItem();
  }

  @Override
  public DeleteDocument getSpecificSearchEngineRequest() {
    return mRequest;
  }
}
