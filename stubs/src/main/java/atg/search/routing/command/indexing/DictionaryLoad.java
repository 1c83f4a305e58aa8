// Stand-in for the search engine's request: loads a term dictionary (LoadTerms) into the index.
package atg.search.routing.command.indexing;

public class DictionaryLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.DICTIONARY_LOAD; }
}
