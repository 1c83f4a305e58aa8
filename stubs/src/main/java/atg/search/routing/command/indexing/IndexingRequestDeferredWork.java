// Stand-in for the search engine's atg.search.routing.command.indexing.IndexingRequestDeferredWork:
// the part of an indexing request that the engine put off and did later. The engine reports it in
// indexing events; it has the kind and item description of the request it came from.
package atg.search.routing.command.indexing;

public class IndexingRequestDeferredWork extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  private final IndexingRequest mDeferredRequest;

  public IndexingRequestDeferredWork(IndexingRequest pDeferredRequest) {
    mDeferredRequest = pDeferredRequest;
    setItemDescription(pDeferredRequest == null ? null : pDeferredRequest.getItemDescription());
  }

  /** The kind of the deferred request, or null if none is known. */
  public RequestTagType getRequestEnum() {
    return mDeferredRequest == null ? null : mDeferredRequest.getRequestEnum();
  }
}
