// Stand-in for the routing model's atg.repository.search.routing.beans.SearchEnvironmentHost: a
// host of a search environment. Stored as a "searchEnvironmentHost" item of the routing repository.
package atg.repository.search.routing.beans;

import java.util.Set;
import javax.ejb.EJBLocalObject;

public interface SearchEnvironmentHost extends EJBLocalObject {
  String getId();

  boolean isRemoved();

  String getHostName();

  void setHostName(String pHostName);

  SearchEnvironment getEnvironment();

  void setEnvironment(SearchEnvironment pEnvironment);

  /** The shared ids of the logical partitions reserved on this host; a live set. */
  Set<String> getReservedSharedLpIds();

  /** Null empties the set. */
  void setReservedSharedLpIds(Set pSharedLpIds);

  void writeInstance();
}
