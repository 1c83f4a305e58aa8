// Stand-in for the search engine's atg.search.routing.command.indexing.IndexingResponse: the
// engine's response (chain) to one indexing request.
package atg.search.routing.command.indexing;

import atg.search.routing.command.SearchEngineCommandResponse;
import atg.search.routing.command.SearchEngineResponse;

public class IndexingResponse extends SearchEngineCommandResponse {
  private static final long serialVersionUID = 1L;

  public IndexingResponse() {
  }

  public IndexingResponse(SearchEngineResponse pSearchEngineResponse) {
    super(pSearchEngineResponse);
  }
}
