/*
 * Presents a repository item as a search-project object. Each getter reads a named property from
 * the wrapped item through RJSupport, turning referenced items into typed wrappers via the
 * matching home factory. Each setter writes to a mutable form of the item, which is taken directly
 * from a newly created item or obtained by prepareInstanceForWrite on the first write.
 * writeInstance then commits it to the search-admin repository. An optional integer or boolean
 * counts as present when its stored value is non-null, and clearing it stores null. Equality, hash
 * code, identity and the primary key all derive from the wrapped item.
 */
package atg.searchadmin.repository.beans;

import atg.repository.MutableRepositoryItem;
import atg.repository.RepositoryItem;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.search.routing.beans._SearchEnvironmentHome_ReposImpl;
import atg.repository.search.routing.beans._SearchIndexHome_ReposImpl;
import atg.repository.tojava.runtime.RJRepositoryObject;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemWrapper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class _SearchProject_ReposImpl extends _SearchProject_Impl
  implements RepositoryItemWrapper, RJRepositoryObject {
  private static final long serialVersionUID;
  /**
   * Source for every read; it is set only by the constructors and never replaced, even once a
   * mutable item exists.
   */
  RepositoryItem mItem;
  /**
   * Target for every write; null until the first write prepares it, unless the constructor took a
   * newly created mutable item.
   */
  MutableRepositoryItem mMutableItem;
  /**
   * Passed to RJSupport.writeInstance so the first write knows the item is new; cleared after each
   * write.
   */
  boolean mNewlyCreated;

  public boolean isNewlyCreated()
  {
    return this.mNewlyCreated;
  }

  _SearchProject_ReposImpl(RepositoryItem pItem, boolean pNewlyCreated) {
    this.mItem = pItem;
    this.mNewlyCreated = pNewlyCreated;

    // A newly created item that is already mutable is used for writes directly, so
    // prepareInstanceForWrite leaves it alone; an existing item stays read-only until a write is
    // asked for.
    if ((pNewlyCreated) && ((this.mItem instanceof MutableRepositoryItem)))
      this.mMutableItem = ((MutableRepositoryItem)this.mItem);
  }

  /**
   * Wraps an existing item: mNewlyCreated is false and no mutable item is held yet.
   */
  _SearchProject_ReposImpl(RepositoryItem pItem)
  {
    this.mItem = pItem;
  }

  public String toString()
  {
    return super.toString() + "[item=" + this.mItem + "]";
  }

  public RepositoryItem _getRepositoryItem()
  {
    return this.mItem;
  }

  public Object getPropertyValue(String pPropertyName)
  {
    return RJSupport.getPropertyValue(this.mItem, pPropertyName);
  }

  public void setPropertyValue(String pPropertyName, Object pValue) throws EJBException {
    // Like the typed setters, this first makes sure a mutable item exists, but it passes a null
    // class name.
    prepareInstanceForWrite();
    RJSupport.setPropertyValue(this.mMutableItem, pValue, pPropertyName, null);
  }

  public byte[] getCachedCustomizations()
    throws EJBException
  {
    // The stored value is cast to a byte array as is; a null property value gives null.
    Object v = RJSupport.getPropertyValue(this.mItem, "cachedCustomizations");

    return (byte[])v; } 
  public void setCachedCustomizations(byte[] pValue) throws EJBException {
    // Every typed setter calls this first, because mMutableItem is still null for an item wrapped
    // as existing until a write is prepared.
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "cachedCustomizations", "atg.searchadmin.repository.beans.SearchProject");
  }

  public SearchIndex getCurrentIndex() throws EJBException
  {
    // Referenced items come back as SearchIndex wrappers built through the search-index home
    // factory; the other reference, list, set and map getters follow the same pattern with their
    // own factory and element class.
    Object v = RJSupport.getRepositoryItemPropertyValue(this.mItem, "currentIndex", _SearchIndexHome_ReposImpl.sFactory);

    return (SearchIndex)v; } 
  public void setCurrentIndex(SearchIndex pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, pValue, "currentIndex", "atg.searchadmin.repository.beans.SearchProject");
  }

  public List getCustomizationDataSelections()
    throws EJBException
  {
    // Returns ProjectCustomizationDataSelection wrappers built from the item's list property, not
    // the raw repository items.
    List shadows = RJSupport.getRepositoryItemListPropertyValue(this.mItem, "customizationDataSelections", _ProjectCustomizationDataSelectionHome_ReposImpl.sFactory, ProjectCustomizationDataSelection.class);

    return shadows; } 
  public void setCustomizationDataSelections(List pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemListPropertyValue(this.mMutableItem, pValue, "customizationDataSelections", "atg.searchadmin.repository.beans.SearchProject", ProjectCustomizationDataSelection.class);
  }

  public String getDescription()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "description");

    return (String)v; } 
  public void setDescription(String pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "description", "atg.searchadmin.repository.beans.SearchProject");
  }

  public ExtraConfig getExtraConfig()
    throws EJBException
  {
    Object v = RJSupport.getRepositoryItemPropertyValue(this.mItem, "extraConfig", _ExtraConfigHome_ReposImpl.sFactory);

    return (ExtraConfig)v; } 
  public void setExtraConfig(ExtraConfig pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, pValue, "extraConfig", "atg.searchadmin.repository.beans.SearchProject");
  }

  public boolean isForceFullIndex()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "forceFullIndex");

    // RJSupport turns the stored object into a primitive boolean; a caller that must tell an
    // absent value apart uses getHasForceFullIndex, which tests the raw value for null.
    return RJSupport.toBoolean("atg.searchadmin.repository.beans.SearchProject", "forceFullIndex", v);
  }

  public boolean getHasForceFullIndex() throws EJBException {
    Object v = RJSupport.getPropertyValue(this.mItem, "forceFullIndex");

    // Present means only that the stored property is non-null, so a stored false still counts as
    // present.
    return v != null;
  }

  public void setForceFullIndex(boolean pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "forceFullIndex", "atg.searchadmin.repository.beans.SearchProject");
  }

  /**
   * Only false does anything, by storing null. True is a no-op, because a value becomes present
   * only by setting it. Clearing calls prepareInstanceForWrite first.
   */
  public void setHasForceFullIndex(boolean pValue) throws EJBException {
    if (!pValue) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(this.mMutableItem, null, "forceFullIndex", "atg.searchadmin.repository.beans.SearchProject");
    }
  }

  public String getId()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "id");

    return (String)v; } 
  public void setId(String pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "id", "atg.searchadmin.repository.beans.SearchProject");
  }

  public SearchIndex getIndex() throws EJBException
  {
    Object v = RJSupport.getRepositoryItemPropertyValue(this.mItem, "index", _SearchIndexHome_ReposImpl.sFactory);

    return (SearchIndex)v; } 
  public void setIndex(SearchIndex pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemPropertyValue(this.mMutableItem, pValue, "index", "atg.searchadmin.repository.beans.SearchProject");
  }

  public int getMinInactiveIndexes()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "minInactiveIndexes");

    // Turns the stored object into an int; a stored 0 and an absent value can be told apart only
    // through getHasMinInactiveIndexes.
    return RJSupport.toInteger("atg.searchadmin.repository.beans.SearchProject", "minInactiveIndexes", v);
  }

  public boolean getHasMinInactiveIndexes() throws EJBException {
    Object v = RJSupport.getPropertyValue(this.mItem, "minInactiveIndexes");

    return v != null;
  }

  public void setMinInactiveIndexes(int pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "minInactiveIndexes", "atg.searchadmin.repository.beans.SearchProject");
  }

  /**
   * As with forceFullIndex, passing true changes nothing; only false stores null.
   */
  public void setHasMinInactiveIndexes(boolean pValue) throws EJBException {
    if (!pValue) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(this.mMutableItem, null, "minInactiveIndexes", "atg.searchadmin.repository.beans.SearchProject");
    }
  }

  public int getNMostRecentlySync()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "nMostRecentlySync");

    return RJSupport.toInteger("atg.searchadmin.repository.beans.SearchProject", "nMostRecentlySync", v);
  }

  public boolean getHasNMostRecentlySync() throws EJBException {
    Object v = RJSupport.getPropertyValue(this.mItem, "nMostRecentlySync");

    return v != null;
  }

  public void setNMostRecentlySync(int pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "nMostRecentlySync", "atg.searchadmin.repository.beans.SearchProject");
  }

  public void setHasNMostRecentlySync(boolean pValue) throws EJBException {
    if (!pValue) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(this.mMutableItem, null, "nMostRecentlySync", "atg.searchadmin.repository.beans.SearchProject");
    }
  }

  public String getName()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "name");

    return (String)v; } 
  public void setName(String pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "name", "atg.searchadmin.repository.beans.SearchProject");
  }

  public boolean isNoContent()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "noContent");

    return RJSupport.toBoolean("atg.searchadmin.repository.beans.SearchProject", "noContent", v);
  }

  public void setNoContent(boolean pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "noContent", "atg.searchadmin.repository.beans.SearchProject");
  }

  public Set getSearchEnvironments()
    throws EJBException
  {
    // Builds a set of SearchEnvironment wrappers from the item's set property through the
    // search-environment home factory.
    Set shadows = RJSupport.getRepositoryItemSetPropertyValue(this.mItem, "searchEnvironments", _SearchEnvironmentHome_ReposImpl.sFactory, SearchEnvironment.class);

    return shadows; } 
  public void setSearchEnvironments(Set pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemSetPropertyValue(this.mMutableItem, pValue, "searchEnvironments", "atg.searchadmin.repository.beans.SearchProject", SearchEnvironment.class);
  }

  public Set getSecureOrganizations()
    throws EJBException
  {
    Set shadows = RJSupport.getRepositoryItemSetPropertyValue(this.mItem, "secureOrganizations", _SecureOrganizationHome_ReposImpl.sFactory, SecureOrganization.class);

    return shadows; } 
  public void setSecureOrganizations(Set pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemSetPropertyValue(this.mMutableItem, pValue, "secureOrganizations", "atg.searchadmin.repository.beans.SearchProject", SecureOrganization.class);
  }

  public Map getSharedContentSourceIdToTargetIds()
    throws EJBException
  {
    // Map values are wrapped as ContentSourceTargetIds through their home factory.
    Map shadows = RJSupport.getRepositoryItemMapPropertyValue(this.mItem, "sharedContentSourceIdToTargetIds", _ContentSourceTargetIdsHome_ReposImpl.sFactory, ContentSourceTargetIds.class);

    return shadows; } 
  public void setSharedContentSourceIdToTargetIds(Map pValue) throws EJBException {
    prepareInstanceForWrite();
    RJSupport.setRepositoryItemMapPropertyValue(this.mMutableItem, pValue, "sharedContentSourceIdToTargetIds", "atg.searchadmin.repository.beans.SearchProject", ContentSourceTargetIds.class);
  }

  public int getSyncLastnDays()
    throws EJBException
  {
    Object v = RJSupport.getPropertyValue(this.mItem, "syncLastnDays");

    return RJSupport.toInteger("atg.searchadmin.repository.beans.SearchProject", "syncLastnDays", v);
  }

  public boolean getHasSyncLastnDays() throws EJBException {
    Object v = RJSupport.getPropertyValue(this.mItem, "syncLastnDays");

    return v != null;
  }

  public void setSyncLastnDays(int pValue) throws EJBException {
    prepareInstanceForWrite();
    Object v = RJSupport.toObject(pValue);

    RJSupport.setPropertyValue(this.mMutableItem, v, "syncLastnDays", "atg.searchadmin.repository.beans.SearchProject");
  }

  public void setHasSyncLastnDays(boolean pValue) throws EJBException {
    if (!pValue) {
      prepareInstanceForWrite();
      RJSupport.setPropertyValue(this.mMutableItem, null, "syncLastnDays", "atg.searchadmin.repository.beans.SearchProject");
    }
  }

  public boolean isRemoved()
    throws EJBException
  {
    // Removal state comes from the wrapped item, unlike the base class, which always answers
    // false.
    return RJSupport.isRemoved(this.mItem);
  }

  public void writeInstance()
    throws EJBException
  {
    prepareInstanceForWrite();
    // Commits the mutable item to the repository held by the search-project home, passing whether
    // this object was created as new.
    RJSupport.writeInstance(_SearchProjectHome_ReposImpl.sRepository, this.mMutableItem, this.mNewlyCreated, "atg.searchadmin.repository.beans.SearchProject");

    // Reset so that any later write of the same object passes false.
    this.mNewlyCreated = false;
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
    // Only the first call obtains a mutable item; later calls reuse it, so all setter calls before
    // writeInstance land on the same object.
    if (this.mMutableItem == null)
      this.mMutableItem = RJSupport.prepareInstanceForWrite(_SearchProjectHome_ReposImpl.sRepository, this.mItem, this.mMutableItem, "atg.searchadmin.repository.beans.SearchProject");
  }

  public boolean _isMutable()
  {
    // True once a write has been prepared or the item was wrapped as newly created and mutable.
    return this.mMutableItem != null;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mSearchProjectHome;
  }

  public EJBLocalHome _getBeanHome()
  {
    return SearchAdminRepositoryHomes.beanImpl.mSearchProjectHome;
  }

  public Object getPrimaryKey()
  {
    // The primary key is the wrapped item's repository id.
    return this.mItem.getRepositoryId();
  }

  public boolean isIdentical(EJBLocalObject pObj)
  {
    // Identity is decided by RJSupport on the two wrapped items; any other kind of object,
    // including an in-memory bean, is never identical.
    if ((pObj instanceof _SearchProject_ReposImpl))
      return RJSupport.isSameInstance(this.mItem, ((_SearchProject_ReposImpl)pObj).mItem);
    return false;
  }

  public boolean equals(Object pObj)
  {
    // Two wrappers are equal when their wrapped items are equal, which keeps equals consistent
    // with hashCode below.
    if ((pObj instanceof _SearchProject_ReposImpl))
      return this.mItem.equals(((_SearchProject_ReposImpl)pObj).mItem);
    return false;
  }

  public int hashCode()
  {
    return this.mItem.hashCode();
  }

  public void remove()
    throws EJBException
  {
    prepareInstanceForWrite();
    // Removal also needs the mutable item, so it is prepared first; "searchProject" is the same
    // descriptor name that _getItemDescriptorName returns.
    RJSupport.removeInstance(_SearchProjectHome_ReposImpl.sRepository, this.mMutableItem, "searchProject", "atg.searchadmin.repository.beans.SearchProject");
  }

  static
  {
    serialVersionUID = 1L;
  }
}
