/*
 * Shared base for the data-selection implementations, including the plain-field bean. It names the
 * item descriptor and the object interface, and copyTo moves five properties from this object to
 * another through getters and setters.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncTaskCustomizationDataSelection_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

abstract public class _SyncTaskCustomizationDataSelection_Impl
  implements SyncTaskCustomizationDataSelection_PV, Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    // Default for objects with no repository item, such as the bean.
    return false;
  }

  public String _getItemDescriptorName()
  {
    return "syncTaskCustomizationDataSelection";
  }

  public Class _getObjectInterfaceClass()
  {
    return SyncTaskCustomizationDataSelection.class;
  }


  public void copyTo(SyncTaskCustomizationDataSelection destination)
    throws EJBException
  {
    // The id and selection type are left out, so the destination keeps its own identity; values
    // are handed over as returned, with no copying here.
    destination.setContentSourceAdapter(this.getContentSourceAdapter());
    destination.setCustomizationDataType(this.getCustomizationDataType());
    destination.setExtraConfig(this.getExtraConfig());
    destination.setMembers(this.getMembers());
    destination.setSharedId(this.getSharedId());
  }

  public void copyTo(BaseCustomizationDataSelection destination)
    throws EJBException
  {
    // A full data selection goes to the typed overload; any other BaseCustomizationDataSelection
    // gets the same five setters through the base interface.
    if (destination instanceof SyncTaskCustomizationDataSelection) {
      copyTo((SyncTaskCustomizationDataSelection) destination);
    }
    else {
      destination.setContentSourceAdapter(this.getContentSourceAdapter());
      destination.setCustomizationDataType(this.getCustomizationDataType());
      destination.setExtraConfig(this.getExtraConfig());
      destination.setMembers(this.getMembers());
      destination.setSharedId(this.getSharedId());
    }
  }
}
