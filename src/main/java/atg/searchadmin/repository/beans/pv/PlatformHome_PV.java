package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.Platform;
import atg.searchadmin.repository.beans.PlatformHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing Platform items.
  */
public interface PlatformHome_PV 
  extends PlatformHome

{




  /**
    * Create a new Platform
    */
  public Platform create()
    throws CreateException, EJBException;

  /**
    * Create a new Platform with a specific primary key value
    */
  public Platform create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the Platform with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public Platform findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public Platform wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
