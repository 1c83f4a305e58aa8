// Stand-in for the routing model's atg.repository.search.routing.beans.SearchEnvironment: a set of
// search engine hosts that serve (or build) an index. Stored as a "searchEnvironment" item of the
// routing repository.
package atg.repository.search.routing.beans;

import java.util.List;
import javax.ejb.EJBLocalObject;

public interface SearchEnvironment extends EJBLocalObject {
  String getId();

  boolean isRemoved();

  String getEnvName();

  void setEnvName(String pName);

  SearchEnvironmentEnvType getEnvType();

  void setEnvType(SearchEnvironmentEnvType pType);

  SearchEnvironmentDeployType getDeployType();

  void setDeployType(SearchEnvironmentDeployType pType);

  SearchEnvironmentRollbackPolicyType getRollbackPolicyType();

  void setRollbackPolicyType(SearchEnvironmentRollbackPolicyType pType);

  /** The hosts, in order; a live list whose changes are stored at once. */
  List<SearchEnvironmentHost> getHosts();

  SearchIndex getCurrentIndex();

  void setCurrentIndex(SearchIndex pIndex);

  /** The deployment in progress or last made, or null. */
  DeploymentHistory getCurrentDeployment();

  void setCurrentDeployment(DeploymentHistory pDeployment);

  /** The id of the search project the environment belongs to, or null. */
  String getParentProject();

  void setParentProject(String pProjectId);

  String getParentProjectName();

  void setParentProjectName(String pProjectName);

  /** The deployment target type (e.g. "Production"), or null. */
  String getTargetName();

  void setTargetName(String pTargetName);

  void writeInstance();
}
