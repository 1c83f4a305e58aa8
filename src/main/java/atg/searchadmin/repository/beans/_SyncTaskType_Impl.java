/*
 * Base for syncTaskType item objects: it reports the item descriptor name and object interface,
 * and defaults isRemoved to false. copyTo pushes the enum, name and syncSteps values into another
 * SyncTaskType through its setters.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncTaskType_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SyncTaskType_Impl
  implements SyncTaskType_PV, Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    return false;
  }

  public String _getItemDescriptorName() {
    return "syncTaskType";
  }

  public Class _getObjectInterfaceClass() {
    return SyncTaskType.class;
  }

  public void copyTo(SyncTaskType pTo)
    throws EJBException
  {
    pTo.setEnum(getEnum());
    pTo.setName(getName());
    pTo.setSyncSteps(getSyncSteps());
  }
}
