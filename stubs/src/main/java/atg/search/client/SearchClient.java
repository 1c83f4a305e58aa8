// Stand-in for the search client's atg.search.client.SearchClient: sends search and inspect
// requests to the search engine, in sessions.
package atg.search.client;

import atg.search.routing.command.inspect.InspectRequest;
import atg.search.routing.command.search.SearchResponse;

public interface SearchClient {
  /** Starts a new session. */
  SearchSession beginSession();

  /**
   * Sends the request in the session and returns the engine's answer (an Audit gets an
   * Audit.Response, an IndexView an IndexView.Response).
   */
  SearchResponse search(InspectRequest pRequest, SearchSession pSession) throws SearchClientException;
}
