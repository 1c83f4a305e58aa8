/*
 * Wraps one syncStepStatus repository item as a local EJB object. Getters read from the wrapped
 * item through RJSupport, and writes go to a mutable item that prepareInstanceForWrite obtains
 * once from the home's shared sRepository. Every setter, writeInstance and remove calls
 * prepareInstanceForWrite before touching mMutableItem. Enumerated properties are stored as their
 * mValue and turned back into enum instances through each enum type's sInstanceByValue table.
 * Item-valued properties are wrapped through the matching home's sFactory. Equality and hashing
 * delegate to the wrapped item.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.sql.Timestamp;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _SyncStepStatus_ReposImpl extends _SyncStepStatus_Impl implements RepositoryItemWrapper, RJRepositoryObject {
  private static final long serialVersionUID = 1L;
  /**
   * Every getter reads this item rather than mMutableItem; when the two-argument constructor
   * receives a new, already mutable item, both fields refer to the same object.
   */
  RepositoryItem mItem;
  /**
   * Stays null until the first write is prepared, so _isMutable reports whether any setter,
   * writeInstance or remove has run.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance and reset to false afterwards, so only the first
   * writeInstance call passes true.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /**
   * A new item that is already mutable is reused as the write target, so later calls to
   * prepareInstanceForWrite skip the repository lookup.
   */
  _SyncStepStatus_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = ((MutableRepositoryItem)mItem);
  }

  /**
   * Leaves mMutableItem null and mNewlyCreated false, so the first write must go through
   * RJSupport.prepareInstanceForWrite.
   */
  _SyncStepStatus_ReposImpl(RepositoryItem pItem) {
    mItem = pItem;
  }

  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }

  public RepositoryItem _getRepositoryItem()
  {
    return mItem;
  }

  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem, propertyName);
  }

  public void setPropertyValue(String propertyName, Object value) throws EJBException {
    prepareInstanceForWrite();
    // Unlike the typed setters, this passes null where they pass the bean class name.
    RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
  }

  public BaseSyncStepBaseType getBaseType()
    throws EJBException
  {
    // The raw stored value is looked up in BaseSyncStepBaseType.sInstanceByValue; the class,
    // property and bean names are passed along to RJSupport with it.
    return (BaseSyncStepBaseType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "baseType"), BaseSyncStepBaseType.sInstanceByValue, "atg.searchadmin.repository.beans.BaseSyncStepBaseType", "baseType", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public void setBaseType(BaseSyncStepBaseType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    // A null enum is stored as null, and any other value as its mValue, which matches the lookup
    // key used by getBaseType.
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "baseType", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public Timestamp getEndTime()
    throws EJBException
  {
    return (Timestamp) RJSupport.getPropertyValue(mItem, "endTime");
  }

  public void setEndTime(Timestamp value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "endTime", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public int getErrorCount()
    throws EJBException
  {
    // The stored errorCount object is converted by RJSupport.toInteger into the primitive int this
    // method returns.
    return RJSupport.toInteger("atg.searchadmin.repository.beans.SyncStepStatus", "errorCount", RJSupport.getPropertyValue(mItem, "errorCount"));
  }

  public void setErrorCount(int value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "errorCount", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public Set getErrors()
    throws EJBException
  {
    // Each member item of the errors set is wrapped as a SyncStepStatusError through that home's
    // factory.
    return RJSupport.getRepositoryItemSetPropertyValue(mItem, "errors", _SyncStepStatusErrorHome_ReposImpl.sFactory, SyncStepStatusError.class);
  }

  public void setErrors(Set value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemSetPropertyValue(mMutableItem, value, "errors", "atg.searchadmin.repository.beans.SyncStepStatus", SyncStepStatusError.class);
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
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public Timestamp getStartTime()
    throws EJBException
  {
    return (Timestamp) RJSupport.getPropertyValue(mItem, "startTime");
  }

  public void setStartTime(Timestamp value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "startTime", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public SyncStepStatusStatus getStatus()
    throws EJBException
  {
    return (SyncStepStatusStatus) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "status"), SyncStepStatusStatus.sInstanceByValue, "atg.searchadmin.repository.beans.SyncStepStatusStatus", "status", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public void setStatus(SyncStepStatusStatus value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value == null ? null : value.mValue), "status", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public SyncStepOption getStepOption()
    throws EJBException
  {
    // The referenced item is wrapped as a SyncStepOption by
    // _SyncStepOptionHome_ReposImpl.sFactory.
    return (SyncStepOption) RJSupport.getRepositoryItemPropertyValue(mItem, "stepOption", _SyncStepOptionHome_ReposImpl.sFactory);
  }

  public void setStepOption(SyncStepOption value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "stepOption", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public SyncStepDefinition getSyncStepDefinition()
    throws EJBException
  {
    return (SyncStepDefinition) RJSupport.getRepositoryItemPropertyValue(mItem, "syncStepDefinition", _SyncStepDefinitionHome_ReposImpl.sFactory);
  }

  public void setSyncStepDefinition(SyncStepDefinition value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "syncStepDefinition", "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public SyncStepType getSyncStepType()
    throws EJBException
  {
    return (SyncStepType) RJSupport.getRepositoryItemPropertyValue(mItem, "syncStepType", _SyncStepTypeHome_ReposImpl.sFactory);
  }

  public void setSyncStepType(SyncStepType value)
    throws EJBException
  {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "syncStepType", "atg.searchadmin.repository.beans.SyncStepStatus");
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
    // Persists the mutable item through the home's shared repository, passing the newly-created
    // flag that was current at this point.
    RJSupport.writeInstance(_SyncStepStatusHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SyncStepStatus");
    // Cleared so that every later writeInstance on this wrapper passes false.
    mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    // Only the first call fetches a mutable item; once it is set, later calls keep the same item
    // and do nothing.
    if (mMutableItem == null)
      mMutableItem = RJSupport.prepareInstanceForWrite(_SyncStepStatusHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SyncStepStatus");
  }

  public boolean _isMutable() {
    return mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome() {
    // Returns the repository-backed home, whereas _getBeanHome returns the plain bean home of the
    // same type.
    return SearchAdminRepositoryHomes.reposImpl.mSyncStepStatusHome;
  }

  public EJBLocalHome _getBeanHome() {
    return SearchAdminRepositoryHomes.beanImpl.mSyncStepStatusHome;
  }

  public Object getPrimaryKey() {
    // The primary key is the wrapped item's repository id.
    return mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj) {
    if ((obj instanceof _SyncStepStatus_ReposImpl)) {
      // Uses RJSupport.isSameInstance, while equals uses item equality; an argument of any other
      // class, including a bean implementation, never matches.
      return RJSupport.isSameInstance(mItem, ((_SyncStepStatus_ReposImpl)obj).mItem);
    }
    return false;
  }

  public boolean equals(Object obj) {
    if ((obj instanceof _SyncStepStatus_ReposImpl)) {
      return mItem.equals(((_SyncStepStatus_ReposImpl)obj).mItem);
    }
    return false;
  }

  public int hashCode() {
    return mItem.hashCode();
  }

  public void remove()
    throws EJBException
  {
    prepareInstanceForWrite();
    // Removal goes through the mutable item, so it is prepared first, just as for a setter.
    RJSupport.removeInstance(_SyncStepStatusHome_ReposImpl.sRepository, mMutableItem, "syncStepStatus", "atg.searchadmin.repository.beans.SyncStepStatus");
  }
}
