/*
 * Wraps one repository item of the sync task definition type as a SyncTaskDefinition, reading each
 * property straight from the wrapped item through RJSupport. Every setter first calls
 * prepareInstanceForWrite, which obtains a mutable copy of the item once and then reuses it. All
 * writes go to that mutable item. writeInstance persists it through the repository held by
 * _SyncTaskDefinitionHome_ReposImpl and then clears the newly-created flag. Identity, equality and
 * hashing all follow the wrapped item, so two wrappers over the same item compare equal.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _SyncTaskDefinition_ReposImpl extends _SyncTaskDefinition_Impl implements RepositoryItemWrapper, RJRepositoryObject { 
	
	private static final long serialVersionUID = 1L;
  /**
   * Item that every getter reads from; the constructors set it and nothing here reassigns it.
   */
  RepositoryItem mItem;
  /**
   * Write target for all setters. It stays null until prepareInstanceForWrite fills it, unless the
   * first constructor could reuse mItem directly.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance so the write can treat the item as new; writeInstance resets
   * it to false after the first successful call.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated() {
    return mNewlyCreated;
  }

  /**
   * A newly created item that is already mutable becomes the write target at once, so
   * prepareInstanceForWrite later skips its repository call. An existing item, or one that is not
   * mutable, waits for prepareInstanceForWrite.
   */
  _SyncTaskDefinition_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;
    if (mNewlyCreated && mItem instanceof MutableRepositoryItem)
      mMutableItem = (MutableRepositoryItem) mItem;
  }

  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first setter or write goes through
   * prepareInstanceForWrite to get a mutable item.
   */
  _SyncTaskDefinition_ReposImpl(RepositoryItem pItem) {
    mItem = pItem;
  }

  public String toString() {
    return super.toString() + "[item=" + mItem + "]";
  }
 
  
  public RepositoryItem _getRepositoryItem() {
    return mItem;
  }

  public Object getPropertyValue(String propertyName) {
    return RJSupport.getPropertyValue(mItem,propertyName);
  }

  /**
   * Unlike the typed setters, this passes null instead of the bean class name to RJSupport.
   */
  public void setPropertyValue(String propertyName, Object value) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,value,propertyName,null);
  }

  /**
   * The baseSyncTask property holds another repository item; _BaseSyncTaskHome_ReposImpl.sFactory
   * wraps it so callers get a BaseSyncTask, not a raw item.
   */
  public BaseSyncTask getBaseSyncTask() throws EJBException { 
    return (BaseSyncTask) 
           RJSupport.getRepositoryItemPropertyValue(mItem,"baseSyncTask",_BaseSyncTaskHome_ReposImpl.sFactory);
  }  

  public void setBaseSyncTask(BaseSyncTask value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(mMutableItem,value,"baseSyncTask","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
  public String getCaDeploymentTarget() throws EJBException { 
    return (String) 
           RJSupport.getPropertyValue(mItem,"caDeploymentTarget");
  }  

  public void setCaDeploymentTarget(String value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"caDeploymentTarget","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
  public String getCaDeploymentType() throws EJBException { 
    return (String) 
           RJSupport.getPropertyValue(mItem,"caDeploymentType");
  }  

  public void setCaDeploymentType(String value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"caDeploymentType","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
  public String getDescription() throws EJBException { 
    return (String) 
           RJSupport.getPropertyValue(mItem,"description");
  }  

  public void setDescription(String value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"description","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
  /**
   * The raw property value is converted by RJSupport.toBoolean; getHasEnabled below shows whether
   * any value is stored at all.
   */
  public boolean isEnabled() throws EJBException { 
    return RJSupport.toBoolean("atg.searchadmin.repository.beans.SyncTaskDefinition","enabled",RJSupport.getPropertyValue(mItem,"enabled"));
  }  

  public boolean getHasEnabled() throws EJBException { 
    // Distinguishes an unset enabled property (null) from a stored false, which isEnabled alone
    // cannot show.
    return RJSupport.getPropertyValue(mItem,"enabled") != null;
  }  

  public void setEnabled(boolean value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"enabled","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
   /**
    * Only false has an effect: it stores null in enabled, so getHasEnabled then returns false.
    * Passing true changes nothing.
    */
   public void setHasEnabled(boolean value) throws EJBException { 
    if (!value) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(mMutableItem,null,"enabled","atg.searchadmin.repository.beans.SyncTaskDefinition");
    }
  }
  public String getId() throws EJBException { 
    return (String) 
           RJSupport.getPropertyValue(mItem,"id");
  }  

  public void setId(String value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"id","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
  public Timestamp getLastModified() throws EJBException { 
    return (Timestamp) 
           RJSupport.getPropertyValue(mItem,"lastModified");
  }  

  public void setLastModified(Timestamp value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"lastModified","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  
  public String getSchedule() throws EJBException { 
    return (String) 
           RJSupport.getPropertyValue(mItem,"schedule");
  }  

  public void setSchedule(String value) throws EJBException { 
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(mMutableItem,RJSupport.toObject(value),"schedule","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }  

  public boolean isRemoved() throws EJBException {
    return RJSupport.isRemoved(mItem);
  }
  
  public void writeInstance() throws EJBException {
    // Needed because an item loaded through the one-argument constructor has no mutable copy until
    // now.
    prepareInstanceForWrite();
    RJSupport.writeInstance(_SyncTaskDefinitionHome_ReposImpl.sRepository,mMutableItem,mNewlyCreated,"atg.searchadmin.repository.beans.SyncTaskDefinition");
    // Later calls then pass false, so a second writeInstance on the same wrapper is not treated as
    // a new item.
    mNewlyCreated = false;
  }
  public void prepareInstanceForWrite() throws EJBException {
    // The guard makes this idempotent: once a mutable item exists, repeated setters reuse it
    // instead of asking the repository again.
    if (mMutableItem == null)
      mMutableItem = (MutableRepositoryItem) (RepositoryItem)
                     RJSupport.prepareInstanceForWrite(_SyncTaskDefinitionHome_ReposImpl.sRepository,mItem,mMutableItem,"atg.searchadmin.repository.beans.SyncTaskDefinition");
  }
  
  /**
   * True once a write target exists, either from the constructor or after prepareInstanceForWrite.
   */
  public boolean _isMutable() {
    return mMutableItem != null;
  }  
  
  /**
   * Returns the repository-backed home, whereas _getBeanHome returns the plain-bean home for the
   * same type.
   */
  public EJBLocalHome getEJBLocalHome() {
    return SearchAdminRepositoryHomes.reposImpl.mSyncTaskDefinitionHome;
  }

  public EJBLocalHome _getBeanHome() {
    return SearchAdminRepositoryHomes.beanImpl.mSyncTaskDefinitionHome;  
  }

  /**
   * The repository id of the wrapped item serves as the EJB primary key.
   */
  public Object getPrimaryKey() {
    return mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj) {
    // A wrapper of any other class is never identical. Otherwise RJSupport.isSameInstance compares
    // the two wrapped items.
    if (obj instanceof _SyncTaskDefinition_ReposImpl)
      return RJSupport.isSameInstance(mItem,((_SyncTaskDefinition_ReposImpl) obj).mItem);
    else
    return false;
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof _SyncTaskDefinition_ReposImpl)
      return mItem.equals(((_SyncTaskDefinition_ReposImpl) obj).mItem);
    else
      return false;
  }

  /**
   * Kept consistent with equals, since both delegate to the wrapped item.
   */
  public int hashCode() {
    return mItem.hashCode();
  }
  
    
  public void remove() throws EJBException {
    prepareInstanceForWrite();
    // Deletion goes through the mutable item, using the item type name and the bean interface
    // name.
    RJSupport.removeInstance(_SyncTaskDefinitionHome_ReposImpl.sRepository,mMutableItem,"syncTaskDefinition","atg.searchadmin.repository.beans.SyncTaskDefinition");
  }

  
}
