/*
 * Detached sync step definition bean that keeps base type, id, step option and step type in plain
 * fields. Its persistence methods do nothing, it is always mutable, and it reads its two homes
 * from SearchAdminRepositoryHomes.
 */
package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _SyncStepDefinition_BeanImpl extends _SyncStepDefinition_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;

  /**
   * copyTo does not transfer this field; it moves only step option and step type.
   */
  BaseSyncStepBaseType mBaseType;
  public BaseSyncStepBaseType getBaseType() { return (mBaseType); }
  public void setBaseType(BaseSyncStepBaseType value) { mBaseType = value; }

  String mId;
  public String getId() { return (mId); }
  public void setId(String value) { mId = value; }

  SyncStepOption mStepOption;
  public SyncStepOption getStepOption() { return (mStepOption); }
  public void setStepOption(SyncStepOption value) { mStepOption = value; }

  SyncStepType mSyncStepType;
  public SyncStepType getSyncStepType() { return (mSyncStepType); }
  public void setSyncStepType(SyncStepType value) { mSyncStepType = value; }
  public void writeInstance()
    throws EJBException 
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException 
  {
  }

  public boolean _isMutable () 
  {
  return (true);
  }

  public EJBLocalHome getEJBLocalHome()
  {
  return (SearchAdminRepositoryHomes.beanImpl.mSyncStepDefinitionHome);
  }

  public EJBLocalHome _getRepositoryHome()
  {
  return (SearchAdminRepositoryHomes.reposImpl.mSyncStepDefinitionHome);
  }

  public Object getPrimaryKey()
    throws EJBException 
  {
  // Does not return mId; the primary key for a detached bean is left to the RJSupport helper.
  return (RJSupport.cantCallGetPrimaryKeyOnBean());
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
  // Reference identity only, so a bean with equal fields, or a repository wrapper, is not
  // identical.
  return ((obj == null) ? false : (obj == this));
  }

  /**
   * Does nothing, since the bean has no stored item to delete.
   */
  public void remove()
    throws RemoveException 
  {
  }

}
