package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ExtraConfigHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Defines the base class for ExtraConfig bean homes, implements common
 * functionality for beans and repository adapters.
 **/
abstract class _ExtraConfigHome_Impl 
  implements 
    ExtraConfigHome_PV, Serializable {
  /**
   * These defaults return null, not an empty collection. The repository home overrides both, and
   * the bean home inherits them.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems){
    return null;
  }
  public ExtraConfig wrapRepositoryItem(RepositoryItem pRepositoryItem){
    return null;
    
  }
}
