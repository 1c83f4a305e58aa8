// Stand-in for the routing system's atg.search.routing.IndexingSummary: what an indexing run of a
// search index has done so far. The routing stand-in updates it; the counters are thread-safe.
package atg.search.routing;

import java.util.concurrent.atomic.AtomicInteger;

public class IndexingSummary {
  private volatile boolean mEstimationRunning;
  private final AtomicInteger mErrorCount = new AtomicInteger();

  public IndexingSummary() {
  }

  public boolean isEstimationRunning() {
    return mEstimationRunning;
  }

  public void setEstimationRunning(boolean pEstimationRunning) {
    mEstimationRunning = pEstimationRunning;
  }

  public int getErrorCount() {
    return mErrorCount.get();
  }

  /** Counts one more indexing error. */
  public void incrementErrorCount() {
    mErrorCount.incrementAndGet();
  }

  @Override
  public String toString() {
    return "IndexingSummary[estimationRunning=" + mEstimationRunning + ", errors=" + mErrorCount + "]";
  }
}
