package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SecureOrganization;

import java.util.Set;

import javax.ejb.EJBException;

/**
  * Private View bean interface for SecureOrganization.
  */
public interface SecureOrganization_PV 
  extends SecureOrganization
{




  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;



  public String getName()
    throws EJBException;
  public void setName(String pValue)
    throws EJBException;


  /**
   * The parent is another SecureOrganization, forming a tree; nothing declared here prevents a
   * cycle.
   */
  public SecureOrganization getParent()
    throws EJBException;
  public void setParent(SecureOrganization pValue)
    throws EJBException;




  /**
   * SearchProject_PV also holds a Set of secure organizations, so the link is recorded on both
   * beans.
   */
  public Set getSearchProjects()
    throws EJBException;
  public void setSearchProjects(Set pValue)
    throws EJBException;


  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(SecureOrganization pTarget)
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
