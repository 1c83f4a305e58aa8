// Stand-in for the search engine's atg.search.routing.command.indexing.UpdateDocument: replace a
// document in the index (added if absent). Same data as IndexDocument.
package atg.search.routing.command.indexing;

public class UpdateDocument extends IndexDocument {
  private static final long serialVersionUID = 1L;

  @Override
  public RequestTagType getRequestEnum() { return RequestTagType.UPDATE_DOCUMENT; }
}
