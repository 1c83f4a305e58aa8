package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncStepOption;
import atg.searchadmin.repository.beans.SyncStepOptionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing SyncStepOption items.
  */
public interface SyncStepOptionHome_PV 
  extends SyncStepOptionHome

{




  /**
    * Create a new SyncStepOption
    */
  public SyncStepOption create()
    throws CreateException, EJBException;

  /**
    * Create a new SyncStepOption with a specific primary key value
    */
  public SyncStepOption create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the SyncStepOption with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public SyncStepOption findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all SyncStepOptions
    * @ejb.interface-method view-type="remote"
    */
  public Collection findAll()
    throws FinderException, EJBException;


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public SyncStepOption wrapRepositoryItem(RepositoryItem pRepositoryItem);

  /**
   * Returns a single SyncStepOption, unlike the other finders here that return a Collection, so an
   * option type is expected to pick out one item. It is declared to throw FinderException like the
   * other finders.
   */
  public SyncStepOption findByOptionType(String pOptionType) throws FinderException, EJBException;
}
