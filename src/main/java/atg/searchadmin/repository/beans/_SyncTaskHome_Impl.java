/*
 * Abstract base shared by the SyncTask homes. Its wrap methods return null unless overridden, as
 * the repository-backed home does.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncTaskHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SyncTaskHome_Impl implements SyncTaskHome_PV, Serializable {

  public Collection wrapRepositoryItems(Collection pRepositoryItems) { return null; }

  public SyncTask wrapRepositoryItem(RepositoryItem pRepositoryItem) { return null; }

}
