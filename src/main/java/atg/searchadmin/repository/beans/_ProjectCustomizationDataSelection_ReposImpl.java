/*
 * Wraps a search-admin repository item as a ProjectCustomizationDataSelection object, sending
 * every typed getter and setter through RJSupport. Getters read from the wrapped item. Setters,
 * writeInstance and remove first call prepareInstanceForWrite, which obtains a writable item once
 * and keeps it in mMutableItem. Relation properties come back wrapped by other homes' factories,
 * and the selection type is mapped to an enumeration instance. writeInstance persists pending
 * changes and clears the newly-created flag, while equality, hashing and the primary key all
 * derive from the wrapped item.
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

public class _ProjectCustomizationDataSelection_ReposImpl extends _ProjectCustomizationDataSelection_Impl implements RepositoryItemWrapper, RJRepositoryObject {
  private static final long serialVersionUID = 1L;
	

	/**
	 * The wrapped item that every getter reads from; equals, hashCode and getPrimaryKey
	 * dereference it directly, so a null item makes them throw NullPointerException.
	 */
	RepositoryItem mItem;
	/**
	 * Writable view of the item. It stays null until prepareInstanceForWrite runs, unless the
	 * new-item constructor sets it. _isMutable reports exactly whether it is set.
	 */
	MutableRepositoryItem mMutableItem;
	/**
	 * True until a successful writeInstance; that value is handed to RJSupport.writeInstance, and
	 * later writes pass false.
	 */
	boolean mNewlyCreated;
	public boolean isNewlyCreated() { return mNewlyCreated; }
	

	/**
	 * For a new item that is already a MutableRepositoryItem, the item itself serves as the
	 * writable view, so no later lookup is needed. In every other case mMutableItem stays null.
	 */
	_ProjectCustomizationDataSelection_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
		super();
		mItem = pItem;
		mNewlyCreated = pNewlyCreated;
		if (mNewlyCreated && mItem instanceof MutableRepositoryItem) { mMutableItem = (MutableRepositoryItem) mItem; }
	}
	

	/**
	 * Leaves mNewlyCreated false and mMutableItem null, so the first write obtains the writable
	 * item through prepareInstanceForWrite.
	 */
	_ProjectCustomizationDataSelection_ReposImpl(RepositoryItem pItem) {
		super();
		mItem = pItem;
	}
	

	public String toString() {
		return super.toString() + "[item=" + mItem + "]";
	}
	

	public RepositoryItem _getRepositoryItem() {
		return mItem;
	}
	

	public Object getPropertyValue(String propertyName) {
		return RJSupport.getPropertyValue(mItem, propertyName);
	}
	

	public void setPropertyValue(String propertyName, Object value)  throws EJBException{
		// Like the typed setters, this prepares the instance first, so a writable item is held.
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
	}
	

    //-------------------------------------
    // property contentSourceAdapter
    //-------------------------------------

  public ContentSourceAdapter getContentSourceAdapter() throws EJBException {
		// Relation properties come back as wrappers built by the target type's home factory, here
		// _ContentSourceAdapterHome_ReposImpl.sFactory, rather than as raw repository items.
		return (ContentSourceAdapter) RJSupport.getRepositoryItemPropertyValue(mItem, "contentSourceAdapter", _ContentSourceAdapterHome_ReposImpl.sFactory);
	}
	

  public void setContentSourceAdapter(ContentSourceAdapter value) throws EJBException {
		prepareInstanceForWrite();
		// The wrapper is passed to RJSupport together with this interface name. The typed setters
		// pass that name; the generic setPropertyValue passes null instead.
		RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "contentSourceAdapter", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property customizationDataType
    //-------------------------------------

  public String getCustomizationDataType() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "customizationDataType");
	}
	

  public void setCustomizationDataType(String value) throws EJBException {
		prepareInstanceForWrite();
		// Scalar values go through RJSupport.toObject before they are stored; the matching getter
		// just casts the stored value back to String.
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "customizationDataType", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property extraConfig
    //-------------------------------------

  public ExtraConfig getExtraConfig() throws EJBException {
		return (ExtraConfig) RJSupport.getRepositoryItemPropertyValue(mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory);
	}
	

  public void setExtraConfig(ExtraConfig value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "extraConfig", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property id
    //-------------------------------------

  public String getId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "id");
	}
	

  public void setId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property members
    //-------------------------------------

  public List getMembers() throws EJBException {
		// The list is returned as stored on the item, cast to a raw List, with no wrapping of its
		// elements, unlike the relation getters.
		return (List) RJSupport.getPropertyValue(mItem, "members");
	}
	

  public void setMembers(List value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "members", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property project
    //-------------------------------------

  public SearchProject getProject() throws EJBException {
		return (SearchProject) RJSupport.getRepositoryItemPropertyValue(mItem, "project", _SearchProjectHome_ReposImpl.sFactory);
	}
	

  public void setProject(SearchProject value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "project", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property selectionType
    //-------------------------------------

  public BaseCustomizationDataSelectionSelectionType getSelectionType() throws EJBException {
		// The stored raw value is turned into an enumeration instance by looking it up in the
		// sInstanceByValue table. The enumeration, property and owner names are passed to
		// RJSupport along with it.
		return (BaseCustomizationDataSelectionSelectionType) RJSupport.getEnumerationByValue(RJSupport.getPropertyValue(mItem, "selectionType"), BaseCustomizationDataSelectionSelectionType.sInstanceByValue, "atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType", "selectionType", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

    //-------------------------------------
    // property sharedId
    //-------------------------------------

  public String getSharedId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "sharedId");
	}
	

  public void setSharedId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "sharedId", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	




  /** Returns true if this instance has been removed from the repository
   */
	public boolean isRemoved() throws EJBException {
	  return RJSupport.isRemoved(mItem);
	}
	

	/** writes any changes made
    */
	public void writeInstance() throws EJBException {
		prepareInstanceForWrite();
		// Writes go through the static repository held by
		// _ProjectCustomizationDataSelectionHome_ReposImpl, together with the current
		// newly-created flag.
		RJSupport.writeInstance(_ProjectCustomizationDataSelectionHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
		// The flag is cleared only after RJSupport.writeInstance returns, so if the write throws,
		// a retry passes true again.
		mNewlyCreated = false;
	}
	

	public void prepareInstanceForWrite() throws EJBException {
		// The null check means the lookup runs at most once per wrapper; after that, every setter
		// reuses the same mutable item.
		if (mMutableItem == null) {
			mMutableItem = RJSupport.prepareInstanceForWrite(_ProjectCustomizationDataSelectionHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
		}
	}
	

	public boolean _isMutable() {
		return (mMutableItem != null);
	}
	

	public EJBLocalHome getEJBLocalHome() {
		// Returns the repository-backed home from SearchAdminRepositoryHomes; _getBeanHome below
		// returns its in-memory bean counterpart.
		return SearchAdminRepositoryHomes.reposImpl.mProjectCustomizationDataSelectionHome;
	}
	

	/** Returns the corresponding entity bean implementation's home.
    */
	public EJBLocalHome _getBeanHome() {
		return SearchAdminRepositoryHomes.beanImpl.mProjectCustomizationDataSelectionHome;
	}
	

	public Object getPrimaryKey() {
		// Taken straight from the backing item's getRepositoryId, not through the id property that
		// getId reads.
		return mItem.getRepositoryId();
	}
	

	/** Checks whether a local interface refers to the same backing repository
	 * item
	 */
	public boolean isIdentical(EJBLocalObject obj){
		if (obj instanceof _ProjectCustomizationDataSelection_ReposImpl){
			// Decided by RJSupport.isSameInstance on the two backing items, whereas equals uses
			// the items' own equals. An object of any other class is never identical.
			return RJSupport.isSameInstance(mItem, ((_ProjectCustomizationDataSelection_ReposImpl)obj).mItem);
		}
		else {
			return false;
		}
	}
	

	/** Checks whether two objects refer to the same backing repository
	 * item using the equals operator
	 */
	public boolean equals(Object obj) {
		if (obj instanceof _ProjectCustomizationDataSelection_ReposImpl) {
			// equals and hashCode both delegate to mItem, so they stay consistent with each other;
			// a wrapper of any other class is never equal.
			return mItem.equals(((_ProjectCustomizationDataSelection_ReposImpl)obj).mItem);
		}
		else {
			return false;
		}
	}
	

	/** Returns the backing repository item's hashcode
    */
	public int hashCode() {
		return mItem.hashCode();
	}
	

	public void remove() throws EJBException {
		prepareInstanceForWrite();
		// Removal also needs the writable item, so prepareInstanceForWrite runs first; the item
		// descriptor name projectCustomizationDataSelection identifies the type.
		RJSupport.removeInstance(_ProjectCustomizationDataSelectionHome_ReposImpl.sRepository, mMutableItem, "projectCustomizationDataSelection", "atg.searchadmin.repository.beans.ProjectCustomizationDataSelection");
	}
	

}
