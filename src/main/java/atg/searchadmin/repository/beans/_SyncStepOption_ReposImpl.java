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
 * Item-backed implementation of SyncStepOption.
 **/
@SuppressWarnings("all")
public class _SyncStepOption_ReposImpl
  extends _SyncStepOption_Impl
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
   * True for a wrapper of a new item until the first writeInstance returns. It decides whether
   * RJSupport.writeInstance writes the item as new or as an update.
   */
  boolean mNewlyCreated;

  //-------------------------------------
  // methods
  //-------------------------------------

  _SyncStepOption_ReposImpl (RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A new item that is already mutable is used directly as the write target. Existing items
    // start with mMutableItem null and get one on the first write.
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  //-------------------------------------

  _SyncStepOption_ReposImpl (RepositoryItem pItem)
  {
    // Treated as an existing item: mNewlyCreated stays false and mMutableItem stays null.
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

  public String getName ()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue (mItem, "name");
  }

  public void setName (String value)
    throws EJBException
  {
    // The value is written into mMutableItem, which must be obtained first.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject(value), "name", "atg.searchadmin.repository.beans.SyncStepOption");
  }

  //-------------------------------------

  public SyncStepOptionOptionType getOptionType ()
    throws EJBException
  {
    // The item stores the raw value; sInstanceByValue maps it back to the constant. The setter
    // stores value.mValue, so both sides use the same key.
    return (SyncStepOptionOptionType)
      RJSupport.getEnumerationByValue (RJSupport.getPropertyValue(mItem, "optionType"), SyncStepOptionOptionType.sInstanceByValue, "atg.searchadmin.repository.beans.SyncStepOptionOptionType", "optionType", "atg.searchadmin.repository.beans.SyncStepOption");
  }

  public void setOptionType (SyncStepOptionOptionType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // A null option type is stored as null.
    RJSupport.setPropertyValue (mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "optionType", "atg.searchadmin.repository.beans.SyncStepOption");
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
    // Preparing first gives an unchanged wrapper a mutable item to write.
    prepareInstanceForWrite();
    RJSupport.writeInstance (_SyncStepOptionHome_ReposImpl.sRepository,
      mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SyncStepOption");
    // Cleared only if the write returns normally. A write that throws leaves the flag set, so a
    // retry is still a new-item write.
    mNewlyCreated = false;
  }

  /**
   * Obtain a mutable version of the underlying repository item, unless one is already held.
   * This is called by the setter methods.
   **/
  public void prepareInstanceForWrite ()
    throws EJBException
  {
    // The mutable item is obtained at most once and reused by later setters.
    if (mMutableItem == null)
      mMutableItem = RJSupport.prepareInstanceForWrite (
        _SyncStepOptionHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SyncStepOption");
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
    return SearchAdminRepositoryHomes.reposImpl.mSyncStepOptionHome;
  }

  /**
   * @see atg.repository.tojava.runtime.RJRepositoryObject#_getBeanHome
   **/
  public EJBLocalHome _getBeanHome ()
  {
    return SearchAdminRepositoryHomes.beanImpl.mSyncStepOptionHome;
  }

  /**
   * @see javax.ejb.EJBLocalObject#getPrimaryKey
   **/
  public Object getPrimaryKey ()
  {
    // The primary key is the repository id of the wrapped item.
    return mItem.getRepositoryId();
  }

  /**
   * @see javax.ejb.EJBLocalObject#isIdentical
   **/
  public boolean isIdentical (EJBLocalObject obj)
  {
    // Only another wrapper of this class can be identical.
    if (obj instanceof _SyncStepOption_ReposImpl)
      return RJSupport.isSameInstance (mItem, ((_SyncStepOption_ReposImpl)obj).mItem);
    return false;
  }

  //-------------------------------------
  // java standard methods

  public boolean equals (Object obj)
  {
    // equals and hashCode both use mItem, keeping them consistent. Both require a non-null mItem.
    if (obj instanceof _SyncStepOption_ReposImpl)
      return mItem.equals (((_SyncStepOption_ReposImpl)obj).mItem);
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
    // removeInstance takes the mutable item, so it is obtained first.
    prepareInstanceForWrite();
    RJSupport.removeInstance (
      _SyncStepOptionHome_ReposImpl.sRepository,
      mMutableItem,
      "syncStepOption",
      "atg.searchadmin.repository.beans.SyncStepOption");
  }
}
