/*
 * Abstract base shared by the SyncTaskType homes. Its wrap methods return null unless overridden,
 * as the repository-backed home does.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncTaskTypeHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SyncTaskTypeHome_Impl implements SyncTaskTypeHome_PV, Serializable {

  public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }

  public SyncTaskType wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }

}
