// Part of the stand-in routing model: the LogicalPartition bean backed by a "logicalPartition" item.
package atg.repository.search.routing.beans;

import atg.repository.RepositoryItem;
import atg.search.routing.LogicalPartitionSummary;

public class _LogicalPartition_ReposImpl extends RoutingBeanImpl implements LogicalPartition {
  _LogicalPartition_ReposImpl(RepositoryItem pItem) {
    super(pItem);
  }

  @Override
  public String getName() { return (String) get("name"); }

  @Override
  public void setName(String pName) { set("name", pName); }

  @Override
  public String getDescription() { return (String) get("description"); }

  @Override
  public void setDescription(String pDescription) { set("description", pDescription); }

  @Override
  public String getContentLabel() { return (String) get("contentLabel"); }

  @Override
  public void setContentLabel(String pContentLabel) { set("contentLabel", pContentLabel); }

  @Override
  public String getSharedId() { return (String) get("sharedId"); }

  @Override
  public void setSharedId(String pSharedId) { set("sharedId", pSharedId); }

  @Override
  public SearchIndex getParentIndex() { return index("parentIndex"); }

  @Override
  public void setParentIndex(SearchIndex pIndex) { set("parentIndex", pIndex); }

  /** Made on first use and kept on the item (not persistent). */
  @Override
  public LogicalPartitionSummary getIndexingSummary() {
    return (LogicalPartitionSummary) getOrMake("indexingSummary", LogicalPartitionSummary::new);
  }

  @Override
  public void setIndexingSummary(LogicalPartitionSummary pSummary) { set("indexingSummary", pSummary); }
}
