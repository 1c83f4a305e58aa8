// Part of the stand-in routing model: the SearchIndex bean backed by a "searchIndex" item.
package atg.repository.search.routing.beans;

import atg.repository.RemovedItemException;
import atg.repository.RepositoryItem;
import atg.repository.memory.MemoryRepository;
import atg.search.routing.IndexingSummary;

import java.sql.Timestamp;
import java.util.List;

public class _SearchIndex_ReposImpl extends RoutingBeanImpl implements SearchIndex {
  _SearchIndex_ReposImpl(RepositoryItem pItem) {
    super(pItem);
  }

  @Override
  public List<LogicalPartition> getLogicalPartitions() {
    return getReferenceList("logicalPartitions", _LogicalPartitionHome_ReposImpl.sFactory, LogicalPartition.class);
  }

  @Override
  public void setLogicalPartitions(List<LogicalPartition> pLogicalPartitions) {
    set("logicalPartitions", pLogicalPartitions);
  }

  /** Made on first use and kept on the item (not persistent). */
  @Override
  public IndexingSummary getIndexingSummary() {
    synchronized (MemoryRepository.LOCK) {
      if (isRemoved())
        throw new RemovedItemException("Search index " + getId() + " has been removed");
      return (IndexingSummary) getOrMake("indexingSummary", IndexingSummary::new);
    }
  }

  @Override
  public void setIndexingSummary(IndexingSummary pSummary) {
    set("indexingSummary", pSummary);
  }

  @Override
  public Timestamp getIndexStartTime() { return (Timestamp) get("indexStartTime"); }

  @Override
  public void setIndexStartTime(Timestamp pTime) { set("indexStartTime", pTime); }

  @Override
  public Timestamp getIndexEndTime() { return (Timestamp) get("indexEndTime"); }

  @Override
  public void setIndexEndTime(Timestamp pTime) { set("indexEndTime", pTime); }

  @Override
  public Timestamp getEstimationStartTime() { return (Timestamp) get("estimationStartTime"); }

  @Override
  public void setEstimationStartTime(Timestamp pTime) { set("estimationStartTime", pTime); }

  @Override
  public Timestamp getEstimationEndTime() { return (Timestamp) get("estimationEndTime"); }

  @Override
  public void setEstimationEndTime(Timestamp pTime) { set("estimationEndTime", pTime); }
}
