package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncStepDefinition;
import atg.searchadmin.repository.beans.SyncStepDefinitionHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing SyncStepDefinition items.
  */
public interface SyncStepDefinitionHome_PV 
  extends SyncStepDefinitionHome

{




  /**
    * Create a new SyncStepDefinition
    */
  public SyncStepDefinition create()
    throws CreateException, EJBException;

  /**
    * Create a new SyncStepDefinition with a specific primary key value
    */
  public SyncStepDefinition create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the SyncStepDefinition with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public SyncStepDefinition findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public SyncStepDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
