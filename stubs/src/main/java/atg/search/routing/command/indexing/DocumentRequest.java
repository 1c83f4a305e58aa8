// Stand-in part of the search engine's indexing requests: the base of the requests about one
// document (index, update, delete). A document is keyed in the index by its URL; the id is the
// content item id the adapter gave it.
package atg.search.routing.command.indexing;

public abstract class DocumentRequest extends IndexingRequest implements DocumentCommandProperties {
  private static final long serialVersionUID = 1L;

  private String mDocId;
  private String mDocUrl;
  private String mIndexingHash;

  /** The adapter's id for the content item. */
  public String getDocId() { return mDocId; }
  public void setDocId(String pDocId) { mDocId = pDocId; }

  /** The document's URL, the key of the document in the index. */
  public String getDocUrl() { return mDocUrl; }
  public void setDocUrl(String pDocUrl) { mDocUrl = pDocUrl; }

  /** The indexing hash the content source gave the document, or null. */
  public void setIndexingHash(String pIndexingHash) { mIndexingHash = pIndexingHash; }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + getRequestEnum() + ", url=" + mDocUrl + ", id=" + mDocId
        + ", item=" + getItemDescription() + "]";
  }
}
