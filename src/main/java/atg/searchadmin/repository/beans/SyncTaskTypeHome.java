package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This interface defines the local home interface for the
 * SyncTaskType item type.
 *
 */
public interface SyncTaskTypeHome 
  extends EJBLocalHome 
{
  /**
   * Factory method for creating a new item.
   *
   * @return a new item.
   */
  public SyncTaskType create()
    throws CreateException, EJBException;
  
  /**
   * Factory method for creating an item with an assigned id.
   *
   * @param pId for the new repository item.
   * @return a new item with the given repository id.
   */
  public SyncTaskType create(String pId)
    throws CreateException, EJBException;
  
  /**
   * Find an item by its primary key.
   */
  public SyncTaskType findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException;
  
  /**
   * Returns all items in the repository
   *
   * @return a Collection of the wrapped repository items.
   */
  public Collection findAll()
    throws FinderException, EJBException;
  
  /**
   * Find the item with the given enum value.
   */
  public SyncTaskType findByEnum(String pEnum)
    throws FinderException, EJBException;
  
  /**
   * Wrap an entire Collection of RepositoryItems in the appropriate wrapper.
   *
   * @param pRepositoryItems Collection of RepositoryItems.
   * @return the Collection of RepositoryObjects.
   */
  public Collection wrapRepositoryItems(Collection pRepositoryItems);
  
  /**
   * Wrap a RepositoryItem in the appropriate wrapper class.
   *
   * @param pRepositoryItem
   * @return the wrapped RepositoryItem.
   */
  public SyncTaskType wrapRepositoryItem(RepositoryItem pRepositoryItem);
  
  
}
