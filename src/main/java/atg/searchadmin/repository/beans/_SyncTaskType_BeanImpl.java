/*
 * In-memory SyncTaskType bean whose enum, id, name and sync steps are plain fields with no
 * repository behind them. Write preparation and removal are no-ops, and it always reports itself
 * mutable. Identity is reference equality. getPrimaryKey defers to
 * RJSupport.cantCallGetPrimaryKeyOnBean, since such a bean has no repository key.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _SyncTaskType_BeanImpl extends _SyncTaskType_Impl implements RJBeanObject { 
	
	private static final long serialVersionUID = 1L;
  SyncTaskTypeEnum mEnum;
  String mId;
  String mName;

  public SyncTaskTypeEnum getEnum() { return mEnum; }
  public void setEnum(SyncTaskTypeEnum value) { mEnum = value; }  
  public String getId() { return mId; }
  public void setId(String value) { mId = value; }  
  public String getName() { return mName; }
  public void setName(String value) { mName = value; }  
  /**
   * Starts as an empty list. The setter stores the given list reference itself, so later changes
   * through either reference are seen by both.
   */
  List mSyncSteps =  new ArrayList();
  public List getSyncSteps() { return mSyncSteps; }
  public void setSyncSteps(List value) { mSyncSteps = value; }  

  public void writeInstance() throws EJBException {
  }

  public void prepareInstanceForWrite() throws EJBException {
  }
  
  public boolean _isMutable() { return true; }  
  
  public EJBLocalHome getEJBLocalHome() {
    return SearchAdminRepositoryHomes.beanImpl.mSyncTaskTypeHome;
  }

  /**
   * Links this bean to the repository-backed home for the same type, while getEJBLocalHome returns
   * the bean home.
   */
  public EJBLocalHome _getRepositoryHome() {
    return SearchAdminRepositoryHomes.reposImpl.mSyncTaskTypeHome;  
  }

  public Object getPrimaryKey() throws EJBException {
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject obj) {
    // Only the very same object counts as identical; two beans with equal field values do not.
    return (obj == this);
  }
  
  public void remove() throws RemoveException {
  }

  
}
