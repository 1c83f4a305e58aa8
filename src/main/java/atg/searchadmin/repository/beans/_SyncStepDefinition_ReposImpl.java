package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Item-backed implementation of SyncStepDefinition.
 **/
@SuppressWarnings("all")
public class _SyncStepDefinition_ReposImpl
  extends _SyncStepDefinition_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  /**
   * Not used by the shown code; a constant of 1 keeps serialized forms compatible across rebuilds
   * that leave the fields unchanged.
   */
  private static final long serialVersionUID = 1;

  public boolean isNewlyCreated ()
  {
    return mNewlyCreated;
  }

  //-------------------------------------
  // members
  //-------------------------------------

  RepositoryItem mItem;
  MutableRepositoryItem mMutableItem;
  /**
   * True for a wrapper of a new item until the first writeInstance returns. It is passed to
   * RJSupport.writeInstance so the item is written as new rather than as an update.
   */
  boolean mNewlyCreated;

  //-------------------------------------
  // methods
  //-------------------------------------

  _SyncStepDefinition_ReposImpl (RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A new item that is already mutable is used directly as the write target, so the setters do
    // not look up a separate mutable copy. Existing items start with mMutableItem null.
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  //-------------------------------------

  _SyncStepDefinition_ReposImpl (RepositoryItem pItem)
  {
    // Treated as an existing item: mNewlyCreated stays false and the mutable item is obtained on
    // the first write.
    mItem = pItem;
  }

  //-------------------------------------
  
  public String toString ()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  //-------------------------------------
  // RepositoryItemWrapper

  /**
   * @see atg.repository.tojava.runtime.RepositoryItemWrapper#_getRepositoryItem
   **/
  public RepositoryItem _getRepositoryItem ()
  {
    return mItem;
  }

  /** 
   * Return the value of the specified property of this object's underlying repository item.
   * Using this method to get the value of a property does not result in a call to
   * prepareInstanceForWrite().
   **/
  public Object getPropertyValue (String propertyName)
  {
    return RJSupport.getPropertyValue (mItem, propertyName);
  }

  /**
   * Set the value of the specified property in this object's mutable repository item.
   **/
  public void setPropertyValue (String propertyName, Object value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, value, propertyName, null);
  }

  //-------------------------------------
  // Property value methods

  public BaseSyncStepBaseType getBaseType ()
    throws EJBException
  {
    // The item holds the enumeration's raw value; sInstanceByValue maps it back. The setter stores
    // value.mValue, so the two must keep using the same key.
    return (BaseSyncStepBaseType)
      RJSupport.getEnumerationByValue (RJSupport.getPropertyValue(mItem, "baseType"), BaseSyncStepBaseType.sInstanceByValue, "atg.searchadmin.repository.beans.BaseSyncStepBaseType", "baseType", "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

  public void setBaseType (BaseSyncStepBaseType value)
    throws EJBException
  {
    // Setters write through mMutableItem, so it has to be obtained before the value is set.
    prepareInstanceForWrite();
    // A null enumeration is stored as null, not as the value of any constant.
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "baseType", "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

  //-------------------------------------

  public String getId ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "id");
  }

  public void setId (String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

  //-------------------------------------

  public SyncStepOption getStepOption ()
    throws EJBException
  {
    // The referenced item is wrapped by the option home's factory, which returns null for a null
    // item.
    return (SyncStepOption)
      RJSupport.getRepositoryItemPropertyValue(mItem, "stepOption", _SyncStepOptionHome_ReposImpl.sFactory);
  }

  public void setStepOption (SyncStepOption value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue (mMutableItem, value, "stepOption", "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

  //-------------------------------------

  public SyncStepType getSyncStepType ()
    throws EJBException
  {
    return (SyncStepType)
      RJSupport.getRepositoryItemPropertyValue(mItem, "syncStepType", _SyncStepTypeHome_ReposImpl.sFactory);
  }

  public void setSyncStepType (SyncStepType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue (mMutableItem, value, "syncStepType", "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

  //-------------------------------------
  // RJRepositoryObject methods

  /**
   * Return true if this item has been removed, i.e. if its underlying repository item no longer exists.
   **/
  public boolean isRemoved ()
    throws EJBException
  {
    return RJSupport.isRemoved (mItem);
  }

  /**
   * Write the underlying repository instance for this object, preparing it for writing first.
   **/
  public void writeInstance ()
    throws EJBException
  {
    prepareInstanceForWrite();
    // prepareInstanceForWrite runs first so a wrapper that was never changed still has a mutable
    // item to write.
    RJSupport.writeInstance (_SyncStepDefinitionHome_ReposImpl.sRepository,
      mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SyncStepDefinition");
    // Cleared only if the write returns normally. A write that throws leaves the flag set, so the
    // next attempt still writes the item as new.
    mNewlyCreated = false;
  }

  /**
   * Obtain a mutable version of the underlying repository item, unless one is already held.
   * This is called by the setter methods.
   **/
  public void prepareInstanceForWrite ()
    throws EJBException
  {
    // Once a mutable item is held it is reused, so repeated setters do not obtain it again.
    if (mMutableItem == null)
      mMutableItem = RJSupport.prepareInstanceForWrite (
        _SyncStepDefinitionHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SyncStepDefinition");
  }

  /**
   * Return true after this object has been prepared for writing via prepareInstanceForWrite(),
   * false otherwise.
   **/
  public boolean _isMutable ()
  {
    return (mMutableItem != null);
  }

  //-------------------------------------
  // EJB methods

  /**
   * @see javax.ejb.EJBLocalObject#getEJBLocalHome
   **/
  public EJBLocalHome getEJBLocalHome ()
  {
    return SearchAdminRepositoryHomes.reposImpl.mSyncStepDefinitionHome;
  }

  /**
   * @see atg.repository.tojava.runtime.RJRepositoryObject#_getBeanHome
   **/
  public EJBLocalHome _getBeanHome ()
  {
    return SearchAdminRepositoryHomes.beanImpl.mSyncStepDefinitionHome;
  }

  /**
   * @see javax.ejb.EJBLocalObject#getPrimaryKey
   **/
  public Object getPrimaryKey ()
  {
    // The primary key is the repository id of the wrapped item, never a bean-side value.
    return mItem.getRepositoryId();
  }

  /**
   * @see javax.ejb.EJBLocalObject#isIdentical
   **/
  public boolean isIdentical (EJBLocalObject obj)
  {
    // Only another wrapper of the same class can be identical; any other EJBLocalObject gives
    // false.
    if (obj instanceof _SyncStepDefinition_ReposImpl)
      return RJSupport.isSameInstance (mItem, ((_SyncStepDefinition_ReposImpl)obj).mItem);
    return false;
  }

  //-------------------------------------
  // java standard methods

  public boolean equals (Object obj)
  {
    // equals and hashCode both delegate to mItem, so two wrappers of equal items are equal and
    // hash alike. Both require mItem to be non-null.
    if (obj instanceof _SyncStepDefinition_ReposImpl)
      return mItem.equals (((_SyncStepDefinition_ReposImpl)obj).mItem);
    return false;
  }

  public int hashCode ()
  {
    return mItem.hashCode();
  }

  //-------------------------------------
  // EJB methods

  public void remove ()
    throws EJBException
  {
    // removeInstance is given the mutable item, so that item is obtained first.
    prepareInstanceForWrite();
    RJSupport.removeInstance (
      _SyncStepDefinitionHome_ReposImpl.sRepository,
      mMutableItem,
      "syncStepDefinition",
      "atg.searchadmin.repository.beans.SyncStepDefinition");
  }
}
