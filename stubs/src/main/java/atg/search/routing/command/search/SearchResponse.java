// Stand-in for the search engine's atg.search.routing.command.search.SearchResponse: the engine's
// answer to a search or inspect request. The answer's content is in its XML text (see
// SearchEngineResponse); some requests have a Response subclass with typed fields.
package atg.search.routing.command.search;

import atg.search.routing.command.SearchEngineResponse;

public class SearchResponse extends SearchEngineResponse {
  private static final long serialVersionUID = 1L;
}
