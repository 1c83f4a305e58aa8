// Stand-in for the search client's atg.search.client.SearchSession: a series of requests a client
// sends on behalf of one user. Its token ties the requests of the series together (the request
// chain token).
package atg.search.client;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchSession {
  private final String mToken = UUID.randomUUID().toString();
  private final AtomicInteger mRequestCount = new AtomicInteger();

  /** The session's token; requests sent in the session carry it as their chain token. */
  public String getToken() {
    return mToken;
  }

  /** Counts one more request sent in the session and returns the new count. */
  int countRequest() {
    return mRequestCount.incrementAndGet();
  }

  @Override
  public String toString() {
    return "SearchSession[" + mToken + ", requests=" + mRequestCount + "]";
  }
}
