/*
 * Declares get/set pairs for a sync task definition's base task, deployment target and type,
 * description, enabled flag, id, last-modified timestamp and schedule string. It also declares the
 * removal, copy and write operations common to this package.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;

import javax.ejb.EJBException;

public interface SyncTaskDefinition_PV
  extends SyncTaskDefinition
{
  /**
   * BaseSyncTask is referenced directly here, whereas SyncTask_PV keeps both a BaseSyncTask getter
   * and a String base task id.
   */
  public abstract BaseSyncTask getBaseSyncTask() throws EJBException;
  public abstract void setBaseSyncTask(BaseSyncTask pBaseSyncTask) throws EJBException;
  public abstract String getCaDeploymentTarget() throws EJBException;
  public abstract void setCaDeploymentTarget(String pCaDeploymentTarget) throws EJBException;
  public abstract String getCaDeploymentType() throws EJBException;
  public abstract void setCaDeploymentType(String pCaDeploymentType) throws EJBException;
  public abstract String getDescription() throws EJBException;
  public abstract void setDescription(String pDescription) throws EJBException;
  /**
   * A primitive boolean cannot be null, so enabled is paired with a separate hasEnabled flag that
   * has its own getter and setter. The declarations do not say whether setEnabled updates that
   * flag.
   */
  public abstract boolean isEnabled() throws EJBException;
  public abstract boolean getHasEnabled() throws EJBException;
  public abstract void setEnabled(boolean pEnabled) throws EJBException;
  public abstract void setHasEnabled(boolean pHasEnabled) throws EJBException;
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  public abstract java.sql.Timestamp getLastModified() throws EJBException;
  public abstract void setLastModified(java.sql.Timestamp pLastModified) throws EJBException;
  /**
   * The schedule is held as a plain String, and this declaration does not fix its format.
   */
  public abstract String getSchedule() throws EJBException;
  public abstract void setSchedule(String pSchedule) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  public abstract void copyTo(SyncTaskDefinition pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  public abstract boolean _isMutable();
}
