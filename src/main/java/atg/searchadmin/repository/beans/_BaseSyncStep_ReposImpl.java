package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

// This is a generated class. Do not modify this file!
public class
_BaseSyncStep_ReposImpl
    extends _BaseSyncStep_Impl
    implements RepositoryItemWrapper, RJRepositoryObject
{
  /** Serial Version UID */
  private static final long serialVersionUID = 1L;
  
  /**
   * The item this wrapper reads from, set once by either constructor and expected to be non-null.
   */
  RepositoryItem mItem;
  /**
   * Writable view of mItem, null until prepareInstanceForWrite supplies one, unless the item was
   * newly created and already mutable.
   */
  MutableRepositoryItem mMutableItem;
  boolean mNewlyCreated;

  /**
   * Tells whether this instance has just been created.
   *
   * @return <code>true</code> if this instance has just been created
   */
  //@ ensures \result == mNewlyCreated
  public boolean
  isNewlyCreated()
  {
    return mNewlyCreated;
  }

  /**
   * Creates a new JavaBean abstraction of a BaseSyncStep Repository item.
   *
   * @param pItem a Repository item
   * @param pNewlyCreated <code>true</code> if this instance has just been created
   */
  //@ requires pItem != null
  //@ ensures mItem == pItem
  //@ ensures mNewlyCreated == pNewlyCreated
  _BaseSyncStep_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // Only a newly created item is used directly as the writable view; an existing one gets its
    // mutable item on the first write.
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem) {
      mMutableItem = (MutableRepositoryItem)mItem;
    }
  }

  /**
   * Creates a new JavaBean abstraction of a BaseSyncStep Repository item.
   *
   * @param pItem a Repository item
   */
  //@ requires pItem != null
  //@ ensures mItem == pItem
  //@ ensures !mNewlyCreated
  _BaseSyncStep_ReposImpl(RepositoryItem pItem)
  {
    // mNewlyCreated and mMutableItem keep their defaults, false and null.
    mItem = pItem;
  }

  /**
   * Gets a string representation of this BaseSyncStep Repository item.
   *
   * @return a <code>String</code> object
   */
  public String
  toString()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   * Gets the Repository item associated with this JavaBean.
   *
   * @return a <code>RepositoryItem</code> object
   */
  public RepositoryItem
  _getRepositoryItem()
  {
    return mItem;
  }

  /**
   * Gets the value of the specified property of this object.
   *
   * @param pPropertyName the name of the property.
   *
   * @return the value of the specified property
   */
  public Object
  getPropertyValue(String pPropertyName)
  {
    return RJSupport.getPropertyValue(mItem, pPropertyName);
  }

  /**
   * Sets the specified property of this object with the specified value.
   *
   * @param pPropertyName the name of the property
   * @param pValue the new value for the property
   */
  //@ requires _isMutable
  public void
  setPropertyValue(String pPropertyName, Object pValue)
    throws EJBException
  {
    // Callers must make the instance mutable first; this setter does not call
    // prepareInstanceForWrite itself.
    RJSupport.setPropertyValue(mMutableItem, pValue, pPropertyName, null);
  }

  /**
   * Gets the 'baseType' property of this object.
   *
   * @return this object's 'baseType' property
   */
  public BaseSyncStepBaseType
  getBaseType()
    throws EJBException
  {

    // The stored raw value is mapped back to its enumeration instance through sInstanceByValue.
    return (BaseSyncStepBaseType)RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "baseType"), BaseSyncStepBaseType.sInstanceByValue, "atg.searchadmin.repository.beans.BaseSyncStepBaseType", "baseType", "atg.searchadmin.repository.beans.BaseSyncStep");
  }

  /**
   * Sets the 'baseType' property of this object.
   *
   * @param pValue the new value of the 'baseType' property
   */
  public void
  setBaseType(BaseSyncStepBaseType pValue)
    throws EJBException
  {
    // Every typed setter makes the item writable first, so mMutableItem is non-null for the call
    // below.
    prepareInstanceForWrite();
    // Stores the enumeration's raw mValue, the inverse of getBaseType; a null argument stores
    // null.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pValue == null ? null : pValue.mValue), "baseType", "atg.searchadmin.repository.beans.BaseSyncStep");
  }

  /**
   * Gets the 'id' property of this object.
   *
   * @return this object's 'id' property
   */
  public String
  getId()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "id");
  }

  /**
   * Sets the 'id' property of this object.
   *
   * @param pValue the new value of the 'id' property
   */
  public void
  setId(String pValue)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pValue), "id", "atg.searchadmin.repository.beans.BaseSyncStep");
  }

  /**
   * Gets the 'stepOption' property of this object.
   *
   * @return this object's 'stepOption' property
   */
  public SyncStepOption
  getStepOption()
    throws EJBException
  {
    // The referenced item is wrapped through the SyncStepOption home's factory, so subtypes get
    // their own bean class.
    return (SyncStepOption)RJSupport.getRepositoryItemPropertyValue(mItem, "stepOption", _SyncStepOptionHome_ReposImpl.sFactory);
  }

  /**
   * Sets the 'stepOption' property of this object.
   *
   * @param pValue the new value of the 'stepOption' property
   */
  public void
  setStepOption(SyncStepOption pValue)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem, pValue, "stepOption", "atg.searchadmin.repository.beans.BaseSyncStep");
  }

  /**
   * Gets the 'syncStepType' property of this object.
   *
   * @return this object's 'syncStepType' property
   */
  public SyncStepType
  getSyncStepType()
    throws EJBException
  {
    return (SyncStepType)RJSupport.getRepositoryItemPropertyValue(mItem, "syncStepType", _SyncStepTypeHome_ReposImpl.sFactory);
  }

  /**
   * Sets the 'syncStepType' property of this object.
   *
   * @param pValue the new value of the 'syncStepType' property
   */
  public void
  setSyncStepType(SyncStepType pValue)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem, pValue, "syncStepType", "atg.searchadmin.repository.beans.BaseSyncStep");
  }

  /**
   * Tells if this object has been removed from its containing repository.
   *
   * @return <code>true</code> if this object has been removed from its
   * containing repository
   */
  public boolean
  isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }

  /**
   * Writes this instance's repository item to the database and clears the
   * newly created flag.
   *
   * @exception EJBException bean write problem
   */
  //@ requires mItem != null
  //@ ensures !mNewlyCreated
  public void
  writeInstance() 
    throws EJBException
  {
    // Runs first so a wrapper built on an existing item has a mutable item to write.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_BaseSyncStepHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.BaseSyncStep");
    // Cleared only after a write that did not throw, so later writes pass false as the new-item
    // flag.
    mNewlyCreated = false;
  }

  /**
   * Prepares instance for write to database, ensuring that
   * the repository item is mutable.
   *
   * @exception EJBException bean preparation for write problem
   */
  //@ requires mItem != null
  //@ ensures _isMutable
  public void
  prepareInstanceForWrite()
    throws EJBException
  {
    // The mutable item is fetched once and then reused by every later setter, write and remove.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite(_BaseSyncStepHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.BaseSyncStep");
    }
  }

  /**
   * Tells if this object is mutable or not.
   *
   * @return <code>true</code> if this object is mutable
   */
  //@ ensures \result <==> mMutableItem != null
  public boolean
  _isMutable()
  {
    return mMutableItem != null;
  }

  /**
   * Gets the EJBLocalHome associated with this object. Intended to be called
   * according to the EJB specification.
   *
   * @return the EJBLocalHome associated with this object
   */
  /* @invar !isRemoved */
  public EJBLocalHome
  getEJBLocalHome() 
  {
    return SearchAdminRepositoryHomes.reposImpl.mBaseSyncStepHome;
  }
  
  public EJBLocalHome
  _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mBaseSyncStepHome;
  }

  /**
   * Gets the primary key of this object. Intended to be called according to
   * the EJB specification.
   *
   * @return the primary key
   */
  /* @invar !isRemoved */
  //@ ensures \result.equals(mItem.getRepositoryId())
  public Object
  getPrimaryKey()
  {
    // The primary key is the repository id, the same value findByPrimaryKey on the home takes.
    return mItem.getRepositoryId();
  }

  /**
   * Tells if the specified local object is identical to this object.
   * Intended to be called according to the EJB specification.
   *
   * @param pObj the local object to verify
   * @return <code>true</code> if the specified local object is identical
   * to this object
   */
  /* @invar !isRemoved */
  public boolean
  isIdentical(EJBLocalObject pObj)
  {
    // Only another repository wrapper can be identical; a detached bean never is.
    if (pObj instanceof _BaseSyncStep_ReposImpl) {
      return RJSupport.isSameInstance(mItem, ((_BaseSyncStep_ReposImpl)pObj).mItem);
    }
    return false;
  }
  
  /**
   * Tells if the specified object is equal to this one.
   *
   * @param pObj an object
   * @return <code>true</code> if the specified object is equal to this one
   */
  public boolean
  equals(Object pObj)
  {
    if (pObj instanceof _BaseSyncStep_ReposImpl) {
      // Equality and hashCode both rest on mItem, so two wrappers of the same item are equal and
      // hash alike.
      return mItem.equals(((_BaseSyncStep_ReposImpl)pObj).mItem);
    }
    return false;
  }
  
  /**
   * Computes an hash code for this object.
   *
   * @return an hash code for this object
   */
  public int
  hashCode()
  {
    return mItem.hashCode();
  }
  
  /**
   * Removes this object.
   *
   * @exception EJBException remove problem
   */
  /* @invar !isRemoved */
  //@ ensures isRemoved
  public void
  remove()
    throws EJBException
  {
    // Removal goes through the mutable item, so it is obtained first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_BaseSyncStepHome_ReposImpl.sRepository, mMutableItem, "baseSyncStep", "atg.searchadmin.repository.beans.BaseSyncStep");
  }
}
