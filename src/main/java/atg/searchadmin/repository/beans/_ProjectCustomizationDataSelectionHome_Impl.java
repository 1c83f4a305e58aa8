package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ProjectCustomizationDataSelectionHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * This Java class is where all methods common to both
 * generated Home classes (_ProjectCustomizationDataSelectionHome_BeanImpl
 * and _ProjectCustomizationDataSelectionHome_ReposImpl) are defined.
 *
    */
abstract
class _ProjectCustomizationDataSelectionHome_Impl
  implements ProjectCustomizationDataSelectionHome_PV,
  Serializable
{

  //-----------------------------------
  // wrapRepositoryItems
  //-----------------------------------
  /**
   * Default implementation; returns <code>null</code>.
   * */
    public Collection
  wrapRepositoryItems(Collection  pRepositoryItems)
  {
    // The repository-backed home overrides this. The bean-only home inherits the null, so callers
    // must handle a null result.
    return null;
  }


  //-----------------------------------
  // wrapRepositoryItem
  //-----------------------------------

  /**
   * Default implementation; returns <code>null</code>.
   * */
  public ProjectCustomizationDataSelection
  wrapRepositoryItem(RepositoryItem  pRepositoryItem)
  {
    // The bean-only home inherits this null for every item, including non-null ones.
    return null;
  }

}
