package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.ExtraConfigHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing ExtraConfig items.
  */
public interface ExtraConfigHome_PV 
  extends ExtraConfigHome

{




  /**
    * Create a new ExtraConfig
    */
  public ExtraConfig create()
    throws CreateException, EJBException;

  /**
    * Create a new ExtraConfig with a specific primary key value
    */
  public ExtraConfig create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the ExtraConfig with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public ExtraConfig findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all ExtraConfigs
    * @ejb.interface-method view-type="remote"
    */
  public Collection findAll()
    throws FinderException, EJBException;


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public ExtraConfig wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
