// Stand-in for the routing system's atg.search.routing.LogicalPartitionEstimationResult: what
// estimating an index found for one logical partition. The engine splits a logical partition into
// physical partitions of a fixed capacity (RoutingSystemService.documentsPerPhysicalPartition); a
// partition changed in this run (or new) has all its physical partitions indexed, an unchanged one
// keeps (defers) the ones it has.
package atg.search.routing;

public class LogicalPartitionEstimationResult {
  private final String mLogicalPartitionId;
  private final int mDocumentCount;
  private final int mPartitionsIndexed;
  private final int mPartitionsDeferred;
  private final boolean mIncrementalAllowed;
  private int mRecommendedPhysicalPartitionCount;
  private boolean mReindexRecommended;

  public LogicalPartitionEstimationResult(String pLogicalPartitionId, int pDocumentCount, int pPartitionsIndexed,
      int pPartitionsDeferred, boolean pIncrementalAllowed, int pRecommendedPhysicalPartitionCount) {
    mLogicalPartitionId = pLogicalPartitionId;
    mDocumentCount = pDocumentCount;
    mPartitionsIndexed = pPartitionsIndexed;
    mPartitionsDeferred = pPartitionsDeferred;
    mIncrementalAllowed = pIncrementalAllowed;
    mRecommendedPhysicalPartitionCount = pRecommendedPhysicalPartitionCount;
    mReindexRecommended = pRecommendedPhysicalPartitionCount != pPartitionsIndexed + pPartitionsDeferred;
  }

  /** Physical partitions built in this run. */
  public int getPartitionsIndexed() { return mPartitionsIndexed; }

  /** Physical partitions kept as they were. */
  public int getPartitionsDeferred() { return mPartitionsDeferred; }

  /** False when the partition has never been saved, so there is nothing to update incrementally. */
  public boolean isIncrementalAllowed() { return mIncrementalAllowed; }

  /** The physical partitions the documents need; finishing the index gives the partition this many. */
  public int getRecommendedPhysicalPartitionCount() { return mRecommendedPhysicalPartitionCount; }
  public void setRecommendedPhysicalPartitionCount(int pCount) { mRecommendedPhysicalPartitionCount = pCount; }

  /** Whether the physical partition count should change (a complete reindex would do that). */
  public void setReindexRecommended(boolean pReindexRecommended) { mReindexRecommended = pReindexRecommended; }

  @Override
  public String toString() {
    return "LogicalPartitionEstimationResult[" + mLogicalPartitionId + ", documents=" + mDocumentCount + ", indexed="
        + mPartitionsIndexed + ", deferred=" + mPartitionsDeferred + ", recommended="
        + mRecommendedPhysicalPartitionCount + (mIncrementalAllowed ? "" : ", no incremental")
        + (mReindexRecommended ? ", reindex recommended" : "") + "]";
  }
}
