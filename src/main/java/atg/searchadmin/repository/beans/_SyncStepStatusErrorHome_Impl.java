package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncStepStatusErrorHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Abstract implementation of SyncStepStatusErrorHome
 **/
@SuppressWarnings("all")
abstract class _SyncStepStatusErrorHome_Impl
  implements SyncStepStatusErrorHome_PV, Serializable
{
  //-------------------------------------
  // wrapper methods
  //-------------------------------------

  /**
   * Returns null since there is no repository item backing for this bean object
   **/
  public Collection wrapRepositoryItems (Collection pRepositoryItems)
  {
    // Gives null rather than an empty collection, since bean objects have no items to wrap.
    return null;
  }

  /**
   * Returns null since there is no repository item backing for this bean object
   **/
  public SyncStepStatusError wrapRepositoryItem (RepositoryItem pRepositoryItem)
  {
    // Gives null for every item, including a non-null one.
    return null;
  }
}
