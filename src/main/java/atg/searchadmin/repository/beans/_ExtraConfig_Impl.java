package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.ExtraConfig_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Defines the base class for ExtraConfig bean, implements common
 * functionality for beans and repository adapters.
 **/
public abstract class _ExtraConfig_Impl implements 
  ExtraConfig_PV, Serializable {


  /**
   * Returns false.
   **/
  public boolean isRemoved() throws EJBException {
    // Default for beans. The repository adapter can report its item's real removed state.
    return false;  }

  /**
   * Implementation of the RJBeanObject method to return the item
   * descriptor name for an ExtraConfig.
   **/
  public String _getItemDescriptorName() {
    // This must match the item descriptor name the homes use for queries and creation.
    return "extraConfig";
  }

  /**
   * Implementation of the RJBeanObject method to get the object
   * interface class for an ExtraConfig.
   **/
  public Class _getObjectInterfaceClass() {
    // The interface class, not this implementation class, is reported.
    return ExtraConfig.class;
  }

  /**
   * Implementation of the RJBean object method to copy property values
   * from this object to the given destination object, which must implement 
   * the ExtraConfig interface.
   * 
   * @param destination the configurable object into which this object's
   *        properties are copied
   * @throws EJBException if there is a problem setting the values
   **/
  public void copyTo(ExtraConfig destination) throws EJBException {
    // Only configuration is copied, and the destination's id is left unchanged.
    destination.setConfiguration(getConfiguration());
  }

}
