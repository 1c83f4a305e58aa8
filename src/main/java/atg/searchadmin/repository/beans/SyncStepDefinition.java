/*
 * Local EJB view of a sync step definition that adds id access, a removal check, copying and write
 * methods to what it inherits from BaseSyncStep. EJBException is unchecked, so callers are not
 * forced to catch it.
 */
package atg.searchadmin.repository.beans;

/**
 * Integration Sync Step Definition item
 */
public interface SyncStepDefinition extends javax.ejb.EJBLocalObject, BaseSyncStep
{
  public String getId() throws javax.ejb.EJBException;
  public void setId( String pId) throws javax.ejb.EJBException;
  public boolean isRemoved() throws javax.ejb.EJBException;
  public void copyTo( SyncStepDefinition pDst ) throws javax.ejb.EJBException;
  public void writeInstance() throws javax.ejb.EJBException;
  public void prepareInstanceForWrite() throws javax.ejb.EJBException;
  public boolean _isMutable();
} // end of SyncStepDefinition
