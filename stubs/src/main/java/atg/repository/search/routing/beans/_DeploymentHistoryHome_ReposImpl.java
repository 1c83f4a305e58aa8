// Part of the stand-in routing model: the home of DeploymentHistory beans ("deploymentHistory" items).
package atg.repository.search.routing.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

public class _DeploymentHistoryHome_ReposImpl extends RoutingBeanHome<DeploymentHistory> {
  /** Makes the DeploymentHistory bean of a "deploymentHistory" item. */
  public static RepositoryItemObjectFactory sFactory =
      (pItem, pNewlyCreated) -> pItem == null ? null : new _DeploymentHistory_ReposImpl(pItem);

  public _DeploymentHistoryHome_ReposImpl() throws DataModelException {
    super("deploymentHistory", sFactory);
  }
}
