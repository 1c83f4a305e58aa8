package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.HistoryData;
import atg.searchadmin.repository.beans.HistoryDataHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing HistoryData items.
  */
public interface HistoryDataHome_PV 
  extends HistoryDataHome

{




  /**
    * Create a new HistoryData
    */
  public HistoryData create()
    throws CreateException, EJBException;

  /**
    * Create a new HistoryData with a specific primary key value
    */
  public HistoryData create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the HistoryData with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public HistoryData findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public HistoryData wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
