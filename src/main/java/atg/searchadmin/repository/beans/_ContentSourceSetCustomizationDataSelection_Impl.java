/*
 * Shared behavior for contentSourceSetCustomizationDataSelection implementations: fixed descriptor
 * and interface metadata, an isRemoved that always returns false, and copyTo methods that set
 * another object's properties from this one's getters.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.ContentSourceSetCustomizationDataSelection_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _ContentSourceSetCustomizationDataSelection_Impl
  implements ContentSourceSetCustomizationDataSelection_PV, Serializable
  {
  //-------------------------------------
  public boolean isRemoved()
    throws EJBException
    {
    return false;
    }
  //-------------------------------------
  public String _getItemDescriptorName()
    {
    return "contentSourceSetCustomizationDataSelection";
  }

  //-------------------------------------
  public Class _getObjectInterfaceClass()
    {
    return ContentSourceSetCustomizationDataSelection.class;
  }

  //-------------------------------------
  public void copyTo(ContentSourceSetCustomizationDataSelection destination)
    throws EJBException
    {
    // Copies six properties but not id or selectionType, so the destination keeps its own
    // identity. members is handed over as the List reference from getMembers, and whether it is
    // copied depends on the destination's setter.
    destination.setContentSource(getContentSource());
    destination.setContentSourceAdapter(getContentSourceAdapter());
    destination.setCustomizationDataType(getCustomizationDataType());
    destination.setExtraConfig(getExtraConfig());
    destination.setMembers(getMembers());
    destination.setSharedId(getSharedId());
  }

  //-------------------------------------
  public void copyTo(BaseCustomizationDataSelection destination)
    throws EJBException
    {
    // A destination of the subtype goes to the overload above, so contentSource is copied too. Any
    // other BaseCustomizationDataSelection receives the other five properties without
    // contentSource.
    if (destination instanceof ContentSourceSetCustomizationDataSelection)
      {
      copyTo((ContentSourceSetCustomizationDataSelection)destination);
      return;
      }
    destination.setContentSourceAdapter(getContentSourceAdapter());
    destination.setCustomizationDataType(getCustomizationDataType());
    destination.setExtraConfig(getExtraConfig());
    destination.setMembers(getMembers());
    destination.setSharedId(getSharedId());
  }

  }
