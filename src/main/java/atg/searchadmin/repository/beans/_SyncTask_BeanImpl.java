/*
 * Holds a SyncTask entirely in fields, with no repository item behind it: each property is a plain
 * field with a getter and setter, and writeInstance, prepareInstanceForWrite and remove do
 * nothing. Three properties, errorCount, includeAllContentSources and includeAllCustomData, pair a
 * value with a has-flag so an unset value can be told apart from a set one; _SyncTask_Impl.copyTo
 * reads these flags to decide what to copy. getEJBLocalHome returns the bean home, while
 * _getRepositoryHome points at the repository home.
 */
package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.tojava.runtime.RJBeanObject;
import atg.repository.tojava.runtime.RJSupport;

import java.sql.Timestamp;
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

public class _SyncTask_BeanImpl extends _SyncTask_Impl
  implements RJBeanObject
{
  private static final long serialVersionUID = 1L;
  /**
   * Collection fields start as empty instances rather than null, and setters store the caller's
   * object itself, so a getter returns the very object that was passed in or created here.
   */
  Map mAuditData = new HashMap();
  String mBaseSyncTaskId;
  BaseSyncTaskBaseType mBaseType;

  @Override
  public Map getAuditData()
  {
    return this.mAuditData;
  }

  public void setAuditData(Map pAuditData) {
    this.mAuditData = pAuditData;
  }


  @Override
  public String getBaseSyncTaskId()
  {
    return this.mBaseSyncTaskId;
  }

  public void setBaseSyncTaskId(String pBaseSyncTaskId) {
    this.mBaseSyncTaskId = pBaseSyncTaskId;
  }


  @Override
  public BaseSyncTaskBaseType getBaseType()
  {
    return this.mBaseType;
  }

  public void setBaseType(BaseSyncTaskBaseType pBaseType) {
    this.mBaseType = pBaseType;
  }

  Set mContentSourceSetSelections = new HashSet();

  @Override
  public Set getContentSourceSetSelections()
  {
    return this.mContentSourceSetSelections;
  }

  public void setContentSourceSetSelections(Set pContentSourceSetSelections) {
    this.mContentSourceSetSelections = pContentSourceSetSelections;
  }

  Set mCustomDataSelections = new HashSet();

  @Override
  public Set getCustomDataSelections()
  {
    return this.mCustomDataSelections;
  }

  public void setCustomDataSelections(Set pCustomDataSelections) {
    this.mCustomDataSelections = pCustomDataSelections;
  }

  Timestamp mEndTime;

  @Override
  public Timestamp getEndTime()
  {
    return this.mEndTime;
  }

  @Override
  public void setEndTime(Timestamp pTs) { this.mEndTime = pTs; }


  /**
   * mErrorCount starts at 0 with mHasErrorCount true, so a fresh bean reports an error count of 0
   * as set.
   */
  int mErrorCount;
  boolean mHasErrorCount = true;

  @Override
  public int getErrorCount()
  {
    return this.mErrorCount;
  }

  /**
   * copyTo reads this flag to choose between copying the count and clearing the flag on the
   * target.
   */
  public boolean getHasErrorCount()
    throws EJBException
  {
    return this.mHasErrorCount;
  }

  @Override
  public void setErrorCount(int pErrorCount) {
    this.mErrorCount = pErrorCount;
    // Any explicit count, including 0, marks the value as present.
    this.mHasErrorCount = true;
  }

  @Override
  public void setHasErrorCount(boolean pHasErrorCount)
    throws EJBException
  {
    this.mHasErrorCount = pHasErrorCount;
    // Clearing the flag also resets the count to 0, so getErrorCount on an unset value returns 0
    // rather than a stale number; setting the flag to true leaves the count as it was.
    if (!pHasErrorCount)
      this.mErrorCount = 0;
  }


  ExtraConfig mExtraConfig;

  @Override
  public ExtraConfig getExtraConfig()
  {
    return this.mExtraConfig;
  }

  public void setExtraConfig(ExtraConfig pExtraConfig) {
    this.mExtraConfig = pExtraConfig;
  }


  String mId;

  @Override
  public String getId()
  {
    return this.mId;
  }

  @Override
  public void setId(String pId) { this.mId = pId; }


  /**
   * Both start true, so a new bean includes all content sources and reports that value as set.
   */
  boolean mIncludeAllContentSources = true;
  boolean mHasIncludeAllContentSources = true;

  @Override
  public boolean isIncludeAllContentSources()
  {
    return this.mIncludeAllContentSources;
  }

  public boolean getHasIncludeAllContentSources()
    throws EJBException
  {
    return this.mHasIncludeAllContentSources;
  }

  @Override
  public void setIncludeAllContentSources(boolean pIncludeAllContentSources) {
    this.mIncludeAllContentSources = pIncludeAllContentSources;
    this.mHasIncludeAllContentSources = true;
  }

  @Override
  public void setHasIncludeAllContentSources(boolean pHasIncludeAllContentSources)
    throws EJBException
  {
    this.mHasIncludeAllContentSources = pHasIncludeAllContentSources;
    // Clearing the flag forces the value to false: for example setIncludeAllContentSources(true)
    // followed by setHasIncludeAllContentSources(false) leaves isIncludeAllContentSources()
    // returning false.
    if (!pHasIncludeAllContentSources)
      this.mIncludeAllContentSources = false;
  }


  /**
   * Same pairing as the content-source fields: both default to true, and clearing the flag forces
   * the value to false.
   */
  boolean mIncludeAllCustomData = true;
  boolean mHasIncludeAllCustomData = true;

  @Override
  public boolean isIncludeAllCustomData()
  {
    return this.mIncludeAllCustomData;
  }

  public boolean getHasIncludeAllCustomData()
    throws EJBException
  {
    return this.mHasIncludeAllCustomData;
  }

  @Override
  public void setIncludeAllCustomData(boolean pIncludeAllCustomData) {
    this.mIncludeAllCustomData = pIncludeAllCustomData;
    this.mHasIncludeAllCustomData = true;
  }

  @Override
  public void setHasIncludeAllCustomData(boolean pHasIncludeAllCustomData)
    throws EJBException
  {
    this.mHasIncludeAllCustomData = pHasIncludeAllCustomData;
    if (!pHasIncludeAllCustomData)
      this.mIncludeAllCustomData = false;
  }


  SearchIndex mIndex;

  @Override
  public SearchIndex getIndex()
  {
    return this.mIndex;
  }

  @Override
  public void setIndex(SearchIndex pIndex) { this.mIndex = pIndex; }


  Set mLogicalPartitions = new HashSet();

  @Override
  public Set getLogicalPartitions()
  {
    return this.mLogicalPartitions;
  }

  public void setLogicalPartitions(Set pLogicalPartitions) {
    this.mLogicalPartitions = pLogicalPartitions;
  }


  /**
   * pauseIndexing has no has-flag, so copyTo copies it as a plain boolean.
   */
  boolean mPauseIndexing = false;

  @Override
  public boolean isPauseIndexing()
  {
    return this.mPauseIndexing;
  }

  public void setPauseIndexing(boolean pPauseIndexing)
  {
    this.mPauseIndexing = pPauseIndexing;
  }

  Set mSearchEnvironmentSelections = new HashSet();

  @Override
  public Set getSearchEnvironmentSelections()
  {
    return this.mSearchEnvironmentSelections;
  }

  @Override
  public void setSearchEnvironmentSelections(Set pSEnvs) { this.mSearchEnvironmentSelections = pSEnvs; }


  SearchProject mSearchProject;

  @Override
  public SearchProject getSearchProject()
  {
    return this.mSearchProject;
  }

  @Override
  public void setSearchProject(SearchProject pSearchProject) { this.mSearchProject = pSearchProject; }


  SearchIndex mSourceIndex;

  @Override
  public SearchIndex getSourceIndex()
  {
    return this.mSourceIndex;
  }

  @Override
  public void setSourceIndex(SearchIndex pSourceIndex) { this.mSourceIndex = pSourceIndex; }


  Timestamp mStartTime;

  @Override
  public Timestamp getStartTime()
  {
    return this.mStartTime;
  }

  @Override
  public void setStartTime(Timestamp pStartTime) { this.mStartTime = pStartTime; }


  String mSubname;

  @Override
  public String getSubname()
  {
    return this.mSubname;
  }

  @Override
  public void setSubname(String pSubname) { this.mSubname = pSubname; }


  List mSyncSteps = new ArrayList();

  @Override
  public List getSyncSteps()
  {
    return this.mSyncSteps;
  }

  public void setSyncSteps(List pSyncSteps) {
    this.mSyncSteps = pSyncSteps;
  }


  SyncTaskType mTaskType;

  @Override
  public SyncTaskType getTaskType()
  {
    return this.mTaskType;
  }

  @Override
  public void setTaskType(SyncTaskType pTaskType) { this.mTaskType = pTaskType; }


  /**
   * The fields already hold the state, so there is nothing to store.
   */
  @Override
  public void writeInstance()
    throws EJBException
  {
  }

  /**
   * Setters write fields directly, so no write target has to be prepared.
   */
  @Override
  public void prepareInstanceForWrite()
    throws EJBException
  {
  }

  /**
   * Always writable, since every setter changes a field directly.
   */
  @Override
  public boolean _isMutable()
  {
    return true;
  }

  @Override
  public EJBLocalHome getEJBLocalHome()
  {
    return 
      SearchAdminRepositoryHomes.beanImpl.
      mSyncTaskHome;
  }

  /**
   * Links to the repository home, the counterpart of the bean home returned by getEJBLocalHome.
   */
  @Override
  public EJBLocalHome _getRepositoryHome() { return 
      SearchAdminRepositoryHomes.reposImpl.
      mSyncTaskHome; }

  @Override
  public Object getPrimaryKey()
    throws EJBException
  {
    // A bean has no repository id; the call is handed to RJSupport.cantCallGetPrimaryKeyOnBean
    // instead of returning a key.
    return RJSupport.cantCallGetPrimaryKeyOnBean();
  }

  @Override
  public boolean isIdentical(EJBLocalObject pOther)
  {
    // Identity is reference identity: only this same object is identical, even if another bean
    // holds equal values.
    return pOther == this;
  }

  /**
   * Removal has no effect because no stored item stands behind the bean.
   */
  @Override
  public void remove()
    throws RemoveException
  {
  }
}
