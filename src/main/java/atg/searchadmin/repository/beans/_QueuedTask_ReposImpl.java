/*
 * Wraps a queuedTask repository item as a QueuedTask. Reads of baseSyncTaskId, id and qtime go to
 * the item, and writes go through a mutable item obtained on first need. Setters, writeInstance
 * and remove call prepareInstanceForWrite first, which uses the static repository set by
 * _QueuedTaskHome_ReposImpl's constructor, so that home must exist before any write. writeInstance
 * persists pending changes and then marks the wrapper as no longer new.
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

public class _QueuedTask_ReposImpl extends _QueuedTask_Impl implements RepositoryItemWrapper, RJRepositoryObject {
  private static final long serialVersionUID = 1L;
	

	/**
	 * The wrapped item that all getters read from; equals, hashCode and getPrimaryKey dereference
	 * it, so it must not be null.
	 */
	RepositoryItem mItem;
	/**
	 * Writable view of the item, null until prepareInstanceForWrite runs or the new-item
	 * constructor sets it; _isMutable reports whether it is set.
	 */
	MutableRepositoryItem mMutableItem;
	/**
	 * Passed to RJSupport.writeInstance and then cleared after a successful write, so later writes
	 * pass false.
	 */
	boolean mNewlyCreated;
	public boolean isNewlyCreated() { return mNewlyCreated; }
	

	_QueuedTask_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
		super();
		mItem = pItem;
		mNewlyCreated = pNewlyCreated;
		// The sFactory wrapper sets pNewlyCreated from isTransient(), so a transient mutable item
		// is used directly as the writable view.
		if (mNewlyCreated && mItem instanceof MutableRepositoryItem) { mMutableItem = (MutableRepositoryItem) mItem; }
	}
	

	/**
	 * Leaves the wrapper read-only and not new until the first write.
	 */
	_QueuedTask_ReposImpl(RepositoryItem pItem) {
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
		// Like the typed setters, this prepares the writable item first.
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, value, propertyName, null);
	}
	

    //-------------------------------------
    // property baseSyncTaskId
    //-------------------------------------

  public String getBaseSyncTaskId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "baseSyncTaskId");
	}
	

  public void setBaseSyncTaskId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "baseSyncTaskId", "atg.searchadmin.repository.beans.QueuedTask");
	}
	

    //-------------------------------------
    // property id
    //-------------------------------------

  public String getId() throws EJBException {
		return (String) RJSupport.getPropertyValue(mItem, "id");
	}
	

  public void setId(String value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.QueuedTask");
	}
	

    //-------------------------------------
    // property qtime
    //-------------------------------------

  public Timestamp getQtime() throws EJBException {
		// The stored value is cast to Timestamp; a stored null comes back as null.
		return (Timestamp) RJSupport.getPropertyValue(mItem, "qtime");
	}
	

  public void setQtime(Timestamp value) throws EJBException {
		prepareInstanceForWrite();
		RJSupport.setPropertyValue(mMutableItem, RJSupport.toObject(value), "qtime", "atg.searchadmin.repository.beans.QueuedTask");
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
		// Uses the home's static sRepository, which is null until a _QueuedTaskHome_ReposImpl has
		// been constructed.
		RJSupport.writeInstance(_QueuedTaskHome_ReposImpl.sRepository, mMutableItem, mNewlyCreated, "atg.searchadmin.repository.beans.QueuedTask");
		// Cleared only after the write returns, so a failed write leaves the flag true for a
		// retry.
		mNewlyCreated = false;
	}
	

	public void prepareInstanceForWrite() throws EJBException {
		// The lookup runs at most once per wrapper; every later setter reuses the cached mutable
		// item.
		if (mMutableItem == null) {
			mMutableItem = RJSupport.prepareInstanceForWrite(_QueuedTaskHome_ReposImpl.sRepository, mItem, mMutableItem, "atg.searchadmin.repository.beans.QueuedTask");
		}
	}
	

	public boolean _isMutable() {
		return (mMutableItem != null);
	}
	

	public EJBLocalHome getEJBLocalHome() {
		return SearchAdminRepositoryHomes.reposImpl.mQueuedTaskHome;
	}
	

	/** Returns the corresponding entity bean implementation's home.
    */
	public EJBLocalHome _getBeanHome() {
		return SearchAdminRepositoryHomes.beanImpl.mQueuedTaskHome;
	}
	

	public Object getPrimaryKey() {
		// Taken from the item's repository id, which is the key that
		// _QueuedTaskHome_ReposImpl.findByPrimaryKey looks up.
		return mItem.getRepositoryId();
	}
	

	/** Checks whether a local interface refers to the same backing repository
	 * item
	 */
	public boolean isIdentical(EJBLocalObject obj){
		if (obj instanceof _QueuedTask_ReposImpl){
			// Uses RJSupport.isSameInstance on the backing items; equals below uses the items' own
			// equals instead.
			return RJSupport.isSameInstance(mItem, ((_QueuedTask_ReposImpl)obj).mItem);
		}
		else {
			return false;
		}
	}
	

	/** Checks whether two objects refer to the same backing repository
	 * item using the equals operator
	 */
	public boolean equals(Object obj) {
		if (obj instanceof _QueuedTask_ReposImpl) {
			// equals and hashCode both delegate to mItem, so they stay consistent; objects of any
			// other class are never equal.
			return mItem.equals(((_QueuedTask_ReposImpl)obj).mItem);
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
		// Removal goes through the writable item, which is why prepareInstanceForWrite runs first.
		RJSupport.removeInstance(_QueuedTaskHome_ReposImpl.sRepository, mMutableItem, "queuedTask", "atg.searchadmin.repository.beans.QueuedTask");
	}
	

}
