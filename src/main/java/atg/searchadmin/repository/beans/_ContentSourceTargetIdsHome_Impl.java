/*
 * Shared base of both content source target ids homes, whose wrap methods return null; the
 * repository-backed home overrides both to build wrapper objects.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ContentSourceTargetIdsHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _ContentSourceTargetIdsHome_Impl
  implements ContentSourceTargetIdsHome_PV, Serializable
{
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    return null;
  }

  public ContentSourceTargetIds wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }
}
