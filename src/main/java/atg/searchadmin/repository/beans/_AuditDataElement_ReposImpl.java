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
 * _AuditDataElement_ReposImpl is the repository implementation of
 * AuditDataElement. Its getters and setters read and write the
 * properties of the wrapped repository item.
 *
 */
public class _AuditDataElement_ReposImpl
  extends _AuditDataElement_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;

  /** The field containing the repository item on which this object is based */
  RepositoryItem mItem;

  /** The mutable repository item, set once the instance is prepared for writing */
  MutableRepositoryItem mMutableItem;

  /** Whether this instance represents a newly created item */
  boolean mNewlyCreated;

  /**
   * Whether this instance represents a newly created item.
   */
  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }

  /**
   * Constructor.  A newly created mutable item is used directly
   * for writing.
   */
  _AuditDataElement_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // Only a newly created, mutable item is written to directly. Any other item gets its mutable
    // version later, in prepareInstanceForWrite.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem)mItem;
  }

  /**
   * mNewlyCreated stays false and mMutableItem stays null, so the first setter must obtain a
   * mutable item.
   */
  _AuditDataElement_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }




  /**
   * Convenient toString method
   */
  public String toString()
  {
    // super.toString() is Object's class-and-hash string.
    return super.toString() + "[item=" + mItem + "]";
  }

  /**
   * We implement the RepositoryItemWrapper interface, which
   * provides access to the underlying RepositoryItem.
   */
  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  /**
   * Retrieve a property given the name of the property
   */
  public Object getPropertyValue(String propertyName)
  {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }
  
  /**
   * Set a property given the name of the property
   */
  public void setPropertyValue(String propertyName,
                               Object value)
    throws EJBException
  {
    // Like the typed setters, this calls prepareInstanceForWrite first. It passes no class name.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  
  /**
   * Returns the id property of the repository item.
   */
  public String getId()
    throws EJBException
  {
    // Reads always go through mItem, never through mMutableItem.
    return (String)RJSupport.getPropertyValue(mItem, "id");
  }
  
  /**
   * Sets the id property on the mutable repository item.
   */
  public void setId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "id",
                               "atg.searchadmin.repository.beans.AuditDataElement");
  }
  
  /**
   * Returns the name property of the repository item.
   */
  public String getName()
    throws EJBException
  {
    return (String)RJSupport.getPropertyValue(mItem, "name");
  }
  
  /**
   * Sets the name property on the mutable repository item.
   */
  public void setName(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "name",
                               "atg.searchadmin.repository.beans.AuditDataElement");
  }
  
  /**
   * Returns the syncTask property of the repository item, wrapped
   * as a SyncTask.
   */
  public SyncTask getSyncTask()
    throws EJBException
  {
    // The referenced item is wrapped with SyncTask's factory, so callers get a SyncTask rather
    // than a raw item.
    return (SyncTask)RJSupport.getRepositoryItemPropertyValue(mItem, "syncTask",
                                                                         _SyncTaskHome_ReposImpl.sFactory);
  }
  
  /**
   * Sets the syncTask property on the mutable repository item.
   */
  public void setSyncTask(SyncTask value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem,
                                                        value,
                                                        "syncTask",
                                                        "atg.searchadmin.repository.beans.AuditDataElement");
  }
  
  /**
   * Returns the value property of the repository item as a long.
   */
  public long getValue()
    throws EJBException
  {
    // RJSupport converts the stored property to a long.
    return RJSupport.toLong("atg.searchadmin.repository.beans.AuditDataElement",
                            "value",
                            RJSupport.getPropertyValue(mItem, "value"));
  }
  
  /**
   * Sets the value property on the mutable repository item.
   */
  public void setValue(long value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,
                               RJSupport.toObject(value),
                               "value",
                               "atg.searchadmin.repository.beans.AuditDataElement");
  }
  
  public boolean isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }
  
  public void writeInstance()
    throws EJBException
  {
    // Makes sure a mutable item exists before it is handed to the write.
    prepareInstanceForWrite();
    
    RJSupport.writeInstance(_AuditDataElementHome_ReposImpl.sRepository,
                            mMutableItem,
                            mNewlyCreated,
                            "atg.searchadmin.repository.beans.AuditDataElement");
    // After the first write, later writes pass false as the newly-created flag.
    mNewlyCreated = false;
  }
  
  public void prepareInstanceForWrite()
    throws EJBException
  {
    // The mutable item is obtained once and then reused, and it is never replaced.
    if (mMutableItem == null)
    {
      mMutableItem = RJSupport.prepareInstanceForWrite(_AuditDataElementHome_ReposImpl.sRepository,
                                                       mItem,
                                                       mMutableItem,
                                                       "atg.searchadmin.repository.beans.AuditDataElement");
    }
  }
  
  public boolean _isMutable()
  {
    // True once prepared for writing, or from the start for a newly created mutable item.
    return mMutableItem != null;
  }
  
  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mAuditDataElementHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mAuditDataElementHome;
  }

  public Object getPrimaryKey()
  {
    // The primary key is the wrapped item's repository id.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Only other repository wrappers can match, so a bean instance is never identical to this one.
    if (obj instanceof _AuditDataElement_ReposImpl)
      return RJSupport.isSameInstance(mItem,
                                      ((_AuditDataElement_ReposImpl)obj).mItem);
    else
      return false;
  }

  /**
   * equals and hashCode both delegate to mItem, which keeps them consistent. Two wrappers around
   * equal items are equal.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof _AuditDataElement_ReposImpl)
      return mItem.equals(((_AuditDataElement_ReposImpl)obj).mItem);
    else
      return false;
  }

  public int hashCode()
  {
    return mItem.hashCode();
  }

  public void remove()
    throws EJBException
  {
    // Removal goes through the mutable item, so one is obtained first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_AuditDataElementHome_ReposImpl.sRepository,
                             mMutableItem,
                             "auditDataElement",
                             "atg.searchadmin.repository.beans.AuditDataElement");
  }
}
