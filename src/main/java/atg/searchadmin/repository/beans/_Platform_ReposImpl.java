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
 * Platform bean backed by a repository item.
 */
public class
_Platform_ReposImpl
  extends _Platform_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  //---------------------------------------------------------------------------
  // Member variables.
  //---------------------------------------------------------------------------

  /**
   * The Repository item that contains the persistent data for this bean.
   */
  RepositoryItem  mItem;

  /**
   * The writable view of the item, or <code>null</code> until the bean
   * has been prepared for writing.
   */
  MutableRepositoryItem  mMutableItem;



  /**
   * Returns <code>true</code> if this bean was newly created and has
   * not been written yet.
   */
  public boolean isNewlyCreated() {
    return mNewlyCreated;

  }

  /**
   * Denotes whether this bean has been committed to the
   * Repository yet.
   */
  boolean  mNewlyCreated;

  //---------------------------------------------------------------------------
  // Constructors.
  //---------------------------------------------------------------------------

  /**
   * Constructor.
   */
  _Platform_ReposImpl
    (RepositoryItem  pItem, boolean  pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A newly created item that is already mutable is written through directly. In every other
    // case mMutableItem stays null until prepareInstanceForWrite supplies it.
    if(mNewlyCreated && (mItem instanceof MutableRepositoryItem))
    {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }

  /**
   * Constructor.
   */
  _Platform_ReposImpl
    (RepositoryItem  pItem)
  {
    // mNewlyCreated keeps its default of false, so the first writeInstance treats the item as
    // existing. No writable view exists until prepareInstanceForWrite runs.
    mItem = pItem;
  }


  //---------------------------------------------------------------------------
  // String representation of this object.
  //---------------------------------------------------------------------------

  /**
   * Returns a nice String representation of this object, for
   * debugging purposes.
   */
  @Override
  public String
  toString()
  {
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   *
   * Get the underlying RepositoryItem.
   */
  public RepositoryItem
  _getRepositoryItem()
  {
    return mItem;
  }

  /**
   *
   * Get the value of the named property of the underlying RepositoryItem.
   */
  public Object
  getPropertyValue(String propertyName)
  {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  /**
   * Set the value of a named property of the underlying Repository item.
   */
  public void
  setPropertyValue(String  propertyName, Object  value)
    throws EJBException
  {
    // The writable item must exist before the set, so preparation always comes first.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName,null);
  } // setPropertyValue


  //---------------------------------------------------------------------------
  // Bean property getter methods.
  //---------------------------------------------------------------------------


  /**
   * <strong>Property Type:</strong> scalar String
   *
   * @return The value of the "id" property of this Repository bean.
   * Returns <code>null</code> if there is no property value
   * @exception EJBException if the property get operation caused a repository
   *            error.
   */
  public String
  getId()
    throws EJBException
  {
 return
  (String)RJSupport.getPropertyValue(mItem, "id");
  }

  /**
   * Sets the value of the "id" property of this
   * Repository bean to the given value.
   *
   * @param value The new value for this property.
   * @exception EJBException if the operation caused a repository
   * error.
   */
  public void
  setId(String  value)
    throws EJBException
  {
    // The writable item must exist before the set, so preparation always comes first.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value), "id",
        "atg.searchadmin.repository.beans.Platform");
  }

  /**
   * <strong>Property Type:</strong> scalar long
   *
   * @return The value of the "maxPartitionSize" property of this Repository bean.
   * @exception EJBException if the property get operation caused a repository
   *            error.
   */
  public long
  getMaxPartitionSize()
    throws EJBException
  {
 return
  RJSupport.toLong(
        "atg.searchadmin.repository.beans.Platform", "maxPartitionSize", RJSupport.getPropertyValue(mItem, "maxPartitionSize"));
  }

  public boolean
  getHasMaxPartitionSize()
  throws EJBException
  {
    // Presence is a null test on the raw value, because getMaxPartitionSize returns a primitive
    // long and cannot show that the value is missing.
    return ((RJSupport.getPropertyValue(mItem, "maxPartitionSize")) != null);
  }

  /**
   * Sets the value of the "maxPartitionSize" property of this
   * Repository bean to the given value.
   *
   * @param value The new value for this property.
   * @exception EJBException if the operation caused a repository
   * error.
   */
  public void
  setMaxPartitionSize(long  value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value), "maxPartitionSize",
        "atg.searchadmin.repository.beans.Platform");
  }

  public void
  setHasMaxPartitionSize(boolean  value)
    throws EJBException
  {
    // Only false has an effect, and it clears the property to null. Passing true changes nothing;
    // a value is stored through setMaxPartitionSize. This method prepares the item before clearing
    // the property.
    if (value == false) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        null, "maxPartitionSize",
        "atg.searchadmin.repository.beans.Platform");

    }

  }

  /**
   * <strong>Property Type:</strong> scalar long
   *
   * @return The value of the "platformId" property of this Repository bean.
   * @exception EJBException if the property get operation caused a repository
   *            error.
   */
  public long
  getPlatformId()
    throws EJBException
  {
 return
  RJSupport.toLong(
        "atg.searchadmin.repository.beans.Platform", "platformId", RJSupport.getPropertyValue(mItem, "platformId"));
  }

  public boolean
  getHasPlatformId()
  throws EJBException
  {
    // Null means absent, because getPlatformId returns a primitive and cannot report a missing
    // value.
    return ((RJSupport.getPropertyValue(mItem, "platformId")) != null);
  }

  /**
   * Sets the value of the "platformId" property of this
   * Repository bean to the given value.
   *
   * @param value The new value for this property.
   * @exception EJBException if the operation caused a repository
   * error.
   */
  public void
  setPlatformId(long  value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
        RJSupport.toObject(value), "platformId",
        "atg.searchadmin.repository.beans.Platform");
  }

  public void
  setHasPlatformId(boolean  value)
    throws EJBException
  {
    // As with maxPartitionSize, only false does anything. It prepares the item and then clears
    // platformId.
    if (value == false) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,
        null, "platformId",
        "atg.searchadmin.repository.beans.Platform");

    }

  }

  /**
   * Returns <code>true</code> if the underlying repository item
   * has been removed.
   */
    @Override
    public boolean
    isRemoved()
      throws EJBException
      {
      // Overrides the superclass's constant false so that removal of the backing item is reported.
      return RJSupport.isRemoved(mItem);
      }



  //---------------------------------------------------------------------------
  // Persistence and commit methods.
  //---------------------------------------------------------------------------

  /**
   * Writes the changes of this bean to the underlying Repository.
   *
   * @exception EJBException if the operation caused a repository
   * error.
   */
  public void
  writeInstance()
    throws EJBException
  {
    // Preparing here lets a bean that no setter has touched still hand a writable item to the
    // repository.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_PlatformHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.Platform");
    // Later calls pass false, so the item is not created again on each write.
    mNewlyCreated = false;
  } // writeInstance

  /**
   * Prepares the bean for updates by ensuring that
   * <code>mMutableItem</code> points to a writable item.
   *
   * @exception EJBException if the operation caused a repository
   * error.
   */
  public void
  prepareInstanceForWrite()
    throws EJBException
  {
    // Once prepared, the same writable item is reused, so every setter call between writes lands
    // on one item.
    if (mMutableItem != null) {

      return;

    }
    // This point is reached only while mMutableItem is null, so null is what gets passed in.
    mMutableItem = RJSupport.prepareInstanceForWrite(
     _PlatformHome_ReposImpl.sRepository,
     mItem, mMutableItem,
     "atg.searchadmin.repository.beans.Platform");
  } // prepareInstanceForWrite


  /**
   * Returns <code>true</code> if this bean has a writable item.
   */
  public boolean
  _isMutable()
  {
    // This is true after prepareInstanceForWrite, or when the bean was built around a new item
    // that is already mutable.
    return (mMutableItem != null);
  }



  //---------------------------------------------------------------------------
  // Identity methods.
  //---------------------------------------------------------------------------

  /**
   * Class/Interface method is in: LocalObject.
   */
  public EJBLocalHome
  getEJBLocalHome()
  {
    // The local home is the repository-backed one; _getBeanHome returns the home of the plain-bean
    // counterpart.
    return SearchAdminRepositoryHomes.reposImpl.mPlatformHome;
  }

  /**
   * Returns the Home of the non-repository bean implementation.
   */
  public EJBLocalHome
  _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mPlatformHome;
  }

  /**
   * Class/Interface method is in: LocalObject.
   */
  public Object
  getPrimaryKey()
  {
    // The primary key is the repository ID of the wrapped item.
    return mItem.getRepositoryId();
  }

  /**
   * Class/Interface method is in: LocalObject.
   */
  public boolean
  isIdentical(EJBLocalObject  obj)
  {
    if (obj instanceof _Platform_ReposImpl)
    {
      // Identity is decided by RJSupport.isSameInstance, not by equals. Any other EJBLocalObject
      // type, and null, gives false.
      return RJSupport.isSameInstance(mItem, ((_Platform_ReposImpl)obj).mItem);
    } else {
      return false;
    }
  }

  /**
   * Two <code>_Platform_ReposImpl</code> objects are equal if
   * their repository items are equal.
   */
  @Override
  public boolean
  equals(Object  obj)
  {
    if (obj instanceof _Platform_ReposImpl)
    {
      // equals and hashCode both delegate to mItem, which keeps them consistent. mItem must be
      // non-null here.
      return mItem.equals(((_Platform_ReposImpl)obj).mItem);
    } else {
      return false;
    }
  }

  /**
   * Returns the hash code associated with this object.
   * The hash code of two _Platform_ReposImpl objects are the same if
   * their corresponding <code>RepositoryItem</code> objects have the
   * same hash code.
   */
  @Override
  public int
  hashCode()
  {
    return mItem.hashCode();
  }


  /**
   * Removes the underlying item from the Repository.
   */
  public void
  remove()
    throws EJBException
  {
    // Removal goes through the writable item, so the bean is prepared first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_PlatformHome_ReposImpl.sRepository,
      mMutableItem, "platform",
       "atg.searchadmin.repository.beans.Platform");
  }
} // _Platform_ReposImpl
