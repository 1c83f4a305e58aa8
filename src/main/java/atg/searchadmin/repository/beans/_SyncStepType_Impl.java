/*
 * Shared base for the syncStepType implementations. It supplies the item descriptor name and the
 * interface class, and it lets callers copy bean properties between instances. isRemoved returns
 * false here unless a subclass overrides it.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncStepType_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SyncStepType_Impl
  implements SyncStepType_PV, Serializable
{
    public boolean isRemoved()
    throws EJBException
  {
    return false;
  }

    public String _getItemDescriptorName()
  {
    return "syncStepType";
  }

  public Class _getObjectInterfaceClass()
  {
    return SyncStepType.class;
  }

  /**
   * Copies every property except the id, so the destination keeps its own identity; the options
   * list is passed exactly as getAvailableOptions returns it.
   */
  public void copyTo(SyncStepType destination)
    throws EJBException
  {
    destination.setAvailableOptions(getAvailableOptions());
    destination.setEnum(getEnum());
    destination.setName(getName());
    destination.setSuperStepEnum(getSuperStepEnum());
  }
}
