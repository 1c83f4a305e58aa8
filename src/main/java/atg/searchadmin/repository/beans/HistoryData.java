/*
 * Declares the local EJB view of one history record: start and end timestamps, an item count, a
 * partition size, a completion flag and a list of sync step statuses. Unlike ExternalContentItem
 * and ExtraConfig, it does not extend SecureSearchAdminObject. Each int or boolean property has a
 * matching getHas/setHas pair, while the Timestamp, String and List properties have none.
 */
package atg.searchadmin.repository.beans;

/**
 * history data
 */
public abstract interface HistoryData extends javax.ejb.EJBLocalObject
{

  /**
   * An int cannot be null, so getHasContentItemCount is the separate flag that reports whether a
   * count has been recorded. Callers should check it before trusting the value.
   */
  public abstract int getContentItemCount()
    throws javax.ejb.EJBException;
    
  public abstract boolean getHasContentItemCount()
    throws javax.ejb.EJBException;

  public abstract void setContentItemCount(int contentItemCount_param)
    throws javax.ejb.EJBException;
    
  public abstract void setHasContentItemCount(boolean hasContentItemCount_param)
    throws javax.ejb.EJBException;
    
  public abstract java.sql.Timestamp getEndTime()
    throws javax.ejb.EJBException;

  /** 
   * @param endTime_param the end time
   */
  public abstract void setEndTime(java.sql.Timestamp endTime_param)
    throws javax.ejb.EJBException;
    
  public abstract String getId()
    throws javax.ejb.EJBException;
    
  /** 
   * @param id_param the repository id
   */
  public abstract void setId(String id_param)
    throws javax.ejb.EJBException;
    
  public abstract int getRealPartitionSize()
    throws javax.ejb.EJBException;
    
  public abstract boolean getHasRealPartitionSize()
    throws javax.ejb.EJBException;
    
  public abstract void setRealPartitionSize(int realPartitionSize_param)
    throws javax.ejb.EJBException;
    
  public abstract void setHasRealPartitionSize(boolean hasRealPartitionSize_param)
    throws javax.ejb.EJBException;
    
  public abstract java.sql.Timestamp getStartTime()
    throws javax.ejb.EJBException;

  /** 
   * @param startTime_param the start time
   */
  public abstract void setStartTime(java.sql.Timestamp startTime_param)
    throws javax.ejb.EJBException;
    
  /**
   * The value getter uses the "is" prefix, but its presence flag still uses getHas.
   */
  public abstract boolean isSuccessfulCompletion()
    throws javax.ejb.EJBException;
    
  public abstract boolean getHasSuccessfulCompletion()
    throws javax.ejb.EJBException;
    
  public abstract void setSuccessfulCompletion(boolean successfulCompletion_param)
    throws javax.ejb.EJBException;
    
  public abstract void setHasSuccessfulCompletion(boolean hasSuccessfulCompletion_param)
    throws javax.ejb.EJBException;
    
  /**
   * Returns a raw List whose element type is not declared here.
   */
  public abstract java.util.List getSyncStepStatuses()
    throws javax.ejb.EJBException;
    
  public abstract void setSyncStepStatuses(java.util.List pSyncStepStatuses)
    throws javax.ejb.EJBException;
    
  public abstract boolean isRemoved()
    throws javax.ejb.EJBException;

  public abstract void copyTo(HistoryData pOther)
    throws javax.ejb.EJBException;
    
  public abstract void writeInstance()
    throws javax.ejb.EJBException;
    
  public abstract void prepareInstanceForWrite()
    throws javax.ejb.EJBException;
    
  /**
   * Unlike every other method here, this one declares no EJBException.
   */
  public abstract boolean _isMutable();

}
