package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.ExternalContentItem_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * Defines the base class for ExternalContentItem bean, implements common
 * functionality for beans and repository adapters.
 **/
public abstract class _ExternalContentItem_Impl implements 
  ExternalContentItem_PV, Serializable {


  /**
   * Returns false.
   **/
  public boolean isRemoved() throws EJBException {
    // Default for beans, which have no backing item. The repository adapter overrides this with
    // the item's real removed state.
    return false;  }

  /**
   * Implementation of the RJBeanObject method to return the item
   * descriptor name for an ExternalContentItem.
   **/
  public String _getItemDescriptorName() {
    return "externalContentItem";
  }

  /**
   * Implementation of the RJBeanObject method to get the object
   * interface class for an ExternalContentItem.
   **/
  public Class _getObjectInterfaceClass() {
    return ExternalContentItem.class;
  }

  /**
   * Implementation of the RJBean object method to copy property values
   * from this object to the given destination object, which must implement 
   * the ExternalContentItem interface.
   * 
   * @param destination the configurable object into which this object's
   *        properties are copied
   * @throws EJBException if there is a problem setting the values
   **/
  public void copyTo(ExternalContentItem destination) throws EJBException {
    // Every property except id is copied, so the destination keeps its own identity. When the
    // destination is a repository adapter, each setter first prepares its item for writing.
    destination.setContentSourceAdapter(getContentSourceAdapter());
    destination.setGenerationNumber(getGenerationNumber());
    destination.setName(getName());
    destination.setNamehash(getNamehash());
    destination.setTimestamp(getTimestamp());
  }

}
