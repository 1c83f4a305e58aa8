/*
 * Wraps one repository item as a ContentSourceAdapter. Getters read from the item held in mItem,
 * while setters, writeInstance and remove first call prepareInstanceForWrite, which obtains a
 * mutable item once and then reuses it. Item-valued properties are wrapped by the factories of
 * their repository homes. The repository comes from the static field of
 * _ContentSourceAdapterHome_ReposImpl, so that home must be constructed first. Equality, hash code
 * and primary key all derive from mItem.
 */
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
 * <p>
 * NOTE:  Glue implementation for EJB 2.0 Repository-Managed Persistence specializations
 *
 */
public class _ContentSourceAdapter_ReposImpl extends _ContentSourceAdapter_Impl implements RepositoryItemWrapper,
		RJRepositoryObject {
	/**
	 * Make Serializable.
	 */
	private static final long serialVersionUID = 1L;

	RepositoryItem mItem;

	MutableRepositoryItem mMutableItem;

	/**
	 * True until the first writeInstance, and passed to RJSupport on each write as the
	 * newly-created flag.
	 */
	boolean mNewlyCreated;

	public boolean isNewlyCreated() {
		return mNewlyCreated;
	}

	_ContentSourceAdapter_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
		mItem = pItem;
		mNewlyCreated = pNewlyCreated;

		// A new item that is already mutable is used directly, so no separate mutable item is
		// requested for it.
		if (mNewlyCreated && pItem instanceof MutableRepositoryItem)
			mMutableItem = (MutableRepositoryItem) pItem;
	}

	/**
	 * Leaves mNewlyCreated false and mMutableItem null, so the first write prepares a mutable
	 * item.
	 */
	_ContentSourceAdapter_ReposImpl(RepositoryItem pItem) {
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

	public void setPropertyValue(String propertyName, Object value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
	}

	public ExtraConfig getExtraConfig() throws EJBException {
		return (ExtraConfig) RJSupport.getRepositoryItemPropertyValue(mItem, "extraConfig",
				_ExtraConfigHome_ReposImpl.sFactory);
	}

	public void setExtraConfig(ExtraConfig value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "extraConfig",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}

	public String getHandlingService() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "handlingService");
	}

	public void setHandlingService(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "handlingService",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}

	public String getId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "id");
	}

	public void setId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}

	public String getName() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "name");
	}

	public void setName(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "name",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}

	public ContentSourceAdapter getParent() throws EJBException {
		// The parent item is wrapped with the adapter home's factory, so the parent comes back as
		// another repository-backed adapter.
		return (ContentSourceAdapter) RJSupport.getRepositoryItemPropertyValue(mItem, "parent",
				_ContentSourceAdapterHome_ReposImpl.sFactory);
	}

	public void setParent(ContentSourceAdapter value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setRepositoryItemPropertyValue(mMutableItem, value, "parent",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}

	public boolean isRemoved() throws EJBException {
		return RJSupport.isRemoved(mItem);
	}

	public void writeInstance() throws EJBException {
		prepareInstanceForWrite();
		RJSupport.writeInstance(_ContentSourceAdapterHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated,
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
		// Cleared after the write, so later writes of this object pass false as the newly-created
		// flag.
		mNewlyCreated = false;
	}

	public void prepareInstanceForWrite() throws EJBException {
		// Only the first call fetches a mutable item. Once it is set it is kept, so all setters
		// write into the same mutable item.
		if (mMutableItem == null)
			mMutableItem = RJSupport.prepareInstanceForWrite(_ContentSourceAdapterHome_ReposImpl.sRepository, mItem,
					mMutableItem, "atg.searchadmin.repository.beans.ContentSourceAdapter");
	}

	/**
	 * Becomes true after the first setter, writeInstance or remove call, or at construction for a
	 * new mutable item.
	 */
	public boolean _isMutable() {
		return mMutableItem != null;
	}

	public EJBLocalHome getEJBLocalHome() {
		return SearchAdminRepositoryHomes.reposImpl.mContentSourceAdapterHome;
	}

	public EJBLocalHome _getBeanHome() {
		return SearchAdminRepositoryHomes.beanImpl.mContentSourceAdapterHome;
	}

	public Object getPrimaryKey() {
		return mItem.getRepositoryId();
	}

	/**
	 * Compares the wrapped items through RJSupport. An object of any other class, including the
	 * bean variant, is never identical.
	 */
	public boolean isIdentical(EJBLocalObject obj) {
		if (obj instanceof _ContentSourceAdapter_ReposImpl)
			return RJSupport.isSameInstance(mItem, ((_ContentSourceAdapter_ReposImpl) obj).mItem);

		return false;
	}

	/**
	 * Equal exactly when the wrapped items are equal, which matches hashCode below. A null mItem
	 * throws NullPointerException here and in hashCode.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof _ContentSourceAdapter_ReposImpl)
			return mItem.equals(((_ContentSourceAdapter_ReposImpl) obj).mItem);

		return false;
	}

	public int hashCode() {
		return mItem.hashCode();
	}

	/**
	 * Removes through the mutable item, so removing an unmodified object first prepares one.
	 */
	public void remove() throws EJBException {
		prepareInstanceForWrite();
		RJSupport.removeInstance(_ContentSourceAdapterHome_ReposImpl.sRepository, mMutableItem, "contentSourceAdapter",
				"atg.searchadmin.repository.beans.ContentSourceAdapter");
	}
}
