package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncStepOption_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Abstract base implementation of SyncStepOption
 **/
@SuppressWarnings("all")
public abstract class _SyncStepOption_Impl
  implements SyncStepOption_PV, Serializable
{
  //-------------------------------------
  // implemented methods
  //-------------------------------------

  /**
   * Return true if this item has been removed. This default implementation
   * always returns false.
   **/
  public boolean isRemoved ()
    throws EJBException
  {
    // Bean objects are never removed. The item-backed subclass overrides this method.
    return false;
  }

  /**
   * Return the name of the ItemDescriptor for this object
   **/
  public String _getItemDescriptorName ()
  {
    // Must match the descriptor name the homes use for lookups, queries and removal.
    return "syncStepOption";
  }

  /**
   * Return the EJB interface class for this object
   **/
  public Class _getObjectInterfaceClass ()
  {
    return SyncStepOption.class;
  }

  //-------------------------------------
  // copyTo methods
  //-------------------------------------

  /**
   * Copies the name and optionType properties of this item to
   * the provided target
   **/
  public void copyTo (SyncStepOption pTarget)
    throws EJBException
  {
    // Only name and optionType are copied, never the id. pTarget must be non-null. An item-backed
    // target prepares itself for write on each setter.
    pTarget.setName(getName());
    pTarget.setOptionType(getOptionType());
  }
}
