// Stand-in for the search module's atg.search.adapter.loader.command.ContentItemCommand: the base
// of the commands about one content item (add, update, delete). A ContentSourcedLoaderCommand: it
// goes only to its content source's logical partition. Its request is a DocumentRequest filled
// from the item: doc id = item id, doc URL = the item's doc URL, else base website URL + relative
// path, else website URL, else the item id.
package atg.search.adapter.loader.command;

import atg.search.adapter.content.ContentItem;
import atg.search.adapter.content.ContentSourceReference;
import atg.search.adapter.loader.ContentSourcedLoaderCommand;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.DocumentRequest;

public abstract class ContentItemCommand extends LoaderCommand implements ContentSourcedLoaderCommand {
  private static final long serialVersionUID = 1L;

  private ContentItem mContentItem;
  private transient ContentSourceReference mContentSource;

  protected ContentItemCommand(ContentItem pContentItem) {
    mContentItem = pContentItem;
  }

  /** The command's request, a document request. */
  public abstract DocumentRequest getSpecificSearchEngineRequest();

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return getSpecificSearchEngineRequest();
  }

  public ContentItem getContentItem() {
    return mContentItem;
  }

  public void setContentItem(ContentItem pContentItem) {
    mContentItem = pContentItem;
    describeItem();
  }

  @Override
  public boolean hasContentItem() {
    return mContentItem != null;
  }

  public ContentSourceReference getContentSource() {
    return mContentSource;
  }

  public void setContentSource(ContentSourceReference pContentSource) {
    mContentSource = pContentSource;
    describeItem();
  }

  @Override
  public String getContentSourceId() {
    return mContentSource == null ? null : mContentSource.getId();
  }

  /** Copies the item's identity (and whatever else subclasses need) into the request. */
  protected void describeItem() {
    DocumentRequest request = getSpecificSearchEngineRequest();
    if (request == null || mContentItem == null)
      return;
    request.setDocId(mContentItem.getId());
    request.setDocUrl(getDocUrl(mContentItem));
    request.setIndexingHash(mContentItem.getIndexingHashString());
  }

  /** The URL that keys the item's document in the index (see the class comment). */
  public static String getDocUrl(ContentItem pItem) {
    if (pItem.getDocUrl() != null)
      return pItem.getDocUrl();
    if (pItem.getBaseWebsiteUrl() != null && pItem.getRelativePath() != null)
      return joinUrl(pItem.getBaseWebsiteUrl(), pItem.getRelativePath());
    if (pItem.getWebsiteUrl() != null)
      return pItem.getWebsiteUrl();
    return pItem.getId();
  }

  private static String joinUrl(String pBase, String pRelative) {
    String relative = pRelative.replace('\\', '/');
    if (pBase.endsWith("/") && relative.startsWith("/"))
      return pBase + relative.substring(1);
    if (!pBase.endsWith("/") && !relative.startsWith("/"))
      return pBase + "/" + relative;
    return pBase + relative;
  }
}
