/*
 * Declares the local EJB client view of an error record from a sync step. It holds string
 * properties, an occurrence timestamp, a link to a SyncStepStatus and a SyncStepStatusErrorType,
 * each with a getter and a setter, plus instance-level operations for removal state, copying,
 * writing and mutability.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface SyncStepStatusError extends EJBLocalObject
{  
  /**
   * EJBException is unchecked, so callers are not forced to catch it on any of these accessors.
   */
  public java.lang.String getCause() throws EJBException;


  public void setCause(java.lang.String value) throws EJBException;
 
  public java.lang.String getContentId() throws EJBException;

 
  public void setContentId(java.lang.String value) throws EJBException;

  public java.lang.String getErrorMessage() throws EJBException;

 
  public void setErrorMessage(java.lang.String value) throws EJBException;

 
  public java.lang.String getId() throws EJBException;

 
  public void setId(java.lang.String value) throws EJBException;

  
  /**
   * Uses java.sql.Timestamp, which keeps nanosecond precision beyond java.util.Date.
   */
  public java.sql.Timestamp getOccurredTime() throws EJBException;

  
  public void setOccurredTime(java.sql.Timestamp value) throws EJBException;

  
  public java.lang.String getResponse() throws EJBException;
 
  public void setResponse(java.lang.String value) throws EJBException;

  
  public atg.searchadmin.repository.beans.SyncStepStatus getSyncStepStatus() throws EJBException;

  
  public void setSyncStepStatus(atg.searchadmin.repository.beans.SyncStepStatus value) throws EJBException;

  
  public atg.searchadmin.repository.beans.SyncStepStatusErrorType getType() throws EJBException;

  
  public void setType(atg.searchadmin.repository.beans.SyncStepStatusErrorType value) throws EJBException;

  
  public boolean isRemoved() throws EJBException;

  
  public void copyTo(atg.searchadmin.repository.beans.SyncStepStatusError target) throws EJBException;

  
  public void writeInstance() throws EJBException;
  
 
  public void prepareInstanceForWrite() throws EJBException;
  
  
  /**
   * This is the only method that declares no EJBException.
   */
  public boolean _isMutable();
}
