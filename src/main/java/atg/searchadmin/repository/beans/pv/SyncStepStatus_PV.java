/*
 * Combines SyncStepStatus with BaseSyncStep_PV and adds get/set pairs for start and end
 * timestamps, an error count, an error set, an id, a status value and a SyncStepDefinition
 * reference. It also declares the removal, copy and write operations common to the package.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncStepDefinition;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusStatus;

import java.util.Set;

import javax.ejb.EJBException;

public interface SyncStepStatus_PV
  extends SyncStepStatus,
    BaseSyncStep_PV
{
  public abstract java.sql.Timestamp getEndTime() throws EJBException;
  public abstract void setEndTime(java.sql.Timestamp pEndTime) throws EJBException;
  /**
   * The count is a primitive int, so it cannot be null; nothing in the declaration ties it to the
   * size of the Set returned by getErrors.
   */
  public abstract int getErrorCount() throws EJBException;
  public abstract void setErrorCount(int pErrorCount) throws EJBException;
  /**
   * Returns a raw Set, so elements come back as Object and the compiler does not check what is
   * placed in it.
   */
  public abstract Set getErrors() throws EJBException;
  public abstract void setErrors(Set pErrors) throws EJBException;
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  public abstract java.sql.Timestamp getStartTime() throws EJBException;
  public abstract void setStartTime(java.sql.Timestamp pStartTime) throws EJBException;
  public abstract SyncStepStatusStatus getStatus() throws EJBException;
  public abstract void setStatus(SyncStepStatusStatus pStatus) throws EJBException;
  public abstract SyncStepDefinition getSyncStepDefinition() throws EJBException;
  public abstract void setSyncStepDefinition(SyncStepDefinition pSyncStepDefinition) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  public abstract void copyTo(SyncStepStatus pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  /**
   * The only method here without a throws clause.
   */
  public abstract boolean _isMutable();
}
