package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

/**
 * _AuditDataElement_BeanImpl is a plain bean implementation of
 * AuditDataElement that keeps its property values in fields
 * rather than in a repository item.
 *
 */
public class _AuditDataElement_BeanImpl
  extends _AuditDataElement_Impl
  implements RJBeanObject
{
  /**
   * Until a setter is called, mValue is 0 and the other fields are null.
   */
  private static final long serialVersionUID = 1L;

  /** The id of this instance */
  String mId;

  /** The name of this instance */
  String mName;

  /** The syncTask of this instance */
  SyncTask mSyncTask;

  /** The value of this instance */
  long mValue;

  /**
   * Returns the id held by this bean.
   */
  public String getId()
  {
    return mId;
  }
  
  /**
   * Sets the id held by this bean.
   */
  public void setId(String value)
  {
    mId = value;
  }
  
  /**
   * Returns the name held by this bean.
   */
  public String getName()
  {
    return mName;
  }
  
  /**
   * Sets the name held by this bean.
   */
  public void setName(String value)
  {
    mName = value;
  }
  
  /**
   * Returns the syncTask held by this bean.
   */
  public SyncTask getSyncTask()
  {
    return mSyncTask;
  }
  
  /**
   * Sets the syncTask held by this bean.
   */
  public void setSyncTask(SyncTask value)
  {
    mSyncTask = value;
  }
  
  /**
   * Returns the value held by this bean.
   */
  public long getValue()
  {
    return mValue;
  }
  
  /**
   * Sets the value held by this bean.
   */
  public void setValue(long value)
  {
    mValue = value;
  }
  
  /**
   * The default constructor.
   */
  public _AuditDataElement_BeanImpl()
  {
  }
  
  /**
   * Property values live only in the fields, so neither writing nor preparing for a write has
   * anything to do.
   */
  public void writeInstance()
    throws EJBException
  {
    //Nothing to do for a bean without a repository item.
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    //Nothing to do for a bean without a repository item.
  }
  
  /**
   * Always true, because the setters write the fields directly with no preparation step.
   */
  public boolean _isMutable()
  {
    return true;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    // Returns the bean home, while _getRepositoryHome returns the repository-backed home for the
    // same item type.
    return SearchAdminRepositoryHomes.beanImpl.mAuditDataElementHome;
  }
  
  /**
   * Returns the repository home for this item type.
   */
  public EJBLocalHome _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mAuditDataElementHome;
  }
  
  public Object getPrimaryKey()
    throws EJBException
  {
    // A bean has no repository id, so the primary key request is handed to RJSupport.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }
  
  /**
   * Reference identity only: two beans with equal field values are not identical. equals is not
   * overridden either.
   */
  public boolean isIdentical(EJBLocalObject obj)
  {
    // The EJB semantics for isIdentical. Return true only if identical to myself.
    return obj == this;
  }
  
  /**
   * Kept empty so callers can call remove on bean and repository instances alike.
   */
  public void remove()
    throws RemoveException
  {
    // Do nothing. Do not throw an exception.
  }
}
