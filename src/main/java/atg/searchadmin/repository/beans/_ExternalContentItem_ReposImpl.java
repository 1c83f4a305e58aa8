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
 * Adapter over one RepositoryItem. Reads go to mItem, and writes go to mMutableItem, which is
 * obtained lazily on the first write.
 */
public class _ExternalContentItem_ReposImpl extends _ExternalContentItem_Impl
  implements RepositoryItemWrapper, RJRepositoryObject {

  private static final long serialVersionUID = 1;

  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  //-----------------------------
  /**
   * Package-private constructor to make sure instances of this class are
   * created only by the associated home interface.
   **/
  _ExternalContentItem_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    // Only a newly created item that is already mutable is written through directly. Otherwise
    // mMutableItem stays null until prepareInstanceForWrite fills it.
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem)) {
      mMutableItem = (MutableRepositoryItem) mItem;
    }
  }

  /**
   * True until the first writeInstance completes. If that write throws, it stays true.
   */
  boolean mNewlyCreated;

  RepositoryItem mItem;
  /**
   * Null until write preparation. _isMutable reports whether this has been set.
   */
  MutableRepositoryItem mMutableItem;

  /**
   * Defines a constructor for repository items that represent searchadmin
   * items.  Sets the mItem field to the given value and makes sure
   * nothing else is set.
   **/
  _ExternalContentItem_ReposImpl(RepositoryItem pItem) {
    // This constructor leaves mNewlyCreated false and mMutableItem null, so the first write always
    // goes through prepareInstanceForWrite.
    mItem = pItem;
  }

  /**
   * Overrides Object.toString to append the underlying repository item
   * to the default string.
   **/
  public String toString() {

    // get name of this class from super.toString()
    StringBuffer sb = new StringBuffer(super.toString());

    // append "item=<item.toString>" to the buffer
    sb.append("[item=");
    // If mItem is null, StringBuffer appends the text "null" instead of throwing.
    sb.append(mItem);
    sb.append(']');

    return sb.toString();
  }

  /**
   * Implementation of the atg.repository.tojava.runtime.RJRepositoryObject
   * method to return the underlying repository item.
   **/
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  /**
   * Implementation of the atg.repository.tojava.runtime.RJRepositoryObject
   * method to return the property value for the given property.
   * 
   * @param propertyName the name of the property for which to retrieve the value
   * @return the property value
   */
  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  /**
   * Implementation of the atg.repository.tojava.runtime.RJRepositoryObject
   * method to set the given property name to the given value on the
   * mutable repository item.
   * 
   * @param propertyName name of the property to set
   * @param value value of the property to set
   * @throws EJBException if there is a problem setting the property
   */
  public void setPropertyValue(String propertyName, Object value)
      throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  /**
   * Returns the value of the contentSourceAdapter property from the property view.
   **/
  public ContentSourceAdapter getContentSourceAdapter() throws EJBException {
    // The referenced item is wrapped with the ContentSourceAdapter home's factory, so callers get
    // an adapter rather than a raw RepositoryItem.
    return (ContentSourceAdapter) RJSupport.getRepositoryItemPropertyValue(mItem, "contentSourceAdapter", _ContentSourceAdapterHome_ReposImpl.sFactory);
  }

  /**
   * Sets the value of the contentSourceAdapter property in the property view.
   * 
   * @param value the new contentSourceAdapter value
   **/
  public void setContentSourceAdapter(ContentSourceAdapter value) throws EJBException {
    // This must run before the set, because mMutableItem may still be null.
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "contentSourceAdapter", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

  /**
   * Returns the value of the generationNumber property from the property view.
   **/
  public String getGenerationNumber() throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "generationNumber");
  }

  /**
   * Sets the value of the generationNumber property in the property view.
   * 
   * @param value the new generationNumber value
   **/
  public void setGenerationNumber(String value) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "generationNumber", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

  /**
   * Returns the value of the id property from the property view.
   **/
  public String getId() throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "id");
  }

  /**
   * Sets the value of the id property in the property view.
   * 
   * @param value the new id value
   **/
  public void setId(String value) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

  /**
   * Returns the value of the name property from the property view.
   **/
  public String getName() throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "name");
  }

  /**
   * Sets the value of the name property in the property view.
   * 
   * @param value the new name value
   **/
  public void setName(String value) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "name", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

  /**
   * Returns the value of the namehash property from the property view.
   **/
  public String getNamehash() throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "namehash");
  }

  /**
   * Sets the value of the namehash property in the property view.
   * 
   * @param value the new namehash value
   **/
  public void setNamehash(String value) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "namehash", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

  /**
   * Returns the value of the timestamp property from the property view.
   **/
  public String getTimestamp() throws EJBException {
    return (String) RJSupport.getPropertyValue(mItem, "timestamp");
  }

  /**
   * Sets the value of the timestamp property in the property view.
   * 
   * @param value the new timestamp value
   **/
  public void setTimestamp(String value) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "timestamp", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

  public boolean isRemoved() throws EJBException {
    return RJSupport.isRemoved(mItem);
  }

  public void writeInstance() throws EJBException {
    // Prepared first so mMutableItem is non-null. mNewlyCreated tells the write whether the item
    // still has to be added to the repository.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_ExternalContentItemHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.ExternalContentItem");
    // Only do this the first time. This prevents us from
    // re-adding the item to the repository if writeInstance
    // is called multiple times.
    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite() throws EJBException {
    // The mutable item is fetched once and reused by every later setter, writeInstance and remove.
    if (mMutableItem == null) {
      mMutableItem = RJSupport.prepareInstanceForWrite(_ExternalContentItemHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.ExternalContentItem");
    }
  }

  public boolean _isMutable() {
    // False for an adapter built over an existing item until its first write preparation.
    return mMutableItem != null;
  }

  // -------------------------------------
  /**
   * Returns the local home for the ExternalContentItem repository bean.
   **/
  public EJBLocalHome getEJBLocalHome() {
    return SearchAdminRepositoryHomes.reposImpl.mExternalContentItemHome;
  }

  /**
   * Returns the local home for beans represented by this repository object.
   **/
  public EJBLocalHome _getBeanHome() {
    return SearchAdminRepositoryHomes.beanImpl.mExternalContentItemHome;
  }

  // -------------------------------------
  /**
   * Returns the repository id for this adapter's repository item.
   **/
  public Object getPrimaryKey() {
    // The primary key is the underlying item's repository id.
    return mItem.getRepositoryId();
  }

  /**
   * Returns true if the argument's underlying repository item
   * is identical to this one.
   **/
  public boolean isIdentical(EJBLocalObject obj) {
    // Identity compares the underlying items, so two adapters over the same item are identical.
    // Objects of any other type never are.
    if (obj instanceof _ExternalContentItem_ReposImpl)
      return RJSupport.isSameInstance(mItem, ((_ExternalContentItem_ReposImpl)obj).mItem);
    else
      return false;
  }

  // -------------------------------------
  /**
   * Overrides Object.equals to return true if the 
   * argument represents the same repository item.
   **/
  public boolean equals(Object obj) {
    // equals and hashCode both delegate to mItem, which keeps them consistent. Two adapters over
    // the same item are equal.
    if (obj instanceof _ExternalContentItem_ReposImpl) {
      return mItem.equals(((_ExternalContentItem_ReposImpl)obj).mItem);
    }
    return false;
  }

  /**
   * Overrides Object.hashCode to call the repository item's hashCode.
   **/
  public int hashCode() {
    return mItem.hashCode();
  }
  // -------------------------------------
  /**
   * Removes the underlying repository item.
   **/
  public void remove() throws EJBException {
    // Removal needs the mutable item, so preparation runs first.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_ExternalContentItemHome_ReposImpl.sRepository, mMutableItem, "externalContentItem", "atg.searchadmin.repository.beans.ExternalContentItem");
  }

}
