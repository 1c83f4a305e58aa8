// Stand-in for the routing system's atg.search.routing.CustomIndexingPlan: says, per logical
// partition, how a sync builds it in the new index (see RoutingSystemService.cloneIndexForCustom):
// FULL (rebuilt from nothing), INCREMENTAL (its documents and data are kept and updated) or DELETE
// (left out of the new index). Partitions are matched to those of the index by shared id.
package atg.search.routing;

import atg.repository.search.routing.beans.LogicalPartition;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomIndexingPlan {
  /** How one logical partition is built. */
  public enum Type {
    FULL, INCREMENTAL, DELETE
  }

  private final Map<LogicalPartition, Type> mTypes = new LinkedHashMap<>();
  private Type mDefaultType;

  /** The type of the partitions not in the plan; null lets the routing system choose (it keeps them). */
  public void setDefaultType(Type pDefaultType) { mDefaultType = pDefaultType; }

  /** Plans the partition (a later call for an equal partition replaces the type). */
  public void put(LogicalPartition pPartition, Type pType) {
    mTypes.put(pPartition, pType);
  }

  /** The partition's planned type, or the default type if it is not in the plan. */
  public Type get(LogicalPartition pPartition) {
    Type type = mTypes.get(pPartition);
    return type != null ? type : mDefaultType;
  }

  /** The planned partitions, in the order first planned. */
  public Collection<LogicalPartition> getLogicalPartitions() {
    return Collections.unmodifiableCollection(mTypes.keySet());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CustomIndexingPlan[");
    for (Map.Entry<LogicalPartition, Type> entry : mTypes.entrySet())
      sb.append(entry.getKey().getId()).append('(').append(entry.getKey().getSharedId()).append(")=")
          .append(entry.getValue()).append(' ');
    return sb.append("default=").append(mDefaultType).append(']').toString();
  }
}
