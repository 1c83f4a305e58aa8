/*
 * Wraps a repository item of the SyncTask type as a local EJB-style object, turning each typed
 * getter and setter into a read or write of a named property through RJSupport. Reads go against
 * the item held in mItem. Every write first calls prepareInstanceForWrite, which obtains a mutable
 * item once and caches it in mMutableItem for all later writes. Properties that refer to other
 * items are turned into wrapper beans through the factories of the matching home classes, and the
 * enumeration property is mapped through a value table. writeInstance saves the mutable item to
 * the repository of the SyncTask home and then clears the newly created flag, so later calls pass
 * false.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.search.routing.beans._LogicalPartitionHome_ReposImpl;
import atg.repository.search.routing.beans._SearchEnvironmentHome_ReposImpl;
import atg.repository.search.routing.beans._SearchIndexHome_ReposImpl;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/**
 * Adds item-backed storage to the inherited implementation; identity, equality and hashing all
 * delegate to the wrapped item.
 */
public class _SyncTask_ReposImpl extends _SyncTask_Impl implements RepositoryItemWrapper, RJRepositoryObject {
	  private static final long serialVersionUID = 1L;
	  
	  /**
	   * Item that every getter reads; it is set only by a constructor and is never reassigned in
	   * this class.
	   */
	  RepositoryItem          mItem;
	  /**
	   * Writable view of the item, which _isMutable reports. It stays null until
	   * prepareInstanceForWrite fills it, unless the constructor can reuse a new item that is
	   * already mutable.
	   */
	  MutableRepositoryItem   mMutableItem;
	  /**
	   * Flag passed to RJSupport.writeInstance; writeInstance clears it after the call returns.
	   */
	  boolean                 mNewlyCreated;


	  /**
	   * Stays true from a construction with pNewlyCreated set until the first writeInstance that
	   * does not throw.
	   */
	  public boolean isNewlyCreated() {
	    return mNewlyCreated;
	  }

	  /**
	   * The item becomes the write target at once only when it is both new and already mutable. A
	   * mutable item passed with pNewlyCreated false is still prepared lazily on its first write.
	   */
	  _SyncTask_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
	    mItem = pItem;
	    mNewlyCreated = pNewlyCreated;
	    if ((mNewlyCreated) && (mItem instanceof MutableRepositoryItem))
	      mMutableItem = ((MutableRepositoryItem)mItem);
	  }

	  /**
	   * Used for existing items: mMutableItem stays null and mNewlyCreated stays false, so the
	   * first setter triggers preparation.
	   */
	  _SyncTask_ReposImpl(RepositoryItem pItem)
	  {
	    mItem = pItem;
	  }

	  public String toString() {
	    return super.toString() + "[item=" + mItem + "]";
	  }

	  public RepositoryItem _getRepositoryItem() {
	    return mItem;
	  }

	  /**
	   * Gets an arbitrary property value from the wrapped repository item.
	   *
	   * @param pPropertyName name of property to get
	   */
	  
	  public Object getPropertyValue(String pPropertyName) {
	    return RJSupport.getPropertyValue(mItem,pPropertyName);
	  }
	  
	  /**
	   * Sets an arbitrary property value on the wrapped repository item.
	   *
	   * @param pPropertyName name of property to set
	   * @param pValue value to set it to
	   */
	  
	  public void setPropertyValue(String pPropertyName,Object pValue) throws EJBException {
	    // Each setter starts with this call, so mMutableItem is non-null before RJSupport writes
	    // to it.
	    prepareInstanceForWrite();
	    // Passes null as the last argument, where the typed setters pass the SyncTask type name.
	    RJSupport.setPropertyValue(mMutableItem,pValue,pPropertyName,null);
	  }
	  

	  
	  public Map getAuditData() throws EJBException {
	    // Map values come back wrapped as AuditDataElement beans, built through that home's
	    // factory.
	    return (Map)RJSupport.getRepositoryItemMapPropertyValue(mItem, "auditData", _AuditDataElementHome_ReposImpl.sFactory, AuditDataElement.class);
	  }
	  
	  
	  public void setAuditData( Map pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemMapPropertyValue( mMutableItem, pData, "auditData", "atg.searchadmin.repository.beans.SyncTask", AuditDataElement.class);
	  }

	  
	  public String getBaseSyncTaskId() throws EJBException {
	    return (String)RJSupport.getPropertyValue(mItem, "baseSyncTaskId");
	  }

	  public void setBaseSyncTaskId( String pData ) throws EJBException {
	    prepareInstanceForWrite(); 
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pData), "baseSyncTaskId", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  
	  public BaseSyncTaskBaseType getBaseType() throws EJBException {
	    // Looks up the raw stored value in BaseSyncTaskBaseType.sInstanceByValue to return the
	    // matching enumeration instance; the type and property names are passed along to
	    // RJSupport.
	    return (BaseSyncTaskBaseType)RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "baseType"), 
	      BaseSyncTaskBaseType.sInstanceByValue,"atg.searchadmin.repository.beans.BaseSyncTaskBaseType", "baseType", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  
	  public void setBaseType(BaseSyncTaskBaseType pData) throws EJBException {
	    prepareInstanceForWrite(); 
	    // Stores the enumeration's underlying mValue rather than the object itself; a null
	    // argument stores null and so clears the property.
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject((pData == null ? null : pData.mValue)), "baseType", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  
	  public Set getContentSourceSetSelections() throws EJBException {
	    // Each element is wrapped as a ContentSource bean through its home's factory; the other
	    // set-valued properties follow the same pattern of a home factory plus an element class.
	    return (Set)RJSupport.getRepositoryItemSetPropertyValue(mItem, "contentSourceSetSelections", _ContentSourceHome_ReposImpl.sFactory, ContentSource.class);
	  }
	  
	  
	  public void setContentSourceSetSelections( Set pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pData, "contentSourceSetSelections", "atg.searchadmin.repository.beans.SyncTask", ContentSource.class);
	  }

	  
	  public Set getCustomDataSelections() throws EJBException {
	    return (Set)RJSupport.getRepositoryItemSetPropertyValue(mItem, "customDataSelections", _SyncTaskCustomizationDataSelectionHome_ReposImpl.sFactory, SyncTaskCustomizationDataSelection.class);
	  }
	  
	  
	  public void setCustomDataSelections( Set pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pData, "customDataSelections", "atg.searchadmin.repository.beans.SyncTask", SyncTaskCustomizationDataSelection.class);
	  }

	  
	  public Timestamp getEndTime() throws EJBException {
	    return (Timestamp)RJSupport.getPropertyValue(mItem, "endTime");
	  }

	  public void setEndTime( Timestamp pData ) throws EJBException {
	    prepareInstanceForWrite(); 
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pData), "endTime", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  
	  public int getErrorCount() throws EJBException {
	    // Converts the stored value with RJSupport.toInteger. The int result alone cannot show
	    // that the property is unset, so callers check getHasErrorCount for that.
	    return RJSupport.toInteger("atg.searchadmin.repository.beans.SyncTask","errorCount",RJSupport.getPropertyValue(mItem, "errorCount"));
	  }
	  
	  public boolean getHasErrorCount() throws EJBException
	  {
	    // True exactly when the property holds any value, whatever getErrorCount would convert it
	    // to.
	    return RJSupport.getPropertyValue(mItem, "errorCount") != null;
	  }
	  
	  public void setErrorCount(int pValue) throws EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pValue), "errorCount", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  public void setHasErrorCount(boolean pValue)
	    throws EJBException
	  {
	    // Only false has an effect, clearing the property to null. Passing true does nothing,
	    // because a count is stored only through setErrorCount.
	    if (!pValue) {
	      prepareInstanceForWrite();
	      RJSupport.setPropertyValue(mMutableItem, null, "errorCount", "atg.searchadmin.repository.beans.SyncTask"); 
	    }
	  }

	  
	  public ExtraConfig getExtraConfig() throws EJBException {
	    // Single reference: the stored item is wrapped through the ExtraConfig home's factory.
	    return (ExtraConfig)RJSupport.getRepositoryItemPropertyValue(mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory);
	  }
	  
	  
	  public void setExtraConfig( ExtraConfig pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pData, "extraConfig", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  
	  public String getId() throws EJBException {
	    // The id is read as an ordinary property, while getPrimaryKey asks the item for its
	    // repository id directly.
	    return (String)RJSupport.getPropertyValue(mItem, "id");
	  }

	  public void setId( String pData ) throws EJBException {
	    prepareInstanceForWrite(); 
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pData), "id", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  
	  public boolean isIncludeAllContentSources() throws EJBException {
	    // Same pattern as errorCount: the boolean result cannot show an unset value, so
	    // getHasIncludeAllContentSources reports whether one is stored.
	    return RJSupport.toBoolean("atg.searchadmin.repository.beans.SyncTask","includeAllContentSources",RJSupport.getPropertyValue(mItem, "includeAllContentSources"));
	  }
	  
	  public boolean getHasIncludeAllContentSources() throws EJBException
	  {
	    return RJSupport.getPropertyValue(mItem, "includeAllContentSources") != null;
	  }
	  
	  public void setIncludeAllContentSources(boolean pValue) throws EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pValue), "includeAllContentSources", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  public void setHasIncludeAllContentSources(boolean pValue)
	    throws EJBException
	  {
	    // As with errorCount, only false clears the stored value; true leaves it unchanged.
	    if (!pValue) {
	      prepareInstanceForWrite();
	      RJSupport.setPropertyValue(mMutableItem, null, "includeAllContentSources", "atg.searchadmin.repository.beans.SyncTask"); 
	    }
	  }

	  

	  
	  public boolean isIncludeAllCustomData() throws EJBException {
	    return RJSupport.toBoolean("atg.searchadmin.repository.beans.SyncTask","includeAllCustomData",RJSupport.getPropertyValue(mItem, "includeAllCustomData"));
	  }
	  
	  public boolean getHasIncludeAllCustomData() throws EJBException
	  {
	    return RJSupport.getPropertyValue(mItem, "includeAllCustomData") != null;
	  }
	  
	  public void setIncludeAllCustomData(boolean pValue) throws EJBException
	  {
	    prepareInstanceForWrite();
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pValue), "includeAllCustomData", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  public void setHasIncludeAllCustomData(boolean pValue)
	    throws EJBException
	  {
	    // Clears includeAllCustomData only for false, matching the other setHas methods.
	    if (!pValue) {
	      prepareInstanceForWrite();
	      RJSupport.setPropertyValue(mMutableItem, null, "includeAllCustomData", "atg.searchadmin.repository.beans.SyncTask"); 
	    }
	  }
	  

	  
	  public SearchIndex getIndex() throws EJBException {
	    return (SearchIndex)RJSupport.getRepositoryItemPropertyValue(mItem, "index", _SearchIndexHome_ReposImpl.sFactory);
	  }
	  
	  
	  public void setIndex( SearchIndex pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pData, "index", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  
	  public Set getLogicalPartitions() throws EJBException {
	    return (Set)RJSupport.getRepositoryItemSetPropertyValue(mItem, "logicalPartitions", _LogicalPartitionHome_ReposImpl.sFactory, LogicalPartition.class);
	  }
	  
	  
	  public void setLogicalPartitions( Set pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pData, "logicalPartitions", "atg.searchadmin.repository.beans.SyncTask", LogicalPartition.class);
	  }

	  
	  /**
	   * Unlike the other boolean flags, pauseIndexing has no getHas or setHas pair, so an unset
	   * value cannot be told apart here from whatever toBoolean returns.
	   */
	  public boolean isPauseIndexing() throws EJBException {
	    return RJSupport.toBoolean("atg.searchadmin.repository.beans.SyncTask","pauseIndexing",RJSupport.getPropertyValue(mItem, "pauseIndexing"));
	  }

	  public void setPauseIndexing( boolean pData ) throws EJBException {
	    prepareInstanceForWrite(); 
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pData), "pauseIndexing", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  
	  public Set getSearchEnvironmentSelections() throws EJBException {
	    return (Set)RJSupport.getRepositoryItemSetPropertyValue(mItem, "searchEnvironmentSelections", _SearchEnvironmentHome_ReposImpl.sFactory, SearchEnvironment.class);
	  }
	  
	  
	  public void setSearchEnvironmentSelections( Set pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemSetPropertyValue( mMutableItem, pData, "searchEnvironmentSelections", "atg.searchadmin.repository.beans.SyncTask", SearchEnvironment.class);
	  }

	  
	  public SearchProject getSearchProject() throws EJBException {
	    return (SearchProject)RJSupport.getRepositoryItemPropertyValue(mItem, "searchProject", _SearchProjectHome_ReposImpl.sFactory);
	  }
	  
	  
	  public void setSearchProject( SearchProject pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pData, "searchProject", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  
	  /**
	   * A second SearchIndex reference, stored under sourceIndex and kept apart from the index
	   * property.
	   */
	  public SearchIndex getSourceIndex() throws EJBException {
	    return (SearchIndex)RJSupport.getRepositoryItemPropertyValue(mItem, "sourceIndex", _SearchIndexHome_ReposImpl.sFactory);
	  }
	  
	  
	  public void setSourceIndex( SearchIndex pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pData, "sourceIndex", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  
	  public Timestamp getStartTime() throws EJBException {
	    return (Timestamp)RJSupport.getPropertyValue(mItem, "startTime");
	  }

	  public void setStartTime( Timestamp pData ) throws EJBException {
	    prepareInstanceForWrite(); 
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pData), "startTime", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  
	  public String getSubname() throws EJBException {
	    return (String)RJSupport.getPropertyValue(mItem, "subname");
	  }

	  public void setSubname( String pData ) throws EJBException {
	    prepareInstanceForWrite(); 
	    RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(pData), "subname", "atg.searchadmin.repository.beans.SyncTask");
	  }
	  

	  public List getSyncSteps() throws EJBException {
	    // The only list-valued property in this class; its elements are wrapped as BaseSyncStep
	    // beans through that home's factory.
	    return (List)RJSupport.getRepositoryItemListPropertyValue(mItem, "syncSteps", _BaseSyncStepHome_ReposImpl.sFactory, BaseSyncStep.class);
	  }
	  
	  
	  public void setSyncSteps( List pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemListPropertyValue( mMutableItem, pData, "syncSteps", "atg.searchadmin.repository.beans.SyncTask", BaseSyncStep.class);
	  }

	  
	  public SyncTaskType getTaskType() throws EJBException {
	    return (SyncTaskType)RJSupport.getRepositoryItemPropertyValue(mItem, "taskType", _SyncTaskTypeHome_ReposImpl.sFactory);
	  }
	  
	  
	  public void setTaskType( SyncTaskType pData ) throws EJBException {
	    prepareInstanceForWrite();
	    RJSupport.setRepositoryItemPropertyValue( mMutableItem, pData, "taskType", "atg.searchadmin.repository.beans.SyncTask");
	  }

	  
	  public boolean isRemoved() throws EJBException {
	    return RJSupport.isRemoved(mItem);
	  }
	  
	  public void writeInstance() throws EJBException {
	    // Preparation runs first, so a wrapper that was never written to still has a mutable item
	    // to save.
	    prepareInstanceForWrite(); 
	    RJSupport.writeInstance(_SyncTaskHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.SyncTask");
	    // Runs only after the write returns, so an exception leaves the flag true and a retry
	    // still passes true.
	    mNewlyCreated = false;
	  }
	  public void prepareInstanceForWrite() throws EJBException {
	    // The null check makes preparation happen once per wrapper, and later calls reuse the
	    // cached item. The mMutableItem passed along is always null at this point.
	    if (mMutableItem == null) {
	      mMutableItem = RJSupport.prepareInstanceForWrite(_SyncTaskHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.SyncTask");
	    }
	  }

	  public boolean _isMutable() {
	    return mMutableItem != null;
	  }

	  /**
	   * Returns the SyncTask home from the reposImpl set, while _getBeanHome below returns the one
	   * from the beanImpl set.
	   */
	  public EJBLocalHome getEJBLocalHome()
	  {
	    return SearchAdminRepositoryHomes.reposImpl.mSyncTaskHome;
	  }

	  public EJBLocalHome _getBeanHome()
	  {
	    return SearchAdminRepositoryHomes.beanImpl.mSyncTaskHome;
	  }
	  public Object getPrimaryKey() {
	    // Uses the wrapped item's repository id as the primary key.
	    return ((RepositoryItem)mItem).getRepositoryId();
	  }

	  public boolean isIdentical(EJBLocalObject obj) {
	    // RJSupport.isSameInstance on the two wrapped items decides identity; any other kind of
	    // local object is never identical.
	    if ((obj instanceof _SyncTask_ReposImpl))
	      return RJSupport.isSameInstance(mItem, ((_SyncTask_ReposImpl)obj).mItem);
	    else
	      return false;
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof _SyncTask_ReposImpl)) {
	      // Delegates to the items' own equals, and hashCode below uses the same item, so the two
	      // stay consistent. A wrapper never equals an object of another class.
	      return ((RepositoryItem)mItem).equals(((_SyncTask_ReposImpl)obj).mItem);
	    }
	    return false;
	  }

	  public int hashCode() {
	    return ((RepositoryItem)mItem).hashCode();
	  }

	  public void remove() throws EJBException {
	    // Removal needs the mutable item, so it is prepared first; the descriptor name syncTask is
	    // passed alongside the type name.
	    prepareInstanceForWrite();
	    RJSupport.removeInstance(_SyncTaskHome_ReposImpl.sRepository, mMutableItem, "syncTask", "atg.searchadmin.repository.beans.SyncTask");
	  }
}
