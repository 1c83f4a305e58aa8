package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.IndexVersion;
import atg.searchadmin.repository.beans.IndexVersionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing IndexVersion items.
  */
public interface IndexVersionHome_PV 
  extends IndexVersionHome

{




  /**
    * Create a new IndexVersion
    */
  public IndexVersion create()
    throws CreateException, EJBException;

  /**
    * Create a new IndexVersion with a specific primary key value
    */
  public IndexVersion create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the IndexVersion with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public IndexVersion findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all IndexVersions
    * @ejb.interface-method view-type="remote"
    */
  public Collection findAll()
    throws FinderException, EJBException;


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public IndexVersion wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
