/*
 * Exposes one repository item of the content source set customization data selection type as a
 * typed object. Getters read straight from the wrapped item, turning linked items into wrapper
 * objects through the matching home's factory and turning the stored selection type into an
 * enumeration instance. Setters first call prepareInstanceForWrite, which fetches a mutable copy
 * the first time and keeps it beside the read item, and they write only to that copy.
 * writeInstance then saves the copy through the repository held statically by the matching home,
 * so that home must already be built.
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

public class _ContentSourceSetCustomizationDataSelection_ReposImpl extends _ContentSourceSetCustomizationDataSelection_Impl
    implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  /**
   * True from construction with a new item until the first writeInstance call clears it.
   */
  public boolean isNewlyCreated() {
      return mNewlyCreated;
  }

  _ContentSourceSetCustomizationDataSelection_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)      {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;

    // A new item that is already mutable serves as its own write copy, so prepareInstanceForWrite
    // leaves it alone; otherwise mMutableItem stays null until the first write.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem)mItem;
  }

  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first write must obtain a mutable
   * copy through prepareInstanceForWrite.
   */
  _ContentSourceSetCustomizationDataSelection_ReposImpl(RepositoryItem pItem)
  {
    mItem = pItem;
  }

  public String toString()
  {
    return super.toString() + "[item="+mItem+"]";
  }

  public RepositoryItem _getRepositoryItem()
  {
    return this.mItem;
  }

  /**
   * Read side: every getter, equals, hashCode and getPrimaryKey go through this item.
   */
  RepositoryItem mItem;

  /**
   * Write side: null until a write is prepared; every setter, writeInstance and remove use it.
   */
  MutableRepositoryItem mMutableItem;

  boolean mNewlyCreated;

  public Object getPropertyValue(String propertyName)
  {
    return RJSupport.getPropertyValue(this.mItem, propertyName);
  }

  public void setPropertyValue(String propertyName, Object value)
    throws EJBException
  {
    // Prepares mMutableItem first, then writes to it with no bean class name.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(this.mMutableItem, value, propertyName, null);
  }
  public ContentSource getContentSource() throws EJBException {
    // Fetches the linked item and wraps it with the content source home's factory, so the caller
    // gets a wrapper object rather than a raw item.
    return (ContentSource)RJSupport.getRepositoryItemPropertyValue(this.mItem, "contentSource", _ContentSourceHome_ReposImpl.sFactory);
  }

  public void setContentSource(ContentSource value)
    throws EJBException {
    prepareInstanceForWrite();

    // The last argument names the bean interface and is passed with each write to the support
    // layer.
    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, value, "contentSource", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public ContentSourceAdapter getContentSourceAdapter() throws EJBException {
    return (ContentSourceAdapter)RJSupport.getRepositoryItemPropertyValue(this.mItem, "contentSourceAdapter", _ContentSourceAdapterHome_ReposImpl.sFactory);
  }

  public void setContentSourceAdapter(ContentSourceAdapter value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, value, "contentSourceAdapter", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public String getCustomizationDataType() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "customizationDataType");
  }

  public void setCustomizationDataType(String value)
    throws EJBException {
    prepareInstanceForWrite();

    // The string goes through toObject before it is stored, as with the other plain properties.
    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "customizationDataType", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public ExtraConfig getExtraConfig() throws EJBException {
    return (ExtraConfig)RJSupport.getRepositoryItemPropertyValue(this.mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory);
  }

  public void setExtraConfig(ExtraConfig value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, value, "extraConfig", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public String getId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "id");
  }

  public void setId(String value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public List getMembers() throws EJBException {
    // The raw property value is cast to List, with no conversion of its elements.
    return (List)RJSupport.getPropertyValue(mItem, "members");
  }

  public void setMembers(List value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "members", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public BaseCustomizationDataSelectionSelectionType getSelectionType() throws EJBException {
    // Maps the stored value to an enumeration instance through the table keyed by value; the
    // class, property and bean names are passed along with it.
    return (BaseCustomizationDataSelectionSelectionType)RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(this.mItem, "selectionType"), BaseCustomizationDataSelectionSelectionType.sInstanceByValue, "atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType", "selectionType", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");
  }

  public String getSharedId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "sharedId");
  }

  public void setSharedId(String value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "sharedId", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

  }

  public boolean isRemoved()
    throws EJBException
  {
    return RJSupport.isRemoved(this.mItem);
  }

  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();

    // The newly created flag is passed to the save and then cleared, so each later call passes
    // false.
    RJSupport.writeInstance(_ContentSourceSetCustomizationDataSelectionHome_ReposImpl.sRepository, this.mMutableItem, this.mNewlyCreated, "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");

    this.mNewlyCreated = false;
  }

  public void prepareInstanceForWrite() throws EJBException {
    // Only the first write fetches a mutable copy, and mMutableItem is always null when it is
    // passed here; later calls reuse the copy.
    if (this.mMutableItem == null)
      this.mMutableItem = RJSupport.prepareInstanceForWrite(_ContentSourceSetCustomizationDataSelectionHome_ReposImpl.sRepository, this.mItem, this.mMutableItem, "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");
  }

  public boolean _isMutable()
  {
    // True once a write has been prepared, or when the constructor took a new mutable item.
    return this.mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mContentSourceSetCustomizationDataSelectionHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    // Returns the home of the in-memory bean form of this type, whereas getEJBLocalHome returns
    // the repository-backed one.
    return SearchAdminRepositoryHomes.beanImpl.mContentSourceSetCustomizationDataSelectionHome;
  }

  public Object getPrimaryKey()
  {
    // The primary key is the repository id of the wrapped item.
    return this.mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    // Only another wrapper of this same class can match; the support layer then compares the two
    // wrapped items.
    if ((obj instanceof _ContentSourceSetCustomizationDataSelection_ReposImpl))
    {
      return RJSupport.isSameInstance(this.mItem, ((_ContentSourceSetCustomizationDataSelection_ReposImpl)obj).mItem);
    }
    return false;
  }

  public boolean equals(Object obj)
  {
    if ((obj instanceof _ContentSourceSetCustomizationDataSelection_ReposImpl))
    {
      // equals and hashCode both delegate to the wrapped item, so they stay consistent with each
      // other.
      return this.mItem.equals(((_ContentSourceSetCustomizationDataSelection_ReposImpl)obj).mItem);
    }
    return false;
  }

  public int hashCode()
  {
    return this.mItem.hashCode();
  }

  public void remove() throws EJBException {
    prepareInstanceForWrite();

    // Deletes through the mutable copy, passing the item descriptor name together with the bean
    // interface name.
    RJSupport.removeInstance(_ContentSourceSetCustomizationDataSelectionHome_ReposImpl.sRepository, this.mMutableItem, "contentSourceSetCustomizationDataSelection", "atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection");
  }
}
