/*
 * Wraps one repository item as a typed base customization data selection. Each getter reads a
 * property from mItem, and each setter first calls prepareInstanceForWrite, which fetches
 * mMutableItem once, then writes to it. Changes reach the repository through writeInstance using
 * the static repository held by the repository home, so that home must be constructed first.
 * Reference properties are wrapped with the factories of the content source adapter and extra
 * config homes, and equality and hashing follow the underlying item.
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

/**
 * _BaseCustomizationDataSelection_ReposImpl implements repository-specific implementation
 * of the _BaseCustomizationDataSelection interface.
 *
 */
public class _BaseCustomizationDataSelection_ReposImpl
  extends _BaseCustomizationDataSelection_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  /**
   * The item as handed in; getters, equality, hashing and the primary key all read from this
   * field.
   */
  RepositoryItem mItem;
  /**
   * Null until a write is prepared, except when the item was newly created and already mutable;
   * once set, it is never replaced.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * True until the first successful writeInstance, and passed to RJSupport on each write.
   */
  boolean mNewlyCreated;
  /**
   * @see atg.repository.tojava.runtime.RJRepositoryObject#isNewlyCreated()
   */
  public boolean isNewlyCreated()
  { return mNewlyCreated; }

  /**
   * A newly created item that is already mutable is written to directly; any other item gets its
   * mutable form on the first write.
   */
  _BaseCustomizationDataSelection_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)
  {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem)mItem;
  }

  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first write fetches a mutable item.
   */
  _BaseCustomizationDataSelection_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }

  public String toString()
  { return super.toString() + '[' + "item=" + mItem + ']'; }

  public RepositoryItem _getRepositoryItem()
  { return mItem; }

  public Object getPropertyValue(String propertyName)
  { return RJSupport.getPropertyValue(mItem, propertyName); }

  /**
   * Like the typed setters, this calls prepareInstanceForWrite first, so mMutableItem is set
   * before the value is stored.
   */
  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // Unlike the typed setters, this passes null as the class name argument.
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  

  public ContentSourceAdapter getContentSourceAdapter() 
    throws EJBException
  {
    // The referenced item is wrapped by the content source adapter home's factory rather than this
    // class's own.
    return (ContentSourceAdapter)RJSupport.getRepositoryItemPropertyValue
            (mItem, "contentSourceAdapter", _ContentSourceAdapterHome_ReposImpl.sFactory);
  }

  public void setContentSourceAdapter(ContentSourceAdapter value) 
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue
      (mMutableItem, value, "contentSourceAdapter", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  public String getCustomizationDataType()
    throws EJBException
  { return (String)RJSupport.getPropertyValue(mItem, "customizationDataType"); }

  public void setCustomizationDataType(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "customizationDataType", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  public ExtraConfig getExtraConfig()
    throws EJBException
  {
    return (ExtraConfig)RJSupport.getRepositoryItemPropertyValue
            (mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory);
  }

  public void setExtraConfig(ExtraConfig value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue
      (mMutableItem, value, "extraConfig", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  public String getId()
    throws EJBException
  { return (String)RJSupport.getPropertyValue(mItem, "id"); }

  public void setId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  public List getMembers()
    throws EJBException
  { return (List)RJSupport.getPropertyValue(mItem, "members"); }

  public void setMembers(List value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "members", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  public BaseCustomizationDataSelectionSelectionType getSelectionType()
    throws EJBException
  {
    // The stored raw value is mapped to its enumeration constant through the sInstanceByValue
    // table. The type has no setter here, so it is read-only through this wrapper.
    return (BaseCustomizationDataSelectionSelectionType)RJSupport.getEnumerationByValue
              (RJSupport.getPropertyValue(mItem, "selectionType"), 
               BaseCustomizationDataSelectionSelectionType.sInstanceByValue, 
               "atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType", "selectionType", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  public String getSharedId()
    throws EJBException
  { return (String)RJSupport.getPropertyValue(mItem, "sharedId"); }

  public void setSharedId(String value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "sharedId", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  /* (non-Javadoc)
   * @see atg.searchadmin.repository.beans.BaseCustomizationDataSelection#isRemoved()
   */
  public boolean isRemoved()
    throws EJBException
  { return RJSupport.isRemoved(mItem); }
  
  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.writeInstance(_BaseCustomizationDataSelectionHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated,
                            "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
    // Cleared only after RJSupport.writeInstance returns, so a later writeInstance on this wrapper
    // passes false, while a write that throws leaves the item still marked new.
    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    // The guard fetches the mutable item at most once per wrapper; every setter, writeInstance and
    // remove rely on it being non-null afterwards.
    if (mMutableItem == null)
      mMutableItem = RJSupport.prepareInstanceForWrite
        (_BaseCustomizationDataSelectionHome_ReposImpl.sRepository, mItem, mMutableItem, 
         "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }

  /**
   * For a wrapper made by a finder, this stays false until the first setter, writeInstance or
   * remove call.
   */
  public boolean _isMutable()
  { return mMutableItem != null; }

  public EJBLocalHome getEJBLocalHome()
  { return SearchAdminRepositoryHomes.reposImpl.mBaseCustomizationDataSelectionHome; }

  public EJBLocalHome _getBeanHome()
  { return SearchAdminRepositoryHomes.beanImpl.mBaseCustomizationDataSelectionHome; }

  /**
   * Read from mItem, even after a write has prepared mMutableItem.
   */
  public Object getPrimaryKey()
  { return mItem.getRepositoryId(); }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Compares the underlying items with RJSupport.isSameInstance, whereas equals below uses the
    // item's own equals. A bean-form object is never identical or equal to this wrapper.
    if (obj instanceof _BaseCustomizationDataSelection_ReposImpl)
      return RJSupport.isSameInstance(mItem, ((_BaseCustomizationDataSelection_ReposImpl)obj).mItem);
    return false;
  }

  public boolean equals(Object obj)
  {
    if (obj instanceof _BaseCustomizationDataSelection_ReposImpl)
      return mItem.equals(((_BaseCustomizationDataSelection_ReposImpl)obj).mItem);
    return false;
  }

  /**
   * Consistent with equals, which also defers to mItem.
   */
  public int hashCode()
  { return mItem.hashCode(); }

  public void remove()
    throws EJBException
  {
    // Removal acts on the mutable item, so that item is fetched first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_BaseCustomizationDataSelectionHome_ReposImpl.sRepository, mMutableItem,
                             "baseCustomizationDataSelection", "atg.searchadmin.repository.beans.BaseCustomizationDataSelection");
  }
  

  
}
