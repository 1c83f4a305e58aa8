/*
 * Declares the local EJB home for HistoryData: it creates instances with or without a given id,
 * finds one by primary key, and wraps repository items.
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
public interface HistoryDataHome extends EJBLocalHome {
  public HistoryData create() throws CreateException, EJBException;

  public HistoryData create(String pId) throws CreateException, EJBException;

  public HistoryData findByPrimaryKey(String aId) throws FinderException, EJBException;

  /**
   * Returns an untyped Collection, so callers cast its elements themselves.
   */
  public Collection wrapRepositoryItems(Collection pRepItems);

  public HistoryData wrapRepositoryItem(RepositoryItem pRepItem);
}
