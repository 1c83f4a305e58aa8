package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the local home interface for the "queuedTask" bean.
 *
**/
public interface QueuedTaskHome  extends EJBLocalHome
{
  //-------------------------------------
  /**
   * Creates an instance of this bean.
   *
   *
  **/
  public QueuedTask create ()
    throws CreateException, EJBException;


  //-------------------------------------
  /**
   * Creates an instance of this bean.
   *
   *
  **/
  public QueuedTask create ( String pId)
    throws CreateException, EJBException;


  //-------------------------------------
  //-------------------------------------
  /**
   * Retrieves an instance of "queuedTask" with the specified
   * primary key values.
   *
   *
  **/
  public QueuedTask findByPrimaryKey
    ( String pId)
    throws FinderException, EJBException;


  //-------------------------------------
  /**
   * Retrieves the queued tasks for the specified job.
   *
   *
  **/
  public Collection findByJobId ( String pBaseSyncTaskId)
    throws FinderException, EJBException;

  /**
   * Unlike findByJobId, this finder takes no argument, so callers cannot pass a time bound or a
   * job. Any selection by the "qtime" property, which is a required timestamp, is fixed by the
   * implementation. The elements of the returned raw Collection are not checked by the compiler.
   */
  public Collection findByQtime ()
    throws FinderException, EJBException;

  //-------------------------------------
  /**
   * Wraps Repository Items with the appropriate bean implementation.
   *
   *
  **/
  public Collection wrapRepositoryItems (Collection pRepositoryItems);

  //-------------------------------------
  /**
   * Wraps Repository Items with the appropriate bean implementation.
   *
   *
  **/
  public QueuedTask wrapRepositoryItem (RepositoryItem pRepositoryItem);
}
