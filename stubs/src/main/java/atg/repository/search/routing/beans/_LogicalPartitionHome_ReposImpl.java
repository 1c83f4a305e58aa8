// Part of the stand-in routing model: the home of LogicalPartition beans ("logicalPartition" items).
package atg.repository.search.routing.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

public class _LogicalPartitionHome_ReposImpl extends RoutingBeanHome<LogicalPartition> {
  /** Makes the LogicalPartition bean of a "logicalPartition" item. */
  public static RepositoryItemObjectFactory sFactory =
      (pItem, pNewlyCreated) -> pItem == null ? null : new _LogicalPartition_ReposImpl(pItem);

  public _LogicalPartitionHome_ReposImpl() throws DataModelException {
    super("logicalPartition", sFactory);
  }
}
