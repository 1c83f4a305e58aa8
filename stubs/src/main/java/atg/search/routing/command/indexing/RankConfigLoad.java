// Stand-in for the search engine's request: loads a rank configuration (LoadRankConfig) into the index.
package atg.search.routing.command.indexing;

public class RankConfigLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  public RequestTagType getRequestEnum() { return RequestTagType.RANK_CONFIG_LOAD; }
}
