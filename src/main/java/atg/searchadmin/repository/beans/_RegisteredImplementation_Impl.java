/*
 * Supplies the members that the in-memory and repository-backed RegisteredImplementation classes
 * share: the fixed descriptor name and interface class, an isRemoved of false that the repository
 * wrapper overrides, and copyTo.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.RegisteredImplementation_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Base implementation of RegisteredImplementation shared by the bean and repository implementations.
 */
public abstract class _RegisteredImplementation_Impl implements RegisteredImplementation_PV, Serializable
{
  
  // implement/override RegisteredImplementation methods

  public boolean isRemoved()
    throws EJBException
  {
    return false;
  }

  // implement/override RegisteredImplementation_PV methods

  public String _getItemDescriptorName()
  {
    return "registeredImplementation";
  }
  
  public Class _getObjectInterfaceClass()
  {
    return RegisteredImplementation.class;
  }

  /**
   * Reads each value through this object's getters and writes it with the destination's setters,
   * so a repository-backed destination prepares a mutable item on its first setter call. The id is
   * not copied.
   */
  public void copyTo(RegisteredImplementation destination) throws EJBException {
    destination.setDescription(getDescription());
    destination.setName(getName());
    destination.setClassLoader(getClassLoader());
    destination.setClassName(getClassName());
    destination.setInterface(getInterface());
  }

}
