// Stand-in for the routing model's atg.repository.search.routing.beans.SearchIndex: a search index,
// an ordered list of logical partitions. Stored as a "searchIndex" item of the routing repository.
package atg.repository.search.routing.beans;

import atg.search.routing.IndexingSummary;

import java.sql.Timestamp;
import java.util.List;
import javax.ejb.EJBLocalObject;

public interface SearchIndex extends EJBLocalObject {
  String getId();

  boolean isRemoved();

  /** The partitions, in order; a live list whose changes are stored at once. */
  List<LogicalPartition> getLogicalPartitions();

  void setLogicalPartitions(List<LogicalPartition> pLogicalPartitions);

  /** What the current indexing run has done (kept in memory); RemovedItemException once removed. */
  IndexingSummary getIndexingSummary();

  void setIndexingSummary(IndexingSummary pSummary);

  Timestamp getIndexStartTime();

  void setIndexStartTime(Timestamp pTime);

  Timestamp getIndexEndTime();

  void setIndexEndTime(Timestamp pTime);

  Timestamp getEstimationStartTime();

  void setEstimationStartTime(Timestamp pTime);

  Timestamp getEstimationEndTime();

  void setEstimationEndTime(Timestamp pTime);

  void writeInstance();
}
