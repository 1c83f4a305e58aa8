/*
 * Presents one repository item as a typed SyncTaskCustomizationDataSelection object. Reads go
 * straight to the wrapped item mItem through RJSupport. Writes first call prepareInstanceForWrite,
 * which obtains a writable item once and keeps it in mMutableItem, then store into that item.
 * writeInstance and remove hand the writable item to RJSupport together with the home's static
 * sRepository. Identity, equality, hashing and the primary key all come from mItem.
 */
package atg.searchadmin.repository.beans;

public class _SyncTaskCustomizationDataSelection_ReposImpl
  extends _SyncTaskCustomizationDataSelection_Impl
  implements atg.repository.tojava.runtime.RepositoryItemWrapper,
             atg.repository.tojava.runtime.RJRepositoryObject
{
  // Serialization Version UID
  private static final long serialVersionUID = 1L;

  /** Newly created or not */
  public boolean isNewlyCreated () { return mNewlyCreated; }
  /**
   * Passed to RJSupport.writeInstance and cleared after the first write, so a later writeInstance
   * reports the item as existing.
   */
  boolean mNewlyCreated;
  
  /** Wrapped RepositoryItem **/
  atg.repository.RepositoryItem mItem;

  /** Mutable wrapped RepositoryItem, set once the instance is prepared for write */
  atg.repository.MutableRepositoryItem mMutableItem;

  /**
   * Constructor
   **/
  _SyncTaskCustomizationDataSelection_ReposImpl (atg.repository.RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // An item that is new and already mutable becomes the writable item at once; in every other
    // case mMutableItem stays null until the first write call fills it.
    if (mNewlyCreated && mItem instanceof atg.repository.MutableRepositoryItem)
    {
      mMutableItem = (atg.repository.MutableRepositoryItem)mItem;
    }
  } 
  
  /** Constructor **/
  _SyncTaskCustomizationDataSelection_ReposImpl (atg.repository.RepositoryItem pItem)
  {
    // This form leaves mNewlyCreated false and mMutableItem null, so the item is treated as
    // existing and made writable only on demand.
    mItem = pItem;
  } 
  
  /** to String Method **/
  public String toString ()
  {
    return super.toString () + "[item=" + mItem + "]";
  } 
  
  /** Get underlying RepositoryItem **/
  public atg.repository.RepositoryItem _getRepositoryItem ()
  {
    return mItem;
  }

  /**
   * Get property value.  This works for all properties on the item.
   **/
  public Object getPropertyValue (String propertyName)
  {
    // Reads always use mItem, even after mMutableItem has been obtained.
    return atg.repository.tojava.runtime.RJSupport.getPropertyValue( mItem, propertyName );
  }

  /**
   * Set property value.  This works for all properties on the item.
   **/
  public void setPropertyValue (String propertyName, Object value) throws javax.ejb.EJBException
  {
    // Must come first so that mMutableItem is non-null. This generic setter passes null where the
    // typed setters pass the bean interface name.
    prepareInstanceForWrite ();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue ( mMutableItem, value, propertyName, null );
  }

  /**
   * Get Content Source Adapter
   **/
  public atg.searchadmin.repository.beans.ContentSourceAdapter getContentSourceAdapter () throws javax.ejb.EJBException 
  {
    // The adapter home's factory is passed so that the referenced item comes back wrapped as a
    // ContentSourceAdapter rather than as a raw repository item.
    return (atg.searchadmin.repository.beans.ContentSourceAdapter)
      atg.repository.tojava.runtime.RJSupport.getRepositoryItemPropertyValue
      (
        mItem, "contentSourceAdapter", _ContentSourceAdapterHome_ReposImpl.sFactory
      )
    ;
  }

  /**
   * Set Content Source Adapter
   **/
  public void setContentSourceAdapter (atg.searchadmin.repository.beans.ContentSourceAdapter value) throws javax.ejb.EJBException 
  {
    prepareInstanceForWrite ();
    // A reference property, so the wrapper value goes through setRepositoryItemPropertyValue
    // instead of the plain property setter.
    atg.repository.tojava.runtime.RJSupport.setRepositoryItemPropertyValue
    ( 
      mMutableItem, value, "contentSourceAdapter", "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection"
    );
  }

  /**
   * Get Customization Data Type
   **/
  public String getCustomizationDataType () throws javax.ejb.EJBException 
  {
    return (String)
      atg.repository.tojava.runtime.RJSupport.getPropertyValue
      ( 
        mItem, "customizationDataType" 
      );
  }

  /**
   * Set Customization Data Type
   **/
  public void setCustomizationDataType (String value) throws javax.ejb.EJBException 
  {
    prepareInstanceForWrite ();
    // The value is converted through RJSupport.toObject before it is stored; the same pattern is
    // used for id, members and sharedId.
    atg.repository.tojava.runtime.RJSupport.setPropertyValue
    ( 
      mMutableItem,
      atg.repository.tojava.runtime.RJSupport.toObject (value), 
      "customizationDataType", 
      "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection" 
    );
  }

  /**
   * Get Extra Config
   **/
  public atg.searchadmin.repository.beans.ExtraConfig getExtraConfig () throws javax.ejb.EJBException 
  {
    return (atg.searchadmin.repository.beans.ExtraConfig)
      atg.repository.tojava.runtime.RJSupport.getRepositoryItemPropertyValue
      (
        mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory
      )
    ;
  }

  /**
   * Set Extra Config
   **/
  public void setExtraConfig (atg.searchadmin.repository.beans.ExtraConfig value) throws javax.ejb.EJBException 
  {
    prepareInstanceForWrite ();
    atg.repository.tojava.runtime.RJSupport.setRepositoryItemPropertyValue
    ( 
      mMutableItem, value, "extraConfig", "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection"
    );
  }

  /**
   * Get Id
   **/
  public String getId () throws javax.ejb.EJBException 
  {
    return (String)
      atg.repository.tojava.runtime.RJSupport.getPropertyValue
      ( 
        mItem, "id" 
      );
  }

  /**
   * Set Id
   **/
  public void setId (String value) throws javax.ejb.EJBException 
  {
    prepareInstanceForWrite ();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue
    ( 
      mMutableItem,
      atg.repository.tojava.runtime.RJSupport.toObject (value), 
      "id", 
      "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection" 
    );
  }

  /**
   * Get Members
   **/
  public java.util.List getMembers () throws javax.ejb.EJBException 
  {
    return (java.util.List)
      atg.repository.tojava.runtime.RJSupport.getPropertyValue
      ( 
        mItem, "members" 
      );
  }

  /**
   * Set Members
   **/
  public void setMembers (java.util.List value) throws javax.ejb.EJBException 
  {
    prepareInstanceForWrite ();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue
    ( 
      mMutableItem,
      atg.repository.tojava.runtime.RJSupport.toObject (value), 
      "members", 
      "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection" 
    );
  }

  /**
   * Get Selection Type
   **/
  public atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType getSelectionType () throws javax.ejb.EJBException 
  {
    // The stored raw value is turned into an enumeration instance by lookup in sInstanceByValue.
    // The type and property names are passed along with it. This class has no setter for
    // selectionType.
    return (atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType)
      atg.repository.tojava.runtime.RJSupport.getEnumerationByValue
      (
        atg.repository.tojava.runtime.RJSupport.getPropertyValue
        ( 
          mItem, "selectionType"
        ),
        atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType.sInstanceByValue,
        "atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType",
        "selectionType",
        "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection"
      );
  }

  /**
   * Get Shared Id
   **/
  public String getSharedId () throws javax.ejb.EJBException 
  {
    return (String)
      atg.repository.tojava.runtime.RJSupport.getPropertyValue
      ( 
        mItem, "sharedId" 
      );
  }

  /**
   * Set Shared Id
   **/
  public void setSharedId (String value) throws javax.ejb.EJBException 
  {
    prepareInstanceForWrite ();
    atg.repository.tojava.runtime.RJSupport.setPropertyValue
    ( 
      mMutableItem,
      atg.repository.tojava.runtime.RJSupport.toObject (value), 
      "sharedId", 
      "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection" 
    );
  }

  /**
   * Determine if this instance is removed
   **/
  public boolean isRemoved () throws javax.ejb.EJBException 
  {
    // Removal is checked on the originally wrapped item, not on the writable one.
    return atg.repository.tojava.runtime.RJSupport.isRemoved (mItem);
  }
  
  /**
   * Write the instance back to the repository
   */
  public void writeInstance () throws javax.ejb.EJBException
  { 
    // Guarantees a writable item even if no setter was called before writing.
    prepareInstanceForWrite (); 
    atg.repository.tojava.runtime.RJSupport.writeInstance
    (
      _SyncTaskCustomizationDataSelectionHome_ReposImpl.sRepository, 
      mMutableItem, 
      mNewlyCreated, 
      "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection"
    );
    // Cleared only after the write call returns; if that call throws, the instance still counts as
    // newly created.
    mNewlyCreated = false;
  }
  
  /**
   * Make sure we have a mutable instance
   **/
  public void prepareInstanceForWrite () throws javax.ejb.EJBException
  {
    // Because of this guard the repository is asked at most once for a writable item. The
    // mMutableItem passed inside is therefore always null.
    if (mMutableItem == null)
    {
      mMutableItem = atg.repository.tojava.runtime.RJSupport.prepareInstanceForWrite 
        (_SyncTaskCustomizationDataSelectionHome_ReposImpl.sRepository, 
         mItem, 
         mMutableItem, 
         "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection" );
    } 
  }

  /**
   * Determine if instance can be modified (true once a mutable item is held)
   **/
  public boolean _isMutable()
  {
    // True after the constructor for a new mutable item, or after any setter, writeInstance or
    // remove has run.
    return mMutableItem != null;
  }
  
  /**
   * Get the repository EJB Local Home
   **/
  public javax.ejb.EJBLocalHome getEJBLocalHome ()
  {
    // The repository-side home; _getBeanHome below returns the bean-side home from the same
    // registry.
    return atg.searchadmin.repository.beans.SearchAdminRepositoryHomes.reposImpl.mSyncTaskCustomizationDataSelectionHome;
  } 
  
  /**
   * Get the bean EJB Local Home
   **/
  public javax.ejb.EJBLocalHome _getBeanHome ()
  {
    return atg.searchadmin.repository.beans.SearchAdminRepositoryHomes.beanImpl.mSyncTaskCustomizationDataSelectionHome;
  } 
  
  /**
   * Get the primary key for this instance
   **/
  public Object getPrimaryKey ()
  {
    // The primary key is the repository id of the wrapped item, not the id property read through
    // getId.
    return mItem.getRepositoryId ();
  } 
  
  /**
   * Determine if this instance is identical to another one.
   **/
  public boolean isIdentical (javax.ejb.EJBLocalObject obj) 
  {
    if (obj instanceof _SyncTaskCustomizationDataSelection_ReposImpl)
    {
      // Only another wrapper of this same class can be identical; the check on the two wrapped
      // items is delegated to RJSupport.isSameInstance.
      return atg.repository.tojava.runtime.RJSupport.isSameInstance(mItem,
        ((_SyncTaskCustomizationDataSelection_ReposImpl)obj).mItem );
    }
    return false;
  }

  /**
   * Determine if this instance wraps an item equal to another instance's.
   **/
  public boolean equals (Object obj)
  {
    if (obj instanceof _SyncTaskCustomizationDataSelection_ReposImpl)
    {
      // Equality is that of the wrapped items, and hashCode below uses the same item, so the two
      // stay consistent.
      return mItem.equals( ((_SyncTaskCustomizationDataSelection_ReposImpl)obj).mItem );
    }
    return false;
  }
  
  /**
   * Hash code 
   **/
  public int hashCode()
  {
    return mItem.hashCode();
  }  	

  /**
   * remove
   **/
  public void remove () throws javax.ejb.EJBException
  {
    // Removal goes through the writable item, named by its item descriptor
    // "syncTaskCustomizationDataSelection".
    prepareInstanceForWrite ();
    atg.repository.tojava.runtime.RJSupport.removeInstance
    (
      _SyncTaskCustomizationDataSelectionHome_ReposImpl.sRepository, 
      mMutableItem, "syncTaskCustomizationDataSelection", "atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection" 
    );
  } 
  
} // end of class
