/*
 * Declares get/set pairs for the text, time, status and type properties of a SyncStepStatusError.
 * It also declares the isRemoved, copyTo, writeInstance and prepareInstanceForWrite operations
 * that recur across the _PV interfaces in this package.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusError;
import atg.searchadmin.repository.beans.SyncStepStatusErrorType;

import javax.ejb.EJBException;

public interface SyncStepStatusError_PV
  extends SyncStepStatusError
{
  public abstract String getCause() throws EJBException;
  public abstract void setCause(String pCause) throws EJBException;
  public abstract String getContentId() throws EJBException;
  public abstract void setContentId(String pContentId) throws EJBException;
  public abstract String getErrorMessage() throws EJBException;
  public abstract void setErrorMessage(String pErrorMessage) throws EJBException;
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  /**
   * Uses java.sql.Timestamp, written fully qualified because it is not imported; as a subclass of
   * java.util.Date it also carries nanoseconds.
   */
  public abstract java.sql.Timestamp getOccurredTime() throws EJBException;
  public abstract void setOccurredTime(java.sql.Timestamp pOccurredTime) throws EJBException;
  public abstract String getResponse() throws EJBException;
  public abstract void setResponse(String pResponse) throws EJBException;
  /**
   * Refers to a SyncStepStatus; SyncStepStatus_PV separately declares a raw Set through getErrors.
   */
  public abstract SyncStepStatus getSyncStepStatus() throws EJBException;
  public abstract void setSyncStepStatus(SyncStepStatus pSyncStepStatus) throws EJBException;
  public abstract SyncStepStatusErrorType getType() throws EJBException;
  public abstract void setType(SyncStepStatusErrorType pType) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  /**
   * Takes the destination typed as the base SyncStepStatusError interface, so the target need not
   * be a _PV instance.
   */
  public abstract void copyTo(SyncStepStatusError pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  /**
   * Unlike every other method here, declares no EJBException.
   */
  public abstract boolean _isMutable();
}
