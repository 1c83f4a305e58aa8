/*
 * Base class for both syncStepType homes; its two wrap methods return null unless a subclass
 * overrides them, as the repository-backed home does.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncStepTypeHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SyncStepTypeHome_Impl
  implements SyncStepTypeHome_PV, Serializable
{
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }

  public SyncStepType wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }
}
