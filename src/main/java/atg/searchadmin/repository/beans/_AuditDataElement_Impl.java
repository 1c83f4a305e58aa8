package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.AuditDataElement_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * _AuditDataElement_Impl is an abstract base class which contains method
 * implementations used by both EJB and Standalone implementations of
 * AuditDataElement, provided because certain method implementations
 * will be shared between them.
 *
 */
public abstract class _AuditDataElement_Impl
  implements AuditDataElement_PV,  Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    // Beans are never reported as removed. The repository implementation overrides this using its
    // item.
    return false;
  }

  public String _getItemDescriptorName() 
  {
    return "auditDataElement";
  }

  public Class _getObjectInterfaceClass()
  {
    return AuditDataElement.class;
  }

  public void copyTo(AuditDataElement destination)
    throws EJBException
  {
    // The id is not copied, so the destination keeps its own. The SyncTask reference is shared
    // rather than duplicated, and a repository-backed destination prepares itself for write on
    // each setter.
    destination.setName(getName());
    destination.setSyncTask(getSyncTask());
    destination.setValue(getValue());
  }
}
