// Stand-in for the search engine's atg.search.routing.command.indexing.IndexingRequest: the base
// of requests that change an index. The item description names where the request came from
// ("cont-<contentSourceId>" or "cust-<customizationInfoId>"); the engine hands it back in events.
package atg.search.routing.command.indexing;

import atg.search.routing.command.SearchEngineRequest;

public abstract class IndexingRequest extends SearchEngineRequest {
  private static final long serialVersionUID = 1L;

  private String mItemDescription;

  public String getItemDescription() { return mItemDescription; }
  public void setItemDescription(String pItemDescription) { mItemDescription = pItemDescription; }

  /** The kind of this request. */
  public abstract RequestTagType getRequestEnum();

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + getRequestEnum() + ", item=" + mItemDescription + "]";
  }
}
