/*
 * Wraps a RepositoryItem as a SyncTaskType. Getters read properties from mItem through RJSupport.
 * Every setter, writeInstance and remove first call prepareInstanceForWrite so that mMutableItem
 * exists, then write through it. writeInstance stores the mutable item in the repository held by
 * _SyncTaskTypeHome_ReposImpl and clears the newly-created flag. Primary key, identity, equality
 * and hashing all come from mItem.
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

public class _SyncTaskType_ReposImpl extends _SyncTaskType_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  /**
   * The item that reads go through; it is also the source of the primary key and the basis of
   * equals and hashCode.
   */
  RepositoryItem mItem;
  /**
   * Writable form of the item; null until prepareInstanceForWrite fills it, unless the constructor
   * can take it straight from a newly created mutable item.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance so the first write is handled as a new item; reset to false
   * after each write.
   */
  boolean mNewlyCreated;

  @Override
  public boolean isNewlyCreated()
  {
    return mNewlyCreated;
  }

  _SyncTaskType_ReposImpl(RepositoryItem pItem, boolean pIsNewlyCreated)
  {
    this.mItem = pItem;
    this.mNewlyCreated = pIsNewlyCreated;
    // A newly created item that is already mutable serves as its own write target, so
    // prepareInstanceForWrite will not replace it.
    if ((this.mNewlyCreated) && ((this.mItem instanceof MutableRepositoryItem)))
      this.mMutableItem = (MutableRepositoryItem)this.mItem;
  }

  /**
   * Used for existing items: mNewlyCreated stays false and mMutableItem stays null until the first
   * write.
   */
  _SyncTaskType_ReposImpl(RepositoryItem pItem) {
    this.mItem = pItem;
  }

  @Override
  public String toString() {
    return super.toString() + "[item=" + this.mItem + "]";
  }

  @Override
  public RepositoryItem _getRepositoryItem() {
    return this.mItem;
  }

  @Override
  public Object getPropertyValue(String pPropertyName) {
    return RJSupport.getPropertyValue(this.mItem, pPropertyName); } 
  /**
   * Prepares a mutable item first, as the typed setters do, and then writes through mMutableItem.
   */
  public void setPropertyValue(String pPropertyName, Object pPropertyValue) throws EJBException { prepareInstanceForWrite(); RJSupport.setPropertyValue(this.mMutableItem, pPropertyValue, pPropertyName, null); }


  @Override
  public SyncTaskTypeEnum getEnum() throws EJBException
  {
    Object obj = RJSupport.getPropertyValue(this.mItem, "enum");
    // The raw stored value is mapped back to a SyncTaskTypeEnum through the value table
    // SyncTaskTypeEnum.sInstanceByValue.
    return 
      (SyncTaskTypeEnum)RJSupport.getEnumerationByValue(obj, SyncTaskTypeEnum.sInstanceByValue, "atg.searchadmin.repository.beans.SyncTaskTypeEnum", "enum", "atg.searchadmin.repository.beans.SyncTaskType");
  }

  @Override
  public void setEnum(SyncTaskTypeEnum pEnum) throws EJBException {
    prepareInstanceForWrite();
    // Stores the enum's mValue rather than the enum object; a null enum stores null.
    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(pEnum == null ? null : pEnum.mValue), "enum", "atg.searchadmin.repository.beans.SyncTaskType");
  }


  @Override
  public String getId()
    throws EJBException
  {
    Object obj = RJSupport.getPropertyValue(this.mItem, "id");
    String ret = (String)obj;
    return ret;
  }

  @Override
  public void setId(String pId) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(pId), "id", "atg.searchadmin.repository.beans.SyncTaskType");
  }


  @Override
  public String getName()
    throws EJBException
  {
    Object obj = RJSupport.getPropertyValue(this.mItem, "name");
    String ret = (String)obj;
    return ret;
  }

  @Override
  public void setName(String pName) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(pName), "name", "atg.searchadmin.repository.beans.SyncTaskType");
  }


  @Override
  public List getSyncSteps()
    throws EJBException
  {
    // Passes the SyncStepType home factory and interface class along with the property name,
    // rather than reading the raw list value.
    Object ids = RJSupport.getRepositoryItemListPropertyValue(this.mItem, "syncSteps", _SyncStepTypeHome_ReposImpl.sFactory, SyncStepType.class);
    List ret = (List)ids;
    return ret;
  }

  @Override
  public void setSyncSteps(List pSyncSteps) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemListPropertyValue(this.mMutableItem, pSyncSteps, "syncSteps", "atg.searchadmin.repository.beans.SyncTaskType", SyncStepType.class);
  }


  @Override
  public boolean isRemoved()
    throws EJBException
  {
    // Unlike the base class default of false, this asks RJSupport about the wrapped item.
    return RJSupport.isRemoved(this.mItem);
  }

  @Override
  public void writeInstance() throws EJBException {
    prepareInstanceForWrite();
    RJSupport.writeInstance(_SyncTaskTypeHome_ReposImpl.sRepository, this.mMutableItem, this.mNewlyCreated, "atg.searchadmin.repository.beans.SyncTaskType");
    // Later writes on this wrapper are then treated as updates of an existing item.
    this.mNewlyCreated = false;
  }

  @Override
  public void prepareInstanceForWrite()
    throws EJBException
  {
    // Only the first call fetches a mutable item; after that the same mMutableItem is reused by
    // every later setter.
    if (this.mMutableItem == null)
      this.mMutableItem = 
        RJSupport.prepareInstanceForWrite(_SyncTaskTypeHome_ReposImpl.sRepository, this.mItem, this.mMutableItem, "atg.searchadmin.repository.beans.SyncTaskType");
  }

  @Override
  public boolean _isMutable()
  {
    // True once a write target exists, either from the constructor or from
    // prepareInstanceForWrite.
    return this.mMutableItem != null;
  }

  @Override
  public EJBLocalHome getEJBLocalHome()
  {
    return 
      SearchAdminRepositoryHomes.reposImpl.
      mSyncTaskTypeHome;
  }

  @Override
  public EJBLocalHome _getBeanHome() { return 
      SearchAdminRepositoryHomes.beanImpl.
      mSyncTaskTypeHome; }

  @Override
  public Object getPrimaryKey()
  {
    return this.mItem.getRepositoryId();
  }

  @Override
  public boolean isIdentical(EJBLocalObject pOther)
  {
    // Only another repository wrapper can be identical; a bean object or any other EJBLocalObject
    // gives false.
    if ((pOther instanceof _SyncTaskType_ReposImpl)) {
      return RJSupport.isSameInstance(this.mItem, ((_SyncTaskType_ReposImpl)pOther).mItem);
    }
    return false;
  }

  @Override
  public boolean equals(Object pOther)
  {
    // Two wrappers are equal when their read items are equal, whatever their mutable state or
    // newly-created flag.
    if ((pOther instanceof _SyncTaskType_ReposImpl))
      return this.mItem.equals(((_SyncTaskType_ReposImpl)pOther).mItem);
    return false;
  }

  @Override
  public int hashCode()
  {
    // Hashes the same field that equals compares, keeping the two consistent.
    return this.mItem.hashCode();
  }

  @Override
  public void remove()
    throws EJBException
  {
    // Removal needs the mutable item, so it is prepared first, even for a wrapper that was only
    // read.
    prepareInstanceForWrite();
    RJSupport.removeInstance(_SyncTaskTypeHome_ReposImpl.sRepository, this.mMutableItem, "syncTaskType", "atg.searchadmin.repository.beans.SyncTaskType");
  }
}
