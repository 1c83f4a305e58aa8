/*
 * Declares the local EJB view of a sync task, extending SecureSearchAdminObject and BaseSyncTask.
 * It exposes the task's stored fields as getter/setter pairs that may throw EJBException, along
 * with removal, copy and write hooks and access to the linked base task.
 */
package atg.searchadmin.repository.beans;

public interface SyncTask
  extends javax.ejb.EJBLocalObject,
          atg.searchadmin.repository.beans.SecureSearchAdminObject,
          atg.searchadmin.repository.beans.BaseSyncTask
{
  java.util.Map getAuditData()
    throws javax.ejb.EJBException;
  void setAuditData(java.util.Map auditData)
    throws javax.ejb.EJBException;

  String getBaseSyncTaskId()
    throws javax.ejb.EJBException;
  void setBaseSyncTaskId(String baseSyncTaskId)
    throws javax.ejb.EJBException;

  java.sql.Timestamp getEndTime()
    throws javax.ejb.EJBException;
  void setEndTime(java.sql.Timestamp endTime)
    throws javax.ejb.EJBException;

  int getErrorCount()
    throws javax.ejb.EJBException;
  /**
   * Because errorCount is a primitive int and cannot be null, it comes with a separate boolean
   * hasErrorCount getter and setter.
   */
  boolean getHasErrorCount()
    throws javax.ejb.EJBException;
  void setErrorCount(int errorCount)
    throws javax.ejb.EJBException;
  void setHasErrorCount(boolean hasErrorCount)
    throws javax.ejb.EJBException;

  String getId()
    throws javax.ejb.EJBException;
  void setId(String id)
    throws javax.ejb.EJBException;

  atg.repository.search.routing.beans.SearchIndex getIndex()
    throws javax.ejb.EJBException;
  void setIndex(atg.repository.search.routing.beans.SearchIndex index)
    throws javax.ejb.EJBException;

  java.sql.Timestamp getStartTime()
    throws javax.ejb.EJBException;
  void setStartTime(java.sql.Timestamp startTime)
    throws javax.ejb.EJBException;

  boolean isRemoved()
    throws javax.ejb.EJBException;

  void copyTo(SyncTask pMutable)
    throws javax.ejb.EJBException;

  void writeInstance()
    throws javax.ejb.EJBException;

  void prepareInstanceForWrite()
    throws javax.ejb.EJBException;

  boolean _isMutable();

  /**
   * Returns the related task as a BaseSyncTask, the same supertype this interface extends,
   * alongside the plain baseSyncTaskId string.
   */
  atg.searchadmin.repository.beans.BaseSyncTask getBaseSyncTask()
    throws javax.ejb.EJBException;

}
