// Stand-in for the search module's atg.search.adapter.loader.LoaderCommandResponse: what became of
// one command in the indexing pipeline: a response code and the engine's response, if any.
package atg.search.adapter.loader;

import atg.search.routing.command.SearchEngineCommandResponse;

public interface LoaderCommandResponse {
  LoaderCommandResponseCode getResponseCode();
  void setResponseCode(LoaderCommandResponseCode pCode);

  /** The engine's response to the command (from the last partition it was sent to), or null. */
  SearchEngineCommandResponse getSearchEngineCommandResponse();
  void setSearchEngineCommandResponse(SearchEngineCommandResponse pResponse);
}
