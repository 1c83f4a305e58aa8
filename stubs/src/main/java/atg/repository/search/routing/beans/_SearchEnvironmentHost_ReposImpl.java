// Part of the stand-in routing model: the SearchEnvironmentHost bean backed by a
// "searchEnvironmentHost" item.
package atg.repository.search.routing.beans;

import atg.repository.RepositoryItem;

import java.util.Set;

public class _SearchEnvironmentHost_ReposImpl extends RoutingBeanImpl implements SearchEnvironmentHost {
  _SearchEnvironmentHost_ReposImpl(RepositoryItem pItem) {
    super(pItem);
  }

  @Override
  public String getHostName() { return (String) get("hostName"); }

  @Override
  public void setHostName(String pHostName) { set("hostName", pHostName); }

  @Override
  public SearchEnvironment getEnvironment() { return environment("environment"); }

  @Override
  public void setEnvironment(SearchEnvironment pEnvironment) { set("environment", pEnvironment); }

  @Override
  public Set<String> getReservedSharedLpIds() { return (Set<String>) get("reservedSharedLpIds"); }

  @Override
  public void setReservedSharedLpIds(Set pSharedLpIds) { set("reservedSharedLpIds", pSharedLpIds); }
}
