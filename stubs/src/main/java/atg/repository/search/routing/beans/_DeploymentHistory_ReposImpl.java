// Part of the stand-in routing model: the DeploymentHistory bean backed by a "deploymentHistory" item.
package atg.repository.search.routing.beans;

import atg.repository.RepositoryItem;


/**
 * Maps each DeploymentHistory property to the same-named item property, read and written at once
 * through RoutingBeanImpl's helpers.
 */
public class _DeploymentHistory_ReposImpl extends RoutingBeanImpl implements DeploymentHistory {
  _DeploymentHistory_ReposImpl(RepositoryItem pItem) {
    super(pItem);
  }

  @Override
  public SearchEnvironment getEnvironment() { return environment("environment"); }

  @Override
  public void setEnvironment(SearchEnvironment pEnvironment) { set("environment", pEnvironment); }

  @Override
  public SearchIndex getIndex() { return index("index"); }

  @Override
  public void setIndex(SearchIndex pIndex) { set("index", pIndex); }

  @Override
  public SearchIndex getPreviousIndex() { return index("previousIndex"); }

  @Override
  public void setPreviousIndex(SearchIndex pIndex) { set("previousIndex", pIndex); }

  @Override
  public String getDeploymentStatus() { return (String) get("deploymentStatus"); }

  @Override
  public void setDeploymentStatus(String pStatus) { set("deploymentStatus", pStatus); }
}
