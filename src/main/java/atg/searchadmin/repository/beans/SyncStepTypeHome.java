/*
 * Local EJB home for SyncStepType beans. It creates them with or without an id, finds them by
 * primary key, by enum value or all at once, and wraps repository items as beans.
 */
package atg.searchadmin.repository.beans;

public interface SyncStepTypeHome
  extends javax.ejb.EJBLocalHome
{
  SyncStepType create()
    throws javax.ejb.CreateException, 
           javax.ejb.EJBException;

  SyncStepType create(String id)
    throws javax.ejb.CreateException, 
           javax.ejb.EJBException;

  SyncStepType findByPrimaryKey(String pId)
    throws javax.ejb.FinderException, 
           javax.ejb.EJBException;

  java.util.Collection findAll()
    throws javax.ejb.FinderException, 
           javax.ejb.EJBException;

  SyncStepType findByEnum(String pEnum)
    throws javax.ejb.FinderException, 
           javax.ejb.EJBException;

  java.util.Collection wrapRepositoryItems(java.util.Collection pItems);

  SyncStepType wrapRepositoryItem(atg.repository.RepositoryItem pItem);

}
