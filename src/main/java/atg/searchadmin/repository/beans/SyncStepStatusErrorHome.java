/*
 * Local EJB home for SyncStepStatusError beans: it creates one with or without a String id, finds
 * one by that primary key, and wraps repository items, singly or as a collection, in the bean
 * type.
 */
package atg.searchadmin.repository.beans;

import java.util.Collection;

/**
 * This class is the local interface to the bean home for SyncStepStatusError.
 */

public interface SyncStepStatusErrorHome extends javax.ejb.EJBLocalHome {
  public SyncStepStatusError create()
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  public SyncStepStatusError create(String id)
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  public atg.searchadmin.repository.beans.SyncStepStatusError findByPrimaryKey(String id)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  public Collection wrapRepositoryItems(Collection pRepositoryItems);

  public atg.searchadmin.repository.beans.SyncStepStatusError wrapRepositoryItem(atg.repository.RepositoryItem pRepositoryItem);
};
