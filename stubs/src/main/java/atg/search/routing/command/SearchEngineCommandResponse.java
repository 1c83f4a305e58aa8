// Stand-in for the search engine's atg.search.routing.command.SearchEngineCommandResponse: the
// responses to one command, as a chain (one link per engine answer, e.g. per physical partition).
package atg.search.routing.command;

import java.io.Serializable;

public class SearchEngineCommandResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  private SearchEngineResponse mSearchEngineResponse;
  private SearchEngineCommandResponse mNextResponse;

  public SearchEngineCommandResponse() {
  }

  public SearchEngineCommandResponse(SearchEngineResponse pSearchEngineResponse) {
    mSearchEngineResponse = pSearchEngineResponse;
  }

  public SearchEngineResponse getSearchEngineResponse() { return mSearchEngineResponse; }

  /** The next link of the chain, or null at its end. */
  public SearchEngineCommandResponse getNextResponse() { return mNextResponse; }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + mSearchEngineResponse
        + (mNextResponse == null ? "" : ", next=" + mNextResponse) + "]";
  }
}
