package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.BaseCustomizationDataSelectionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * _BaseCustomizationDataSelectionHome_Impl provides some common implementations
 * of the _BaseCustomizationDataSelectionHome interface that are shared by both the 
 * bean and repository implementations.
 *
 */
abstract class _BaseCustomizationDataSelectionHome_Impl
  implements BaseCustomizationDataSelectionHome_PV, Serializable
{
 

    /* (non-Javadoc)
     * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelectionHome#wrapRepositoryItems(java.util.Collection)
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems)
  { return null; }

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelectionHome#wrapRepositoryItem(atg.repository.RepositoryItem)
   */
  public BaseCustomizationDataSelection wrapRepositoryItem(RepositoryItem pRepositoryItem)
  { return null; }

}
