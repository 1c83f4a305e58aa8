// Stand-in for the search engine's atg.search.routing.command.inspect.InspectRequest: the base of
// requests that look into an index of a search environment (audit, views, dictionary, searches).
package atg.search.routing.command.inspect;

import atg.search.routing.command.SearchEngineRequest;

public abstract class InspectRequest extends SearchEngineRequest {
  private static final long serialVersionUID = 1L;

  private boolean mCacheable = true;
  private String mSearchEnvironmentName;
  private String mRequestChainToken;
  private boolean mMultiSearchSession;

  /** Whether the engine may answer from a cached answer. */
  public void setCacheable(boolean pCacheable) { mCacheable = pCacheable; }

  /** The environment whose index is inspected. */
  public String getSearchEnvironmentName() { return mSearchEnvironmentName; }
  public void setSearchEnvironmentName(String pName) { mSearchEnvironmentName = pName; }

  /** Token of the chain of requests this one belongs to (same search session), or null. */
  public String getRequestChainToken() { return mRequestChainToken; }
  public void setRequestChainToken(String pToken) { mRequestChainToken = pToken; }

  /** True when the request runs in a session of its own, leaving the caller's session as it is. */
  public boolean isMultiSearchSession() { return mMultiSearchSession; }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[env=" + mSearchEnvironmentName + "]";
  }
}
