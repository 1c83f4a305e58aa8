// Part of the stand-in routing model: the home of SearchIndex beans ("searchIndex" items).
package atg.repository.search.routing.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

public class _SearchIndexHome_ReposImpl extends RoutingBeanHome<SearchIndex> {
  /** Makes the SearchIndex bean of a "searchIndex" item. */
  public static RepositoryItemObjectFactory sFactory =
      (pItem, pNewlyCreated) -> pItem == null ? null : new _SearchIndex_ReposImpl(pItem);

  public _SearchIndexHome_ReposImpl() throws DataModelException {
    super("searchIndex", sFactory);
  }
}
