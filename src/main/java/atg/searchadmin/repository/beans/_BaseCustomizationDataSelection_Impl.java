/*
 * Behaviour shared by the bean and repository forms of a base customization data selection: fixed
 * type metadata, a removed flag that stays false unless a subclass overrides it, and a property
 * copy. The copy uses only the public getters and setters, so it works from either form into
 * either form.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.BaseCustomizationDataSelection_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * _BaseCustomizationDataSelection_Impl provides some common implementations of the
 * _BaseCustomizationDataSelection interface that are shared by both the bean and
 * repository implementations.
 *
 */
public abstract class _BaseCustomizationDataSelection_Impl
  implements BaseCustomizationDataSelection_PV, Serializable
{


  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelection#isRemoved()
   */
  public boolean isRemoved()
    throws EJBException
  { return false; }

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelection#_getItemDescriptorName()
   */
  public String _getItemDescriptorName()
  { return "baseCustomizationDataSelection"; }

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelection#_getObjectInterfaceClass()
   */
  public Class _getObjectInterfaceClass()
  { return atg.searchadmin.repository.beans.BaseCustomizationDataSelection.class; }
  
  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelection#copyTo(atg.searchadmin.repository.beans.BaseCustomizationDataSelection)
   */
  public void copyTo(BaseCustomizationDataSelection destination)
    throws EJBException
  { 
    // Copies five properties; id and selectionType are not copied, so the destination keeps its
    // own identity. Values are passed as the getters return them, so no copy of the members list
    // is made here, and a repository-backed destination prepares its item for write on the first
    // setter.
    destination.setContentSourceAdapter(getContentSourceAdapter());
    destination.setCustomizationDataType(getCustomizationDataType());
    destination.setExtraConfig(getExtraConfig());
    destination.setMembers(getMembers());
    destination.setSharedId(getSharedId());
    

  }
  
}
