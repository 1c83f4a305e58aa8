package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.QueuedTask;
import atg.searchadmin.repository.beans.QueuedTaskHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
  * Private View bean-home interface for accessing QueuedTask items.
  */
public interface QueuedTaskHome_PV 
  extends QueuedTaskHome

{




  /**
    * Create a new QueuedTask
    */
  public QueuedTask create()
    throws CreateException, EJBException;

  /**
    * Create a new QueuedTask with a specific primary key value
    */
  public QueuedTask create(String pId)
    throws CreateException, EJBException;



  



  //-------------------------------------
  /**
    * This method returns the QueuedTask with a primary key of "pId"
    * @ejb.interface-method view-type="remote"
    */
  public QueuedTask findByPrimaryKey(String pId)
    throws FinderException, EJBException;
 


  //-------------------------------------
  /**
    * This finder will return a collection of all QueuedTasks that have a jobId 
    *    where the id property matches a particular value 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByJobId(String pParameter)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
    * This finder will return a collection of QueuedTasks by qtime 
    * @ejb.interface-method view-type="remote"
    */
  public Collection findByQtime()
    throws FinderException, EJBException;


 



  //-------------------------------------
  /** Create a collection of beans from a collection of repository items */ 
  public Collection wrapRepositoryItems(Collection pRepositoryItems);




  //-------------------------------------
  /** Create a bean from a repository item */ 
  public QueuedTask wrapRepositoryItem(RepositoryItem pRepositoryItem);

}
