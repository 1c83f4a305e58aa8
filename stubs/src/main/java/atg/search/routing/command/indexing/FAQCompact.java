// Stand-in for the search engine's atg.search.routing.command.indexing.FAQCompact: asks the engine
// to compact its structured (FAQ) content after normalizing it.
package atg.search.routing.command.indexing;

public class FAQCompact extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.FAQ_COMPACT; }
}
