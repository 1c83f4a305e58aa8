// Stand-in for the search module's atg.search.adapter.loader.command.UpdateContentItem: replaces a
// content item's document in the index (adds it if absent). Built like AddContentItem, with an
// UpdateDocument request.
package atg.search.adapter.loader.command;

import atg.search.adapter.content.ContentItem;
import atg.search.routing.command.indexing.IndexDocument;
import atg.search.routing.command.indexing.UpdateDocument;

public class UpdateContentItem extends AddContentItem {
  private static final long serialVersionUID = 1L;

  public UpdateContentItem(ContentItem pContentItem) {
    super(pContentItem);
  }

  @Override
  protected IndexDocument createRequest() {
    return new UpdateDocument();
  }

  @Override
  public UpdateDocument getSpecificSearchEngineRequest() {
    return (UpdateDocument) super.getSpecificSearchEngineRequest();
  }
}
