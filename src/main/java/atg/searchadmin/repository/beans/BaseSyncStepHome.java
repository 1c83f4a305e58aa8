package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

/**
  *
  * Local Home interface for Enterprise Bean: BaseSyncStep
  */
public interface BaseSyncStepHome
  extends javax.ejb.EJBLocalHome
{

  /**
    *
    * Creates a new BaseSyncStep.
    */
  public BaseSyncStep create ()
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  /**
    *
    * Creates a new BaseSyncStep with the given id.
    */
  public BaseSyncStep create (java.lang.String pId)
    throws javax.ejb.CreateException, javax.ejb.EJBException;

  /**
    *
    * This is the findByPrimaryKey method for the BaseSyncStep bean.
    */
  public BaseSyncStep findByPrimaryKey (java.lang.String pKey)
    throws javax.ejb.FinderException, javax.ejb.EJBException;

  /**
    *
    * Wraps a collection of repository items as BaseSyncStep beans.
    */
  public Collection wrapRepositoryItems (Collection pRepositoryItems);

  /**
    *
    * Wraps a repository item as a BaseSyncStep bean.
    */
  public BaseSyncStep wrapRepositoryItem (RepositoryItem pRepositoryItem);

}   // end of interface
