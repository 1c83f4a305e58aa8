package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SearchProjectHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base implementation of SearchProjectHome whose wrapping methods return null.
 */
abstract class _SearchProjectHome_Impl implements SearchProjectHome_PV, Serializable
{
  
  // implement/override SearchProjectHome_PV methods

  public Collection wrapRepositoryItems(Collection pRepositoryItems) {
    // Returns null, not an empty collection. The repository home overrides both methods, the bean
    // home does not.
    return null;
  }

  public SearchProject wrapRepositoryItem(RepositoryItem pRepositoryItem) {
    return null;
  }

}
