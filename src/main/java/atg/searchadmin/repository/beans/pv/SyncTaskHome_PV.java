/*
 * Extends SyncTaskHome with two create overloads, a primary-key finder, several
 * Collection-returning finders, and wrapping of repository items as SyncTask values.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskHome;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

public interface SyncTaskHome_PV
  extends SyncTaskHome
{
  public abstract SyncTask create() throws CreateException, EJBException;
  public abstract SyncTask create(String subitemid) throws CreateException, EJBException;
  public abstract SyncTask findByPrimaryKey(String pItemId) throws FinderException, EJBException;
  public abstract Collection findAll() throws FinderException, EJBException;
  public abstract Collection findByEnvironment(String pEnvironment) throws FinderException, EJBException;
  /**
   * Looks up by a String index rather than a SearchIndex object, although SyncTask_PV exposes the
   * index as a SearchIndex.
   */
  public abstract Collection findByIndex(String pIndex) throws FinderException, EJBException;
  public abstract Collection findByProject(String pProject) throws FinderException, EJBException;
  /**
   * Takes an index id String; the declaration states neither what counts as recent nor the order
   * of the returned raw Collection.
   */
  public abstract Collection findRecentSyncTasks(String pIndexId) throws FinderException, EJBException;
    public abstract Collection wrapRepositoryItems(Collection pRepositoryItems);
  public abstract SyncTask wrapRepositoryItem(RepositoryItem pRepositoryItem);
}
