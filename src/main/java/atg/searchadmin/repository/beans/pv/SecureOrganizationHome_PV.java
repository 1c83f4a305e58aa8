package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SecureOrganization;
import atg.searchadmin.repository.beans.SecureOrganizationHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing SecureOrganization items.
  */
public interface SecureOrganizationHome_PV 
  extends SecureOrganizationHome

{




  /**
    * Create a new SecureOrganization
    */
  public SecureOrganization create()
    throws CreateException, EJBException;

  /**
    * Create a new SecureOrganization with a specific primary key value
    */
  public SecureOrganization create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the SecureOrganization with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public SecureOrganization findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public SecureOrganization wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
