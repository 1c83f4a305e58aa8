/*
 * Declares the local EJB view of one target-ids item. It pairs getters and setters for id,
 * indexId, searchProject, sharedContentSourceId and sharedLogicalPartitionId, matching the
 * properties that ContentSourceTargetIdsBeanInfo describes. It adds isRemoved, copyTo,
 * writeInstance and prepareInstanceForWrite.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public abstract interface ContentSourceTargetIds
  extends EJBLocalObject
{
  public abstract String getId()
    throws EJBException;
  
  public abstract void setId(String id)
    throws EJBException;
  
  public abstract String getIndexId()
    throws EJBException;
  
  public abstract void setIndexId(String indexId)
    throws EJBException;
  
  /**
   * searchProject is typed SearchProject here, while its bean metadata gives TypeName "string"
   * with ComponentType SearchProject.
   */
  public abstract SearchProject getSearchProject()
    throws EJBException;
  
  public abstract void setSearchProject(SearchProject searchProject)
    throws EJBException;
  
  public abstract String getSharedContentSourceId()
    throws EJBException;
  
  public abstract void setSharedContentSourceId(String sharedContentSourceId)
    throws EJBException;
  
  public abstract String getSharedLogicalPartitionId()
    throws EJBException;
  
  public abstract void setSharedLogicalPartitionId(String sharedLogicalPartitionId)
    throws EJBException;
  
  public abstract boolean isRemoved()
    throws EJBException;
  
  public abstract void copyTo(ContentSourceTargetIds target)
    throws EJBException;
  
  public abstract void writeInstance()
    throws EJBException;
  
  public abstract void prepareInstanceForWrite()
    throws EJBException;
  
  /**
   * _isMutable is the only member that declares no EJBException.
   */
  public abstract boolean _isMutable();
}
