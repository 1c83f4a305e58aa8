// Part of the stand-in routing model: the SearchEnvironment bean backed by a "searchEnvironment" item.
package atg.repository.search.routing.beans;

import atg.repository.RepositoryItem;

import java.util.List;

public class _SearchEnvironment_ReposImpl extends RoutingBeanImpl implements SearchEnvironment {
  _SearchEnvironment_ReposImpl(RepositoryItem pItem) {
    super(pItem);
  }

  @Override
  public String getEnvName() { return (String) get("envName"); }

  @Override
  public void setEnvName(String pName) { set("envName", pName); }

  @Override
  public SearchEnvironmentEnvType getEnvType() { return SearchEnvironmentEnvType.fromValue(get("envType")); }

  @Override
  public void setEnvType(SearchEnvironmentEnvType pType) { set("envType", pType == null ? null : pType.toString()); }

  @Override
  public SearchEnvironmentDeployType getDeployType() {
    return SearchEnvironmentDeployType.fromValue(get("deployType"));
  }

  @Override
  public void setDeployType(SearchEnvironmentDeployType pType) {
    set("deployType", pType == null ? null : pType.toString());
  }

  @Override
  public SearchEnvironmentRollbackPolicyType getRollbackPolicyType() {
    return SearchEnvironmentRollbackPolicyType.fromValue(get("rollbackPolicyType"));
  }

  @Override
  public void setRollbackPolicyType(SearchEnvironmentRollbackPolicyType pType) {
    set("rollbackPolicyType", pType == null ? null : pType.toString());
  }

  @Override
  public List<SearchEnvironmentHost> getHosts() {
    return getReferenceList("hosts", _SearchEnvironmentHostHome_ReposImpl.sFactory, SearchEnvironmentHost.class);
  }

  @Override
  public SearchIndex getCurrentIndex() { return index("currentIndex"); }

  @Override
  public void setCurrentIndex(SearchIndex pIndex) { set("currentIndex", pIndex); }

  @Override
  public DeploymentHistory getCurrentDeployment() {
    return (DeploymentHistory) getReference("currentDeployment", _DeploymentHistoryHome_ReposImpl.sFactory);
  }

  @Override
  public void setCurrentDeployment(DeploymentHistory pDeployment) { set("currentDeployment", pDeployment); }

  @Override
  public String getParentProject() { return (String) get("parentProject"); }

  @Override
  public void setParentProject(String pProjectId) { set("parentProject", pProjectId); }

  @Override
  public String getParentProjectName() { return (String) get("parentProjectName"); }

  @Override
  public void setParentProjectName(String pProjectName) { set("parentProjectName", pProjectName); }

  @Override
  public String getTargetName() { return (String) get("targetName"); }

  @Override
  public void setTargetName(String pTargetName) { set("targetName", pTargetName); }
}
