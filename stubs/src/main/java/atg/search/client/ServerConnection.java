// Stand-in for a search client's connection to the search engine, as made by
// ServerConnectionFactory. The "local" connection reaches the engine stand-in in the same process
// through the RoutingSystemService registered in a Nucleus; it lets at most a given number of
// requests run at once (more wait their turn).
package atg.search.client;

import atg.search.routing.RoutingSystemService;

import java.util.concurrent.Semaphore;

public class ServerConnection {
  private final RoutingSystemService mRoutingSystemService;
  private final Semaphore mPermits;
  private final int mMaxConnections;

  ServerConnection(RoutingSystemService pRoutingSystemService, int pMaxConnections) {
    mRoutingSystemService = pRoutingSystemService;
    mMaxConnections = Math.max(1, pMaxConnections);
    mPermits = new Semaphore(mMaxConnections, true);
  }

  RoutingSystemService getRoutingSystemService() {
    return mRoutingSystemService;
  }

  /** Waits for a free connection. */
  void acquire() throws SearchClientException {
    try {
      mPermits.acquire();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new SearchClientException("Interrupted while waiting for a connection to the search engine", e);
    }
  }

  void release() {
    mPermits.release();
  }

  @Override
  public String toString() {
    return "ServerConnection[local, max=" + mMaxConnections + "]";
  }
}
