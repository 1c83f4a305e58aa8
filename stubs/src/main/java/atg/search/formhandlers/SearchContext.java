// Stand-in for the search UI's atg.search.formhandlers.SearchContext: what a user's searches share:
// the search client to send them with and the user's search sessions, the current one and the
// others by their token (request chain token).
package atg.search.formhandlers;

import atg.search.client.SearchClient;
import atg.search.client.SearchSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchContext {
  private final SearchClient mSearchClient;
  private final Map<String, SearchSession> mSessionsByToken = new ConcurrentHashMap<>();
  private volatile SearchSession mSearchSession;

  public SearchContext(SearchClient pSearchClient) {
    mSearchClient = pSearchClient;
  }

  public SearchClient getSearchClient() {
    return mSearchClient;
  }

  /** The session with the token; for a null token the current session. Null if there is none. */
  public SearchSession getSearchSession(String pToken) {
    return pToken == null ? mSearchSession : mSessionsByToken.get(pToken);
  }

  /** Makes the session the current one (and findable by its token). */
  public void setSearchSession(SearchSession pSession) {
    mSearchSession = pSession;
    if (pSession != null)
      mSessionsByToken.put(pSession.getToken(), pSession);
  }
}
