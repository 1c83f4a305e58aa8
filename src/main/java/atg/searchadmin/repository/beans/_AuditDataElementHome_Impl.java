package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.AuditDataElementHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * _AuditDataElementHome is an abstract base class for EJBHomeImplementations
 * corresponding to the AuditDataElement class. This class
 * defines empty "do nothing" implementations of the wrapRepositoryItem and wrapRepositoryItems
 * methods, which _AuditDataElementHome_ReposImpl overrides.
 */
abstract class _AuditDataElementHome_Impl
  implements AuditDataElementHome_PV, Serializable
{
  
  public Collection wrapRepositoryItems(Collection pRepositoryItems)
  {
    // Null, not an empty collection. Only the repository home overrides these two methods, so
    // callers of the bean home get null.
    return null;
  }
  
  public AuditDataElement wrapRepositoryItem(RepositoryItem pRepositoryItem)
  {
    return null;
  }
}
