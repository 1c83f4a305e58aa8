/*
 * Declares the local EJB home for IndexVersion: creation with or without an id, lookup by primary
 * key or of all records, and wrapping of repository items.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * SearchAdmin
 */
public interface IndexVersionHome extends EJBLocalHome {
  public IndexVersion create() throws CreateException, EJBException;

  public IndexVersion create(String pId) throws CreateException, EJBException;

  public IndexVersion findByPrimaryKey(String aId) throws FinderException, EJBException;

  /**
   * Returns an untyped Collection, so callers cast its elements themselves.
   */
  public Collection findAll() throws FinderException, EJBException;

  public Collection wrapRepositoryItems(Collection pRepItems);

  public IndexVersion wrapRepositoryItem(RepositoryItem pRepItem);
}
