// Stand-in for the routing model's atg.repository.search.routing.beans.DeploymentHistory: the record
// of one deployment of an index to an environment. Stored as a "deploymentHistory" item of the
// routing repository.
package atg.repository.search.routing.beans;

import javax.ejb.EJBLocalObject;

public interface DeploymentHistory extends EJBLocalObject {
  String getId();

  boolean isRemoved();

  SearchEnvironment getEnvironment();

  void setEnvironment(SearchEnvironment pEnvironment);

  SearchIndex getIndex();

  void setIndex(SearchIndex pIndex);

  /** The environment's current index before this deployment (restored if it is cancelled), or null. */
  SearchIndex getPreviousIndex();

  void setPreviousIndex(SearchIndex pIndex);

  /** A status word the routing system chooses (printed by the project). */
  String getDeploymentStatus();

  void setDeploymentStatus(String pStatus);

  void writeInstance();
}
