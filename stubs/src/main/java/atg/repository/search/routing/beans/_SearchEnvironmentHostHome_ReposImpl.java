// Part of the stand-in routing model: the home of SearchEnvironmentHost beans
// ("searchEnvironmentHost" items).
package atg.repository.search.routing.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

public class _SearchEnvironmentHostHome_ReposImpl extends RoutingBeanHome<SearchEnvironmentHost> {
  /** Makes the SearchEnvironmentHost bean of a "searchEnvironmentHost" item. */
  public static RepositoryItemObjectFactory sFactory =
      (pItem, pNewlyCreated) -> pItem == null ? null : new _SearchEnvironmentHost_ReposImpl(pItem);

  public _SearchEnvironmentHostHome_ReposImpl() throws DataModelException {
    super("searchEnvironmentHost", sFactory);
  }
}
