package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.BaseSyncTaskHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Base home implementation; wrapping of repository items is left to subclasses.
 */
abstract class
_BaseSyncTaskHome_Impl
    implements BaseSyncTaskHome_PV, Serializable
{
  /**
   * The bean home does not override these, so wrapping through it returns null rather than a
   * collection or bean.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }
  
  public BaseSyncTask wrapRepositoryItem(RepositoryItem pItem)
  {
    return null;
  }
}
