/*
 * Holds every search-project property in plain fields, so this object lives only in memory with no
 * repository item behind it. Four integer or boolean properties each have a companion "has" flag
 * that records whether a value is present. The typed setter stores the value and raises the flag,
 * and clearing the flag also resets the value to 0 or false. The write, prepare and remove hooks
 * do nothing, and the object always reports itself mutable. Identity is reference equality, and
 * the home accessors return the bean-side home, with the repository-side home available
 * separately.
 */
package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

public class _SearchProject_BeanImpl extends _SearchProject_Impl
  implements RJBeanObject {
  private static final long serialVersionUID;
  byte[] mCachedCustomizations;
  SearchIndex mCurrentIndex;

  public byte[] getCachedCustomizations()
  {
    return this.mCachedCustomizations; } 
  public void setCachedCustomizations(byte[] pValue) { this.mCachedCustomizations = pValue; }

  public SearchIndex getCurrentIndex()
  {
    return this.mCurrentIndex; } 
  public void setCurrentIndex(SearchIndex pValue) { this.mCurrentIndex = pValue; }

  /**
   * Starts as an empty list so the getter does not return null on a fresh bean; the setter stores
   * the given reference and the getter hands out the field itself, so a caller changing the
   * returned list changes the bean.
   */
  List mCustomizationDataSelections = new ArrayList();

  String mDescription;
  ExtraConfig mExtraConfig;
  boolean mForceFullIndex;

  public List getCustomizationDataSelections()
  {
    return this.mCustomizationDataSelections; } 
  public void setCustomizationDataSelections(List pValue) { this.mCustomizationDataSelections = pValue; }

  public String getDescription()
  {
    return this.mDescription; } 
  public void setDescription(String pValue) { this.mDescription = pValue; }

  public ExtraConfig getExtraConfig()
  {
    return this.mExtraConfig; } 
  public void setExtraConfig(ExtraConfig pValue) { this.mExtraConfig = pValue; }

  /**
   * Starts true while mForceFullIndex starts false, so a new bean reports a present value of false
   * rather than an absent one; the other "has" flags also start true.
   */
  boolean mHasForceFullIndex = true;

  String mId;

  SearchIndex mIndex;
  int mMinInactiveIndexes;
  public boolean isForceFullIndex()
  {
    return this.mForceFullIndex; } 
  public boolean getHasForceFullIndex() throws EJBException { return this.mHasForceFullIndex; }

  /**
   * Setting a value always marks it present again, even after setHasForceFullIndex(false).
   */
  public void setForceFullIndex(boolean pValue) { this.mForceFullIndex = pValue; this.mHasForceFullIndex = true; }

  public void setHasForceFullIndex(boolean pValue) throws EJBException {
    this.mHasForceFullIndex = pValue;

    // Clearing forces the stored value back to false so a later read cannot see the old value;
    // e.g. setForceFullIndex(true) then setHasForceFullIndex(false) leaves both isForceFullIndex()
    // and getHasForceFullIndex() false.
    if (!pValue)
      this.mForceFullIndex = false;
  }

  public String getId()
  {
    return this.mId; } 
  public void setId(String pValue) { this.mId = pValue; }

  public SearchIndex getIndex()
  {
    return this.mIndex; } 
  public void setIndex(SearchIndex pValue) { this.mIndex = pValue; }

  boolean mHasMinInactiveIndexes = true;

  int mNMostRecentlySync;
  public int getMinInactiveIndexes()
  {
    return this.mMinInactiveIndexes; } 
  public boolean getHasMinInactiveIndexes() throws EJBException { return this.mHasMinInactiveIndexes; }

  public void setMinInactiveIndexes(int pValue) { this.mMinInactiveIndexes = pValue; this.mHasMinInactiveIndexes = true; }

  public void setHasMinInactiveIndexes(boolean pValue) throws EJBException {
    this.mHasMinInactiveIndexes = pValue;

    // Example: setMinInactiveIndexes(5) then setHasMinInactiveIndexes(false) gives flag false and
    // value 0; passing true afterwards only restores the flag, and the value stays 0 until the
    // setter is called.
    if (!pValue)
      this.mMinInactiveIndexes = 0;
  }

  boolean mHasNMostRecentlySync = true;

  String mName;
  public int getNMostRecentlySync()
  {
    return this.mNMostRecentlySync; } 
  public boolean getHasNMostRecentlySync() throws EJBException { return this.mHasNMostRecentlySync; }

  public void setNMostRecentlySync(int pValue) { this.mNMostRecentlySync = pValue; this.mHasNMostRecentlySync = true; }

  public void setHasNMostRecentlySync(boolean pValue) throws EJBException {
    this.mHasNMostRecentlySync = pValue;

    if (!pValue)
      this.mNMostRecentlySync = 0;
  }

  public String getName()
  {
    return this.mName; } 
  public void setName(String pValue) { this.mName = pValue; }

  boolean mNoContent;

  public boolean isNoContent()
  {
    return this.mNoContent; } 
  public void setNoContent(boolean pValue) { this.mNoContent = pValue; }

  Set mSearchEnvironments = new HashSet();

  public Set getSearchEnvironments()
  {
    return this.mSearchEnvironments; } 
  public void setSearchEnvironments(Set pValue) { this.mSearchEnvironments = pValue; }

  Set mSecureOrganizations = new HashSet();

  public Set getSecureOrganizations()
  {
    return this.mSecureOrganizations; } 
  public void setSecureOrganizations(Set pValue) { this.mSecureOrganizations = pValue; }

  Map mSharedContentSourceIdToTargetIds = new HashMap();

  int mSyncLastnDays;
  public Map getSharedContentSourceIdToTargetIds()
  {
    return this.mSharedContentSourceIdToTargetIds; } 
  public void setSharedContentSourceIdToTargetIds(Map pValue) { this.mSharedContentSourceIdToTargetIds = pValue; }

  boolean mHasSyncLastnDays = true;

  public int getSyncLastnDays()
  {
    return this.mSyncLastnDays; } 
  public boolean getHasSyncLastnDays() throws EJBException { return this.mHasSyncLastnDays; }

  public void setSyncLastnDays(int pValue) { this.mSyncLastnDays = pValue; this.mHasSyncLastnDays = true; }

  public void setHasSyncLastnDays(boolean pValue) throws EJBException {
    this.mHasSyncLastnDays = pValue;

    if (!pValue)
      this.mSyncLastnDays = 0;
  }

  public void writeInstance()
    throws EJBException
  {
  }

  public void prepareInstanceForWrite()
    throws EJBException
  {
  }

  public boolean _isMutable()
  {
    return true;
  }

  public EJBLocalHome getEJBLocalHome()
  {
    // The bean-side home; _getRepositoryHome below returns the repository-backed home for the same
    // item type.
    return SearchAdminRepositoryHomes.beanImpl.mSearchProjectHome;
  }

  public EJBLocalHome _getRepositoryHome()
  {
    return SearchAdminRepositoryHomes.reposImpl.mSearchProjectHome;
  }

  public Object getPrimaryKey()
    throws EJBException
  {
    // Delegates to RJSupport; this object holds no repository item, so it has no repository id to
    // give.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  public boolean isIdentical(EJBLocalObject pObj)
  {
    // Only the very same object counts as identical; two beans with equal field values do not.
    return pObj == this;
  }

  public void remove()
    throws RemoveException
  {
  }

  static
  {
    serialVersionUID = 1L;
  }
}
