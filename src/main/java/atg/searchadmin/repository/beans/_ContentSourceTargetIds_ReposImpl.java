/*
 * Exposes one repository item of the content source target ids type as a typed object. Getters
 * read from the wrapped item, and the linked search project comes back wrapped by that home's
 * factory. Setters first call prepareInstanceForWrite, which fetches a mutable copy once and keeps
 * it beside the read item, then write only to that copy. writeInstance and remove use the
 * repository held statically by the target ids home, so that home must be built first.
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

public class _ContentSourceTargetIds_ReposImpl extends _ContentSourceTargetIds_Impl
  implements RepositoryItemWrapper, RJRepositoryObject
{
  private static final long serialVersionUID = 1L;
  /**
   * True from construction with a new item until the first writeInstance call clears it.
   */
  public boolean isNewlyCreated() {
      return mNewlyCreated;
  }

  _ContentSourceTargetIds_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated)      {
    mItem = pItem;
    mNewlyCreated = pNewlyCreated;

    // A new item that is already mutable is used directly for writes; any other item waits for
    // prepareInstanceForWrite to supply a copy.
    if (mNewlyCreated && (mItem instanceof MutableRepositoryItem))
      mMutableItem = (MutableRepositoryItem)mItem;
  }

  /**
   * Leaves mNewlyCreated false and mMutableItem null, so the first write must obtain a mutable
   * copy.
   */
  _ContentSourceTargetIds_ReposImpl(RepositoryItem pItem)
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
   * Read side, used by every getter, equals, hashCode and getPrimaryKey.
   */
  RepositoryItem mItem;

  /**
   * Write side, null until a write is prepared, then used by every setter, writeInstance and
   * remove.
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
  public String getId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "id");
  }

  public void setId(String value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "id", "atg.searchadmin.repository.beans.ContentSourceTargetIds");

  }

  public String getIndexId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "indexId");
  }

  public void setIndexId(String value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "indexId", "atg.searchadmin.repository.beans.ContentSourceTargetIds");

  }

  public SearchProject getSearchProject() throws EJBException {
    // The linked item is wrapped by the search project home's factory rather than returned raw.
    return (SearchProject)RJSupport.getRepositoryItemPropertyValue(this.mItem, "searchProject", _SearchProjectHome_ReposImpl.sFactory);
  }

  public void setSearchProject(SearchProject value)
    throws EJBException {
    prepareInstanceForWrite();

    // Stores the linked object through the mutable copy; plain string setters go through toObject
    // instead.
    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, value, "searchProject", "atg.searchadmin.repository.beans.ContentSourceTargetIds");

  }

  public String getSharedContentSourceId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "sharedContentSourceId");
  }

  public void setSharedContentSourceId(String value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "sharedContentSourceId", "atg.searchadmin.repository.beans.ContentSourceTargetIds");

  }

  public String getSharedLogicalPartitionId() throws EJBException {
    return (String)RJSupport.getPropertyValue(mItem, "sharedLogicalPartitionId");
  }

  public void setSharedLogicalPartitionId(String value)
    throws EJBException {
    prepareInstanceForWrite();

    RJSupport.setPropertyValue(this.mMutableItem, RJSupport.toObject(value), "sharedLogicalPartitionId", "atg.searchadmin.repository.beans.ContentSourceTargetIds");

  }

  public boolean isRemoved()
    throws EJBException
  {
    // Asks the support layer about the wrapped item, replacing the base default of false.
    return RJSupport.isRemoved(this.mItem);
  }

  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();

    // The newly created flag goes to the save along with the mutable copy.
    RJSupport.writeInstance(_ContentSourceTargetIdsHome_ReposImpl.sRepository, this.mMutableItem, this.mNewlyCreated, "atg.searchadmin.repository.beans.ContentSourceTargetIds");

    // Cleared after the save, so each later call passes false.
    this.mNewlyCreated = false;
  }

  public void prepareInstanceForWrite() throws EJBException {
    // Only the first write fetches a copy, and mMutableItem is always null when it is passed here;
    // later writes reuse it.
    if (this.mMutableItem == null)
      this.mMutableItem = RJSupport.prepareInstanceForWrite(_ContentSourceTargetIdsHome_ReposImpl.sRepository, this.mItem, this.mMutableItem, "atg.searchadmin.repository.beans.ContentSourceTargetIds");
  }

  public boolean _isMutable()
  {
    return this.mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mContentSourceTargetIdsHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mContentSourceTargetIdsHome;
  }

  public Object getPrimaryKey()
  {
    // The primary key is the wrapped item's repository id, not a stored property value.
    return this.mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject obj)
  {
    if ((obj instanceof _ContentSourceTargetIds_ReposImpl))
    {
      // Two wrappers match only if the support layer finds that their items are the same instance.
      return RJSupport.isSameInstance(this.mItem, ((_ContentSourceTargetIds_ReposImpl)obj).mItem);
    }
    return false;
  }

  public boolean equals(Object obj)
  {
    if ((obj instanceof _ContentSourceTargetIds_ReposImpl))
    {
      // Equality follows the wrapped items, and hashCode below uses the same item, so the two stay
      // consistent.
      return this.mItem.equals(((_ContentSourceTargetIds_ReposImpl)obj).mItem);
    }
    return false;
  }

  public int hashCode()
  {
    return this.mItem.hashCode();
  }

  public void remove() throws EJBException {
    prepareInstanceForWrite();

    // Removal prepares a write first, then deletes through the mutable copy by item descriptor
    // name.
    RJSupport.removeInstance(_ContentSourceTargetIdsHome_ReposImpl.sRepository, this.mMutableItem, "contentSourceTargetIds", "atg.searchadmin.repository.beans.ContentSourceTargetIds");
  }
}
