// Stand-in for the search engine's atg.search.routing.command.inspect.QueryAnalysis: shows how a
// query text would be interpreted.
package atg.search.routing.command.inspect;

import atg.search.routing.command.search.ParserOptions;
import atg.search.routing.command.search.QueryRequest;

public class QueryAnalysis extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mText;
  private ParserOptions mOptions;
  private QueryRequest.Mode mMode;
  private String mRelQuestSettings;

  public String getText() { return mText; }
  public void setText(String pText) { mText = pText; }

  public ParserOptions getOptions() { return mOptions; }
  public void setOptions(ParserOptions pOptions) { mOptions = pOptions; }

  public QueryRequest.Mode getMode() { return mMode; }
  public void setMode(QueryRequest.Mode pMode) { mMode = pMode; }

  /** Further search parameters as given by the user, or null. */
  public void setRelQuestSettings(String pSettings) { mRelQuestSettings = pSettings; }
}
