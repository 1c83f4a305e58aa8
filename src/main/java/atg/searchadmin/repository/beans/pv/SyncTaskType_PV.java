/*
 * Declares get/set pairs for a sync task type's enum, id, name and list of sync steps. It also
 * declares the removal, copy and write operations shared by the package's _PV interfaces.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncTaskType;
import atg.searchadmin.repository.beans.SyncTaskTypeEnum;

import java.util.List;

import javax.ejb.EJBException;

public interface SyncTaskType_PV
  extends SyncTaskType
{
  public abstract SyncTaskTypeEnum getEnum() throws EJBException;
  public abstract void setEnum(SyncTaskTypeEnum pEnum) throws EJBException;
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  public abstract String getName() throws EJBException;
  public abstract void setName(String pName) throws EJBException;
  /**
   * Returns a raw List, so the element type is unchecked; unlike the Set in SyncStepStatus_PV, a
   * List keeps positions and allows duplicates.
   */
  public abstract List getSyncSteps() throws EJBException;
  public abstract void setSyncSteps(List pSyncSteps) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  public abstract void copyTo(SyncTaskType pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  public abstract boolean _isMutable();
}
