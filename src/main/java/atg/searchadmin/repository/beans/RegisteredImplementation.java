package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * This is the local object interface for the "registeredImplementation" bean.
 *
**/
public interface RegisteredImplementation  extends EJBLocalObject, SecureSearchAdminObject
{

  /**
   * Retrieves the value of the "description" property.
   *
   *
  **/
  public String getDescription ()
    throws EJBException;
  /**
   * Sets the value of the "description" property.
   *
   *
  **/
  public void setDescription (String pPropertyValue)
    throws EJBException;

  /**
   * Retrieves the value of the "name" property.
   *
   *
  **/
  public String getName ()
    throws EJBException;
  /**
   * Sets the value of the "name" property.
   *
   *
  **/
  public void setName (String pPropertyValue)
    throws EJBException;

  /**
   * Retrieves the value of the "classLoader" property.
   *
   *
  **/
  public String getClassLoader ()
    throws EJBException;
  /**
   * Sets the value of the "classLoader" property.
   *
   *
  **/
  public void setClassLoader (String pPropertyValue)
    throws EJBException;

  /**
   * Retrieves the value of the "className" property.
   *
   *
  **/
  public String getClassName ()
    throws EJBException;
  /**
   * Sets the value of the "className" property.
   *
   *
  **/
  public void setClassName (String pPropertyValue)
    throws EJBException;

  /**
   * Retrieves the value of the "id" property.
   *
   *
  **/
  public String getId ()
    throws EJBException;
  /**
   * Sets the value of the "id" property.
   *
   *
  **/
  public void setId (String pPropertyValue)
    throws EJBException;

  /**
   * Retrieves the value of the "interface" property.
   *
   *
  **/
  public String getInterface ()
    throws EJBException;
  /**
   * Sets the value of the "interface" property.
   *
   *
  **/
  public void setInterface (String pPropertyValue)
    throws EJBException;

  // Misc
  //-------------------------------------
  public boolean isRemoved() throws EJBException;


  //-------------------------------------
  //-------------------------------------
  /**
   * Copies all the property values from this bean
   * to the specified bean.
   *
   *
  **/
  public void copyTo(RegisteredImplementation pRegisteredImplementation) throws EJBException;

  //-------------------------------------
  /**
   * Saves any changes made to this bean to permanent storage.
   *
   *
  **/
  public void writeInstance()
    throws EJBException;

  //-------------------------------------
  /**
   * Prepare a "local" bean instance for update
   *
   *
  **/
  public void prepareInstanceForWrite()
    throws EJBException;

  //-------------------------------------
  public boolean _isMutable();
}
