package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.ProjectCustomizationDataSelection_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Superclass shared by the ProjectCustomizationDataSelection bean
 * implementations
 * (see _ProjectCustomizationDataSelection_ReposImpl and _ProjectCustomizationDataSelection_BeanImpl).
 */
public abstract
class _ProjectCustomizationDataSelection_Impl
  implements ProjectCustomizationDataSelection_PV,
             Serializable
{
  /**
   * Returns <code>false</code>; subclasses backed by a repository item
   * report whether that item has been removed.
   */
    public boolean
    isRemoved()
      throws EJBException
      {
      return false;
      }


    /**
     * Tells the framework the name of the item descriptor associated with
     * this repository object.
     */
  public String
  _getItemDescriptorName()
  {
    return "projectCustomizationDataSelection";
  }

  /**
   * Tells the framework the name of the "object" interface class
   * associated with this repository object.
   */
  public Class
  _getObjectInterfaceClass()
  {
    return ProjectCustomizationDataSelection.class;
  }

  /**
   * Copies all of this class's bean properties to another instance
   * of this class.
   *
   * @param destination The place to copy the bean properties to.
   * @exception EJBException if there is an underlying repository error
   */
  public void
  copyTo(ProjectCustomizationDataSelection  destination)
    throws EJBException
  {
    // Update the Bean object properties.
    destination.setContentSourceAdapter(this.getContentSourceAdapter());
    destination.setCustomizationDataType(this.getCustomizationDataType());
    destination.setExtraConfig(this.getExtraConfig());
    // Values are copied by reference, so source and destination share the same members list and
    // referenced beans.
    destination.setMembers(this.getMembers());
    destination.setProject(this.getProject());
    // id and selectionType are not copied, so the destination keeps its own identity and selection
    // type.
    destination.setSharedId(this.getSharedId());

  } // copyTo

  /**
   * Copies the bean properties shared with
   * <code>BaseCustomizationDataSelection</code> to the destination;
   * if it is a <code>ProjectCustomizationDataSelection</code>, all
   * properties are copied.
   *
   * @param destination The place to copy the bean properties to.
   * @exception EJBException if there is an underlying repository error
   */
  public void
  copyTo(BaseCustomizationDataSelection  destination)
    throws EJBException
  {
    // A ProjectCustomizationDataSelection destination receives the full copy, which also includes
    // project. The return keeps the partial copy below from running a second time.
    if (destination instanceof ProjectCustomizationDataSelection) {
      this.copyTo((ProjectCustomizationDataSelection ) destination);
      return;
    }

    // Update the Bean object properties.
    destination.setContentSourceAdapter(this.getContentSourceAdapter());
    destination.setCustomizationDataType(this.getCustomizationDataType());
    destination.setExtraConfig(this.getExtraConfig());
    destination.setMembers(this.getMembers());
    // On this path project is not copied; only the properties listed above reach the destination.
    destination.setSharedId(this.getSharedId());

  } // copyTo


}
