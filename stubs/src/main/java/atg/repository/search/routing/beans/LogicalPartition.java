// Stand-in for the routing model's atg.repository.search.routing.beans.LogicalPartition: a part of a
// search index holding some content sets. Stored as a "logicalPartition" item of the routing
// repository; getPrimaryKey() is its id.
package atg.repository.search.routing.beans;

import atg.search.routing.LogicalPartitionSummary;

import javax.ejb.EJBLocalObject;

public interface LogicalPartition extends EJBLocalObject {
  String getId();

  boolean isRemoved();

  String getName();

  void setName(String pName);

  String getDescription();

  void setDescription(String pDescription);

  String getContentLabel();

  void setContentLabel(String pContentLabel);

  /** Shared by the partitions cloned from one another (across indexes and projects). */
  String getSharedId();

  void setSharedId(String pSharedId);

  SearchIndex getParentIndex();

  void setParentIndex(SearchIndex pIndex);

  /** What this partition has received in the current indexing run (kept in memory). */
  LogicalPartitionSummary getIndexingSummary();

  void setIndexingSummary(LogicalPartitionSummary pSummary);

  void writeInstance();
}
