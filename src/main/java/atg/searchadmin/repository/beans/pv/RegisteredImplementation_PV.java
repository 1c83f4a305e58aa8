package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.RegisteredImplementation;

import javax.ejb.EJBException;

/**
  * Private View bean interface for RegisteredImplementation.
  */
public interface RegisteredImplementation_PV 
  extends RegisteredImplementation
{



  public String getDescription()
    throws EJBException;
  public void setDescription(String pValue)
    throws EJBException;


  public String getName()
    throws EJBException;
  public void setName(String pValue)
    throws EJBException;




  /**
   * The class loader, class name and interface are all plain Strings; nothing here resolves them
   * or checks them against loaded classes.
   */
  public String getClassLoader()
    throws EJBException;
  public void setClassLoader(String pValue)
    throws EJBException;


  public String getClassName()
    throws EJBException;
  public void setClassName(String pValue)
    throws EJBException;


  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;


  /**
   * The property is called interface; Java reserves that word, so only the accessor names can
   * carry it.
   */
  public String getInterface()
    throws EJBException;
  public void setInterface(String pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(RegisteredImplementation pTarget)
    throws EJBException;

  /** Write the RepositoryItemImpl out */
  public void writeInstance()
    throws EJBException;

  /** Prepare the RepositoryItemImpl for writing */
  public void prepareInstanceForWrite()
    throws EJBException;

  /** Test if the RepositoryItemImpl is mutable */
  public boolean _isMutable();

}
