// Stand-in for the routing system's atg.search.routing.LogicalPartitionSummary: what a logical
// partition has received in the current indexing run. The routing stand-in counts into it; the
// counters are thread-safe.
package atg.search.routing;

import java.util.concurrent.atomic.AtomicLong;

public class LogicalPartitionSummary {
  private final AtomicLong mItemsDeferred = new AtomicLong();
  private final AtomicLong mItemsIndexed = new AtomicLong();
  private final AtomicLong mRankConfigsIndexed = new AtomicLong();

  public LogicalPartitionSummary() {
  }

  public long getItemsDeferred() {
    return mItemsDeferred.get();
  }

  public long getItemsIndexed() {
    return mItemsIndexed.get();
  }

  public void addItemsIndexed(long pCount) {
    mItemsIndexed.addAndGet(pCount);
  }

  public long getRankConfigsIndexed() {
    return mRankConfigsIndexed.get();
  }

  public void addRankConfigsIndexed(long pCount) {
    mRankConfigsIndexed.addAndGet(pCount);
  }

  @Override
  public String toString() {
    return "LogicalPartitionSummary[deferred=" + mItemsDeferred + ", indexed=" + mItemsIndexed
        + ", rankConfigs=" + mRankConfigsIndexed + "]";
  }
}
