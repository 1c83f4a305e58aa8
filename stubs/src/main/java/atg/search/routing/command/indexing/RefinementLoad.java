// Stand-in for the search engine's request: loads a refinement configuration (AddRefinement) into the index.
package atg.search.routing.command.indexing;

public class RefinementLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.REFINEMENT_LOAD; }
}
