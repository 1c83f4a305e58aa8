package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.BaseSyncStepHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * _BaseSyncStepHome_Impl provides some common implementations
 * of the _BaseSyncStepHome interface that are shared by both the 
 * bean and repository implementations.
 *
 */
abstract class _BaseSyncStepHome_Impl
  implements BaseSyncStepHome_PV, Serializable
{
 

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseSyncStepHome#wrapRepositoryItems(java.util.Collection)
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  { return null; }

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseSyncStepHome#wrapRepositoryItem(atg.repository.RepositoryItem)
   */
  public BaseSyncStep wrapRepositoryItem(RepositoryItem pRepositoryItem)
  { return null; }

}
