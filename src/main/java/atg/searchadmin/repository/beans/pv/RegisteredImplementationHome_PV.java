package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.RegisteredImplementation;
import atg.searchadmin.repository.beans.RegisteredImplementationHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing RegisteredImplementation items.
  */
public interface RegisteredImplementationHome_PV 
  extends RegisteredImplementationHome

{




  /**
    * Create a new RegisteredImplementation
    */
  public RegisteredImplementation create()
    throws CreateException, EJBException;

  /**
    * Create a new RegisteredImplementation with a specific primary key value
    */
  public RegisteredImplementation create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the RegisteredImplementation with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public RegisteredImplementation findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all RegisteredImplementations
    * @ejb.interface-method view-type="remote"
    */
  public Collection findAll()
    throws FinderException, EJBException;

  

 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public RegisteredImplementation wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
