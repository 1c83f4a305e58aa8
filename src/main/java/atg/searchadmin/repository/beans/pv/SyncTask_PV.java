/*
 * Combines SyncTask with BaseSyncTask_PV and adds get/set pairs for audit data, a base task id,
 * start and end timestamps, an error count with its has-flag, an id and a SearchIndex. It also
 * declares removal, copy and write operations and a BaseSyncTask getter.
 */
package atg.searchadmin.repository.beans.pv;

import atg.repository.search.routing.beans.SearchIndex;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.SyncTask;

import java.util.Map;

import javax.ejb.EJBException;

public interface SyncTask_PV
  extends SyncTask,
    BaseSyncTask_PV
{
  /**
   * Returns a raw Map, so the declaration fixes neither the key type nor the value type.
   */
  public abstract Map getAuditData() throws EJBException;
  public abstract void setAuditData(Map pAuditData) throws EJBException;
  public abstract String getBaseSyncTaskId() throws EJBException;
  public abstract void setBaseSyncTaskId(String pBaseSyncTaskId) throws EJBException;
  public abstract java.sql.Timestamp getEndTime() throws EJBException;
  public abstract void setEndTime(java.sql.Timestamp pEndTime) throws EJBException;
  public abstract int getErrorCount() throws EJBException;
  /**
   * Pairs the primitive errorCount with a hasErrorCount flag because an int cannot be null. The
   * declarations do not say whether setErrorCount also sets the flag.
   */
  public abstract boolean getHasErrorCount() throws EJBException;
  public abstract void setErrorCount(int pErrorCount) throws EJBException;
  public abstract void setHasErrorCount(boolean pHasErrorCount) throws EJBException;
  public abstract String getId() throws EJBException;
  public abstract void setId(String pId) throws EJBException;
  public abstract SearchIndex getIndex() throws EJBException;
  public abstract void setIndex(SearchIndex pIndex) throws EJBException;
  public abstract java.sql.Timestamp getStartTime() throws EJBException;
  public abstract void setStartTime(java.sql.Timestamp pStartTime) throws EJBException;
  public abstract boolean isRemoved() throws EJBException;
  public abstract void copyTo(SyncTask pDest) throws EJBException;
  public abstract void writeInstance() throws EJBException;
  public abstract void prepareInstanceForWrite() throws EJBException;
  public abstract boolean _isMutable();
  /**
   * Declares only a getter for BaseSyncTask, with no matching setter here, while the base task id
   * has both a getter and a setter.
   */
  public abstract BaseSyncTask getBaseSyncTask() throws EJBException;
}
