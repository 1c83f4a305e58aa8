// Stand-in for the routing system's atg.search.routing.SaveLogicalPartitionResult: the estimation
// of one logical partition of an index being saved.
package atg.search.routing;

import atg.repository.search.routing.beans.LogicalPartition;

public class SaveLogicalPartitionResult {
  private final LogicalPartition mLogicalPartition;
  private final LogicalPartitionEstimationResult mEstimation;

  public SaveLogicalPartitionResult(LogicalPartition pLogicalPartition, LogicalPartitionEstimationResult pEstimation) {
    mLogicalPartition = pLogicalPartition;
    mEstimation = pEstimation;
  }

  public LogicalPartition getLogicalPartition() { return mLogicalPartition; }

  public LogicalPartitionEstimationResult getEstimation() { return mEstimation; }

  @Override
  public String toString() {
    return String.valueOf(mEstimation);
  }
}
