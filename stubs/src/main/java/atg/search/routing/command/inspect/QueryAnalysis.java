// Stand-in for the search engine's atg.search.routing.command.inspect.QueryAnalysis: shows how a
// query text would be interpreted.
package atg.search.routing.command.inspect;

import atg.search.routing.command.search.QueryRequest;

public class QueryAnalysis extends TextInspectRequest {
  private static final long serialVersionUID = 1L;

  private QueryRequest.Mode mMode;
  private String mRelQuestSettings;

  public QueryRequest.Mode getMode() { return mMode; }
  public void setMode(QueryRequest.Mode pMode) { mMode = pMode; }

  /** Further search parameters as given by the user, or null. */
  public void setRelQuestSettings(String pSettings) { mRelQuestSettings = pSettings; }
}
