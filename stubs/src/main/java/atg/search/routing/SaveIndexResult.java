// Stand-in for the routing system's atg.search.routing.SaveIndexResult: the outcome of saving an
// index from its estimation (RoutingSystemService.finishIndexFromEstimate).
package atg.search.routing;

import atg.repository.search.routing.beans.SearchIndex;

public class SaveIndexResult {
  private final SearchIndex mIndex;
  private final int mPhysicalPartitionCount;
  private final Throwable mFirstException;

  public SaveIndexResult(SearchIndex pIndex, int pPhysicalPartitionCount, Throwable pFirstException) {
    mIndex = pIndex;
    mPhysicalPartitionCount = pPhysicalPartitionCount;
    mFirstException = pFirstException;
  }

  /** What made saving fail, or null. */
  public Throwable getFirstException() { return mFirstException; }

  public boolean isSuccess() { return mFirstException == null; }

  @Override
  public String toString() {
    return "SaveIndexResult[index=" + (mIndex == null ? null : mIndex.getId()) + ", "
        + (mFirstException == null ? "saved, physical partitions=" + mPhysicalPartitionCount : "failed: " + mFirstException) + "]";
  }
}
