// Stand-in for the search engine's atg.search.routing.command.indexing.FAQNormalize: asks the
// engine to normalize its structured (FAQ) content after indexing.
package atg.search.routing.command.indexing;

public class FAQNormalize extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.FAQ_NORMALIZE; }
}
