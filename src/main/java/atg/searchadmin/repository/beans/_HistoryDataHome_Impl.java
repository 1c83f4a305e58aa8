package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.HistoryDataHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Merges behavior from the Home abstract base class, plus the local Home 
 * interface and the Home interface.
 */
abstract class _HistoryDataHome_Impl 
  implements HistoryDataHome_PV, Serializable
{
  /**
	* Helper method to wrap a collection of RepositoryItems
	* @generated
	*/
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
	return null;
  }

  /**
	* Helper method to wrap a RepositoryItem
	* @generated
	*/
  public HistoryData wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
	return null;
  }
}
