/*
 * Local EJB home interface for SyncStepOption beans: it creates beans with or without a given id,
 * finds them by primary key, by option type or all at once, and wraps repository items as beans.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface SyncStepOptionHome extends EJBLocalHome {
   SyncStepOption create() throws CreateException, EJBException;

   SyncStepOption create(String pId) throws CreateException, EJBException;

   SyncStepOption findByPrimaryKey(String pId) throws FinderException, EJBException;

   Collection findAll() throws FinderException, EJBException;

   /**
    * Declared to return a single bean rather than a Collection, unlike findAll.
    */
   SyncStepOption findByOptionType(String pOptionType) throws FinderException, EJBException;

   Collection wrapRepositoryItems(Collection pCollection);

   SyncStepOption wrapRepositoryItem(RepositoryItem pItem);
}
