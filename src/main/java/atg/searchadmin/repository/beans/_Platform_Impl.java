package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.Platform_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Superclass shared by the Platform bean implementations
 * (see _Platform_ReposImpl).
 */
public abstract
class _Platform_Impl
  implements Platform_PV,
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
    return "platform";
  }

  /**
   * Tells the framework the name of the "object" interface class
   * associated with this repository object.
   */
  public Class
  _getObjectInterfaceClass()
  {
    return Platform.class;
  }

  /**
   * Copies all of this class's bean properties to another instance
   * of this class.
   *
   * @param destination The place to copy the bean properties to.
   * @exception EJBException if there is an underlying repository error
   */
  public void
  copyTo(Platform destination)
    throws EJBException
  {
    // Update the scalar properties.
    if (!this.getHasMaxPartitionSize())
    {
      // A missing source value is carried over by clearing the destination's value, so a value
      // already on the destination does not survive the copy.
      destination.setHasMaxPartitionSize(false);
    }
    else
    {
      // The value is read only after the presence check, so getMaxPartitionSize is called only
      // when the property holds a value.
      destination.setMaxPartitionSize(this.getMaxPartitionSize());
    }
    // platformId follows the same rule: clear the destination when the source has no value,
    // otherwise copy it.
    if (!this.getHasPlatformId())
    {
      destination.setHasPlatformId(false);
    }
    else
    {
      destination.setPlatformId(this.getPlatformId());
    }
  } // copyTo

}
