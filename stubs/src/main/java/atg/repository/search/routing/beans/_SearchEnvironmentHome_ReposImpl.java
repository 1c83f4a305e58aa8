// Part of the stand-in routing model: the home of SearchEnvironment beans ("searchEnvironment" items).
package atg.repository.search.routing.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

public class _SearchEnvironmentHome_ReposImpl extends RoutingBeanHome<SearchEnvironment> {
  /** Makes the SearchEnvironment bean of a "searchEnvironment" item. */
  public static RepositoryItemObjectFactory sFactory =
      (pItem, pNewlyCreated) -> pItem == null ? null : new _SearchEnvironment_ReposImpl(pItem);

  public _SearchEnvironmentHome_ReposImpl() throws DataModelException {
    super("searchEnvironment", sFactory);
  }
}
