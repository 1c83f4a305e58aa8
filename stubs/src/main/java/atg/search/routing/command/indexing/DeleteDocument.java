// Stand-in for the search engine's request that removes one document (by its URL) from the index.
package atg.search.routing.command.indexing;

public class DeleteDocument extends DocumentRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.DELETE_DOCUMENT; }
}
