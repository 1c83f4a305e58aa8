/*
 * Wraps one syncStepType repository item as an EJB-style local object. Getters read straight from
 * mItem through RJSupport. Every setter, writeInstance and remove first call
 * prepareInstanceForWrite, which fills mMutableItem once, and then act on that mutable item.
 * writeInstance and remove use the static repository held by _SyncStepTypeHome_ReposImpl, so that
 * home must have been built first. Equality, hashing, identity and the primary key all come from
 * the wrapped item.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _SyncStepType_ReposImpl extends atg.searchadmin.repository.beans._SyncStepType_Impl
    implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Read source for every getter; nothing in this class reassigns it after construction.
   */
  RepositoryItem mItem;
  /**
   * Write target; null until a write is prepared, and once set it is reused by every later write,
   * since nothing here clears it.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance so the first write can report the item as new; cleared after
   * each write.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }

  _SyncStepType_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    // A newly created mutable item becomes the write target at once, so prepareInstanceForWrite
    // finds nothing to do. An existing item, or one that isn't mutable, leaves mMutableItem null
    // until the first write.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem)) {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }

  /**
   * Wraps an existing item: mNewlyCreated keeps its default false and mMutableItem stays null.
   */
  _SyncStepType_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }

  public String toString()
  {
    return super.toString()+"[item="+mItem+"]";
  }

  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  public Object getPropertyValue(String propertyName)
  {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    // Like the typed setters, this method prepares first, so mMutableItem is set before the write.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  // Property accessors

  public List getAvailableOptions()
    throws EJBException
  {
    // The list elements are wrapped by the SyncStepOption home's factory, so callers get
    // SyncStepOption objects rather than raw repository items.
    return RJSupport.getRepositoryItemListPropertyValue(mItem, "availableOptions", _SyncStepOptionHome_ReposImpl.sFactory, SyncStepOption.class);
  }

  public void setAvailableOptions(List value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemListPropertyValue(mMutableItem, value, "availableOptions", "atg.searchadmin.repository.beans.SyncStepType", SyncStepOption.class);
  }

  public SyncStepTypeEnum getEnum()
    throws EJBException
  {
    // The stored raw value is mapped back to its SyncStepTypeEnum through the sInstanceByValue
    // table; the type and property names are passed for RJSupport's use.
    return (SyncStepTypeEnum) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "enum"), SyncStepTypeEnum.sInstanceByValue, "atg.searchadmin.repository.beans.SyncStepTypeEnum", "enum", "atg.searchadmin.repository.beans.SyncStepType");
  }

  public void setEnum(SyncStepTypeEnum value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // Only the enum's mValue is stored and a null enum stores null; getEnum reverses this mapping
    // through the value table.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((value==null) ? null : value.mValue), "enum", "atg.searchadmin.repository.beans.SyncStepType");
  }

  public String getId()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }

  public void setId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((java.lang.String) value), "id", "atg.searchadmin.repository.beans.SyncStepType");
  }

  public String getName()
    throws EJBException
  {
    return (String) RJSupport.getPropertyValue(mItem, "name");
  }

  public void setName(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((java.lang.String) value), "name", "atg.searchadmin.repository.beans.SyncStepType");
  }

  public SyncStepTypeSuperStepEnum getSuperStepEnum()
    throws EJBException
  {
    return (SyncStepTypeSuperStepEnum) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "superStepEnum"), SyncStepTypeSuperStepEnum.sInstanceByValue, "atg.searchadmin.repository.beans.SyncStepTypeSuperStepEnum", "superStepEnum", "atg.searchadmin.repository.beans.SyncStepType");
  }

  public void setSuperStepEnum(SyncStepTypeSuperStepEnum value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((value==null) ? null : value.mValue), "superStepEnum", "atg.searchadmin.repository.beans.SyncStepType");
  }

  public boolean isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(mItem);
  }

  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();
    // The newly-created flag is passed before it is cleared, so only the first write after
    // creation reports the item as new.
    RJSupport.writeInstance(_SyncStepTypeHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SyncStepType");
    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    if (mMutableItem == null) {
      // Fetches a writable form of mItem from the home's repository; the null guard makes every
      // later write reuse it.
      mMutableItem = RJSupport.prepareInstanceForWrite(_SyncStepTypeHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SyncStepType");
    }
  }

  public boolean _isMutable()
  {
    // True once a write has been prepared or the object was built over a new mutable item.
    return (mMutableItem != null);
  }

  public EJBLocalHome getEJBLocalHome()
  {
    // The repository-backed home; _getBeanHome below returns the plain-field counterpart from the
    // same registry.
    return SearchAdminRepositoryHomes.reposImpl.mSyncStepTypeHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mSyncStepTypeHome;
  }

  public Object getPrimaryKey()
  {
    // The key is the wrapped item's repository id.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    if (obj instanceof _SyncStepType_ReposImpl) {
      _SyncStepType_ReposImpl objImpl = (_SyncStepType_ReposImpl) obj;
      // Identity is decided by RJSupport on the two wrapped items, unlike equals, which uses the
      // items' own equals.
      return RJSupport.isSameInstance(mItem, objImpl.mItem);
    }
    else {
      return false;
    }
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof _SyncStepType_ReposImpl) {
      _SyncStepType_ReposImpl objImpl = (_SyncStepType_ReposImpl) obj;
      return mItem.equals(objImpl.mItem);
    }
    else {
      return false;
    }
  }
  
  public int hashCode() {
    // Consistent with equals, since both defer to mItem.
    return mItem.hashCode();
  }
  
  public void remove()
    throws EJBException 
  {
    prepareInstanceForWrite();
    // Removal goes through the mutable item, hence the prepare step, and names the syncStepType
    // item descriptor.
    RJSupport.removeInstance(_SyncStepTypeHome_ReposImpl.sRepository, mMutableItem, "syncStepType", "atg.searchadmin.repository.beans.SyncStepType");
  }
}
