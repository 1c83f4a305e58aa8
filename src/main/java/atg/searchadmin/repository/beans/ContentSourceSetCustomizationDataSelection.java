package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 *
 * Local interface for the  ContentSourceSetCustomizationDataSelection
 * repository item.
 */
public interface ContentSourceSetCustomizationDataSelection extends EJBLocalObject, SecureSearchAdminObject, atg.searchadmin.repository.beans.BaseCustomizationDataSelection
{

  /**
   * gets the atg.searchadmin.repository.beans.ContentSource for
   * which this ContentSourceSetCustomizationDataSelection acts as source set customization data selection
   * @return the content source
   */

  public ContentSource getContentSource() throws javax.ejb.EJBException;



  /**
   * Sets the atg.searchadmin.repository.beans.ContentSource for
   * which this ContentSourceSetCustomizationDataSelection acts as source set customization data selection
   * @param pSet the content source
   */


  public void setContentSource(ContentSource pSet) throws javax.ejb.EJBException;



  /**
   * id
   * @return the value of the property, as a String
   */	
  public java.lang.String getId() throws javax.ejb.EJBException;


  /**
   * id
   * @param pId the value of the property
   */
  public void setId(java.lang.String pId) throws javax.ejb.EJBException;



  /**
   * Only a getter is declared; this interface gives no way to set the flag. Like the property
   * accessors, it may throw EJBException. Unlike _isMutable, it is not free of checked-style
   * declarations.
   */
  public boolean isRemoved() throws javax.ejb.EJBException;



  /**
   * Copies all property values from this ContentSourceSetCustomizationDataSelection to
   * the passed in "to" object.
   * @param pTo the ContentSourceSetCustomizationDataSelection to copy to.
   * @throws EJBException
   */
  public void copyTo(ContentSourceSetCustomizationDataSelection pTo)
		throws javax.ejb.EJBException;
		

  /**
   * Adds this item to the repository, making it persistent.
   */
  public void writeInstance() throws javax.ejb.EJBException;

  /**
   * Prepares this previously persisted item so that changes to it
   * are written to the repository.
   */
  public void prepareInstanceForWrite() throws javax.ejb.EJBException;

  /**
   * @return true if the properties of this object can currently be changed.
   */
  public boolean _isMutable();


}
