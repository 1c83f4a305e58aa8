package atg.searchadmin.repository.beans;

import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

// This is a generated Not Supported bean. Do not modify this file!
public class 
_BaseSyncStep_BeanImpl
  extends _BaseSyncStep_Impl
  implements RJBeanObject
{
  /** Serial Version UID */
  private static final long serialVersionUID = 1L;
  
  /**
   * Plain fields with no repository item behind them, so setters only change this object and
   * nothing is stored.
   */
  BaseSyncStepBaseType mBaseType;
  String mId;
  SyncStepOption mStepOption;
  SyncStepType mSyncStepType;

  /**
   * Gets the 'baseType' property of this object.
   *
   * @return this object's 'baseType' property
   */
  public BaseSyncStepBaseType
  getBaseType()
  {
    return mBaseType;
  }

  /**
   * Sets the 'baseType' property of this object.
   *
   * @param pValue the new value of the 'baseType' property
   */
  public void
  setBaseType(BaseSyncStepBaseType pValue)
  {
    mBaseType = pValue;
  }

  /**
   * Gets the 'id' property of this object.
   *
   * @return this object's 'id' property
   */
  public String
  getId()
  {
    return mId;
  }

  /**
   * Sets the 'id' property of this object.
   *
   * @param pValue the new value of the 'id' property
   */
  public void
  setId(String pValue)
  {
    mId = pValue;
  }

  /**
   * Gets the 'stepOption' property of this object.
   *
   * @return this object's 'stepOption' property
   */
  public SyncStepOption
  getStepOption()
  {
    return mStepOption;
  }

  /**
   * Sets the 'stepOption' property of this object.
   *
   * @param pValue the new value of the 'stepOption' property
   */
  public void
  setStepOption(SyncStepOption pValue)
  {
    mStepOption = pValue;
  }

  /**
   * Gets the 'syncStepType' property of this object.
   *
   * @return this object's 'syncStepType' property
   */
  public SyncStepType
  getSyncStepType()
  {
    return mSyncStepType;
  }

  /**
   * Sets the 'syncStepType' property of this object.
   *
   * @param pValue the new value of the 'syncStepType' property
   */
  public void
  setSyncStepType(SyncStepType pValue)
  {
    mSyncStepType = pValue;
  }

  /**
   * Writes instance's property values to database.
   * <b>Not supported</b> by this BaseSyncStep imlementation.
   *
   * @exception EJBException bean write problem
   */
  public void
  writeInstance() 
    throws EJBException
  {
  }

  /**
   * Prepares instance for write to database.
   * <b>Not supported</b> by this BaseSyncStep imlementation.
   *
   * @exception EJBException bean preparation for write problem
   */
  public void
  prepareInstanceForWrite()
    throws EJBException
  {
  }

  /**
   * Tells if this object is mutable or not.
   *
   * @return <code>true</code> if this object is mutable
   */
  public boolean
  _isMutable()
  {
    // Always mutable, since setters only assign fields and there is nothing to prepare.
    return true;
  }

  /**
   * Gets the EJBLocalHome associated with this object. Intended to be called
   * according to the EJB specification.
   * <p>The returned home is appropriate to find the bean version of the
   * object. This is obtained from the BeanImpl of the home entry.</p>
   *
   * @return the EJBLocalHome associated with this object
   */
  public EJBLocalHome
  getEJBLocalHome() 
  {
    // Hands out the bean home, so creates and finds through it yield more detached beans, not
    // repository wrappers.
    return SearchAdminRepositoryHomes.beanImpl.mBaseSyncStepHome;
  }
  
  /**
   * The repository-backed home for the same type, for code that needs to move from this bean form
   * to the stored form.
   */
  public EJBLocalHome
  _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mBaseSyncStepHome;
  }

  /**
   * Gets the primary key of this object. Intended to be called according to
   * the EJB specification.
   * <br><b>Not supported</b> by this BaseSyncStep imlementation. See
   * {@link atg.repository.tojava.runtime.RJSupport#cantCallGetPrimaryKeyOnBean()}.
   *
   * @return the primary key
   */
  /* @invar !isRemoved */
  public Object
  getPrimaryKey()
    throws EJBException
  {
    // A detached bean has no repository id of its own, so the result comes from RJSupport's helper
    // for this case.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  /**
   * Tells if the specified local object is identical to this object.
   * Intended to be called according to the EJB specification.
   *
   * @param pObj the local object to verify
   * @return <code>true</code> if the specified local object is identical
   * to this object
   */
  public boolean
  isIdentical(EJBLocalObject pObj)
  {
    // Identity is reference equality: two beans with equal field values are still not identical.
    return pObj == this;
  }
  
  /**
   * Removes this object.
   * <br><b>Not supported</b> by this BaseSyncStep imlementation; does nothing.
   *
   * @exception RemoveException remove problem
   */
  public void
  remove()
    throws RemoveException
  {
  }
}
