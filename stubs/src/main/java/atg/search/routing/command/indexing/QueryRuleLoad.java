// Stand-in for the search engine's request: loads query rules (LoadQueryRule) into the index.
package atg.search.routing.command.indexing;

public class QueryRuleLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.QUERY_RULE_LOAD; }
}
