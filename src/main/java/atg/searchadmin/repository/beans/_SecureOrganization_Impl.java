/*
 * Shared base for both secureOrganization implementations that fixes the item descriptor name and
 * interface class, and reports not removed unless a subclass overrides it.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SecureOrganization_PV;

import javax.ejb.EJBException;

abstract public class _SecureOrganization_Impl implements SecureOrganization_PV, java.io.Serializable 
{
  public boolean isRemoved()
    throws EJBException 
  {
  return false;
  }

  public String _getItemDescriptorName()
  {
  return "secureOrganization";
  }

  public Class _getObjectInterfaceClass()
  {
  return SecureOrganization.class;
  }

  public void copyTo(SecureOrganization destination)
    throws EJBException 
  {

  // Copies every property except id, and passes the search-project set on as the getter returns
  // it, without copying it here.
  destination.setName(this.getName());
  destination.setParent(this.getParent());
  destination.setSearchProjects(this.getSearchProjects());
  }

} // _SecureOrganization_Impl
