/*
 * Abstract base for both data-selection homes; its wrapping methods return null, so a home that
 * doesn't override them, such as the bean home, yields null.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncTaskCustomizationDataSelectionHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SyncTaskCustomizationDataSelectionHome_Impl
  implements SyncTaskCustomizationDataSelectionHome_PV, Serializable
{

  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }

  public SyncTaskCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }
}
