/*
 * Declares the local EJB home for BaseSyncTask. It creates beans with or without an id, finds them
 * by primary key or by a content source or project id, and wraps RepositoryItem objects as
 * BaseSyncTask beans.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/** Local home interface of the BaseSyncTask bean.
 */

public interface BaseSyncTaskHome extends EJBLocalHome { 
  public BaseSyncTask create() throws CreateException, EJBException;
  public BaseSyncTask create(String id) throws CreateException, EJBException;
  public BaseSyncTask findByPrimaryKey(String pKey) throws FinderException, EJBException;
  public Collection findByContentSource(String id) throws FinderException, EJBException; 
  public Collection findByProject(String id) throws FinderException, EJBException; 

  /**
   * The raw Collection types here and in the finders leave element types unchecked at compile
   * time.
   */
  public Collection wrapRepositoryItems(Collection items);

  public BaseSyncTask wrapRepositoryItem(RepositoryItem item);
  
} // end of BaseSyncTaskHome
