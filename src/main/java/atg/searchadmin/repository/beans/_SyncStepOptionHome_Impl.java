package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncStepOptionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract implementation of SyncStepOptionHome
 **/
@SuppressWarnings("all")
abstract class _SyncStepOptionHome_Impl
  implements SyncStepOptionHome_PV, Serializable
{
  //-------------------------------------
  // wrapper methods
  //-------------------------------------

  /**
   * Returns null since there is no repository item backing for this bean object
   **/
  public Collection wrapRepositoryItems (Collection pRepositoryItems)
  {
    // Callers get null rather than an empty collection. The item-backed home overrides both wrap
    // methods.
    return null;
  }

  /**
   * Returns null since there is no repository item backing for this bean object
   **/
  public SyncStepOption wrapRepositoryItem (RepositoryItem pRepositoryItem)
  {
    return null;
  }
}
