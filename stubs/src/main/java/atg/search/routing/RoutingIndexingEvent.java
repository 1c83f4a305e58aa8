// Stand-in for the routing system's atg.search.routing.RoutingIndexingEvent: what the routing
// system tells the listeners of an (environment, logical partition) pair about one indexing
// request: the request, the engine's response, and the errors that came up.
package atg.search.routing;

import atg.search.routing.command.SearchEngineResponse;
import atg.search.routing.command.indexing.IndexingRequest;

public class RoutingIndexingEvent {
  private final String mSubscriptionKey;
  private final IndexingRequest mRequest;
  private final SearchEngineResponse mResponse;
  private final Exception mRequestException;
  private final Exception mSeriousError;
  private final boolean mBadResponse;

  /**
   * @param pRequestException a problem with this request only (indexing goes on)
   * @param pSeriousError a problem that stops indexing
   * @param pBadResponse true when the response's error was not handed back with the request's
   *   own answer, so the listener must report it
   */
  public RoutingIndexingEvent(String pSubscriptionKey, IndexingRequest pRequest, SearchEngineResponse pResponse,
      Exception pRequestException, Exception pSeriousError, boolean pBadResponse) {
    mSubscriptionKey = pSubscriptionKey;
    mRequest = pRequest;
    mResponse = pResponse;
    mRequestException = pRequestException;
    mSeriousError = pSeriousError;
    mBadResponse = pBadResponse;
  }

  /** The key of the (environment, partition) pair the event is about. */
  public String getSubscriptionKey() { return mSubscriptionKey; }

  public IndexingRequest getRequest() { return mRequest; }

  public SearchEngineResponse getResponse() { return mResponse; }

  public Exception getRequestException() { return mRequestException; }

  public Exception getSeriousError() { return mSeriousError; }

  public boolean isBadResponse() { return mBadResponse; }

  @Override
  public String toString() {
    return "RoutingIndexingEvent[" + mSubscriptionKey + ", " + mRequest + ", response=" + mResponse
        + (mRequestException == null ? "" : ", requestException=" + mRequestException)
        + (mSeriousError == null ? "" : ", seriousError=" + mSeriousError) + (mBadResponse ? ", bad" : "") + "]";
  }
}
