package atg.searchadmin.core;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.CustomIndexingPlan;
import atg.search.routing.IndexEstimationResult;
import atg.search.routing.RoutingIndexingEventListener;
import atg.search.routing.command.SearchEngineResponse;
import atg.searchadmin.core.stage.IndexingPipelineSession;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceTargetIds;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusStatus;
import atg.searchadmin.repository.beans.SyncTask;
import atg.service.lockmanager.DeadlockException;
import atg.service.lockmanager.LockManagerException;
import atg.service.lockmanager.TimeExceededException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The following class represents a synchronization session run by the
 * IndexLoader.  It contains all of the state needed to run a sync operation.
 **/
public class IndexLoaderSession {

  /**
   * Holds the data of a registered RoutingIndexingEventListener, so that the
   * listener can be removed again when a sync is complete.
   */
  class RoutingIndexingEventListenerData {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexLoaderSession.java#2 $$Change: 651448 $";

    SearchEnvironment mSearchEnvironment;
    LogicalPartition mPartition;
    RoutingIndexingEventListener mListener;

    /**
     * Constructor
     * @param pSearchEnvironment the SearchEnvironment.
     * @param pPartition the LogicalPartition.
     * @param pListener the RoutingIndexingEventListener.
     */
    RoutingIndexingEventListenerData(SearchEnvironment pSearchEnvironment,
        LogicalPartition pPartition,
        RoutingIndexingEventListener pListener) {
      mSearchEnvironment = pSearchEnvironment;
      mPartition = pPartition;
      mListener = pListener;
    }

    /**
     * Registers this RoutingIndexingEventListener with the RoutingIndexingEventService.
     */
    public void register() {
      // Uses the enclosing session's IndexLoader, so instances only exist inside a session.
      mIndexLoader.getRoutingSystemService()
        .getRoutingIndexingEventService()
        .addIndexingEventListener(mSearchEnvironment, mPartition, mListener);
    }

    /**
     * Removes this RoutingIndexingEventListener from the RoutingIndexingEventService.
     */
    public void deregister() {
      mIndexLoader.getRoutingSystemService()
        .getRoutingIndexingEventService()
        .removeIndexingEventListener(mSearchEnvironment, mPartition, mListener);
    }

  }


  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexLoaderSession.java#2 $$Change: 651448 $";

  String mProjectId;
  String mOrigSyncTaskId;
  IndexingPipelineSession mIndexingPipelineSession;
  SyncTask mSyncTask;
  SearchIndex mSearchIndex;
  SearchIndex mSourceIndex;
  List<ContentSource> mSelectedContentSources;
  EstimationResultCallback mEstimationCallback;
  IndexLoader mIndexLoader;
  boolean mWaitingOnEstimationCallback;
  IndexEstimationResult mIndexEstimationResult;
  String mBaseSyncTaskId;
  int mErrorCount;
  CustomIndexingPlan mCustomIndexingPlan;
  Map<Object, Object> mOldToNewMap;
  IndexLoader.IndexingThread mThread;
  /**
   * Every listener registered through registerEventListener is kept here until release()
   * deregisters it.
   */
  List<RoutingIndexingEventListenerData> mRoutingIndexingEventListenerDataList = new ArrayList<RoutingIndexingEventListenerData>();
  /**
   * The number of partition locks currently held. It is greater than zero exactly when some
   * partition lock has not been released yet.
   */
  int mPartitionsLocked;
  boolean mProjectLocked;
  List<LogicalPartition> mNewLogicalPartitions;
  List<LogicalPartition> mLogicalPartitionsForPost;
  List<String> mSavedCustomizationErrors;
  private long mProjectLockTimeout;
  private Set<String> mLogicalPartitions;
  private Map<CustomizationType, List<LoaderCommand>> mCachedCustomizations;
  SynchronizationOptions mOptions;
  SyncStepStatus mSyncStepStatus;

  /**
   * Returns all cached post-customizations for a synchronization of an IndexLoader Session.
   *
   * @return Cached post-customizations stored in a map.
   */
  public Map<CustomizationType, List<LoaderCommand>> getCachedCustomizations() {
    return this.mCachedCustomizations;
  }

  /**
   * Sets all cached post-customizations for a synchronization of an IndexLoader Session.
   *
   * @param pCachedCustomizations Post-customizations stored in a map.
   */
  public void setCachedCustomizations(Map<CustomizationType, List<LoaderCommand>> pCachedCustomizations) {
    this.mCachedCustomizations = pCachedCustomizations;
  }

  /**
   * Returns the ID of the search project being synchronized, represented by the synchronization.
   *
   * @return Search project ID.
   */
  public synchronized String getProjectId() {
    return mProjectId;
  }

  /**
   * Sets the ID of the search project being synchronized, represented by this synchronization.
   *
   * @param pProjectId Search project ID.
   */
  public synchronized void setProjectId(String pProjectId) {
    mProjectId = pProjectId;
  }

  /**
   * Returns the logical partitions included in this synchronization.
   *
   * @return Logical partitions to synchronize.
   */
  public Set<String> getLogicalPartitions() {
    return this.mLogicalPartitions;
  }

  /**
   * Sets the logical partitions included in this synchronization.
   *
   * @param pLogicalPartitions Logical partitions to synchronize.
   */
  public void setLogicalPartitions(Set<String> pLogicalPartitions) {
    this.mLogicalPartitions = pLogicalPartitions;
  }

  /**
   * Sets the indexing pipeline session for this synchronization.
   *
   * @param pIndexingPipelineSession Indexing pipeline session.
   */
  public synchronized void setIndexingPipelineSession(IndexingPipelineSession pIndexingPipelineSession) {
    mIndexingPipelineSession = pIndexingPipelineSession;
  }

  /**
   * Returns the indexing pipeline session for this synchronization.
   *
   * @return Indexing pipeline session.
   */
  public synchronized IndexingPipelineSession getIndexingPipelineSession() {
    return mIndexingPipelineSession;
  }

  /**
   * Returns the synchronization task represented by this session.
   *
   * @return Synchronization task.
   */
  public synchronized SyncTask getSyncTask() {
    return mSyncTask;
  }

  /**
   * Sets the synchronization task represented by this session.
   *
   * @param pSyncTask Synchronization task.
   */
  public synchronized void setSyncTask(SyncTask pSyncTask) {
    mSyncTask = pSyncTask;
  }

  /**
   * Returns the search index for this synchronization.
   *
   * @return Search index.
   */
  public synchronized SearchIndex getSearchIndex() {
    return mSearchIndex;
  }

  /**
   * Sets the search index for this synchronization.
   *
   * @param pSearchIndex Search index.
   */
  public synchronized void setSearchIndex(SearchIndex pSearchIndex) {
    mSearchIndex = pSearchIndex;
  }

  /**
   * Returns the search index source for this synchronization.
   *
   * @return SearchIndex source
   */
  public SearchIndex getSourceIndex() { return mSourceIndex; }

  /**
   * Sets the search index source for this synchronization.
   * @param pSourceIndex SearchIndex
   */
  public void setSourceIndex(SearchIndex pSourceIndex) {
    this.mSourceIndex = pSourceIndex;
  }

  /**
   * Returns the list of content sources selected for this synchronization.
   *
   * @return List of content sources.
   */
  public synchronized List<ContentSource> getSelectedContentSources() {
    // Built once from the sync task on first call, so the sync task must be set by then. Later
    // changes to its selections are not picked up.
    if (mSelectedContentSources != null) {
      return mSelectedContentSources;
    }

    mSelectedContentSources = new ArrayList<ContentSource>();
    mSelectedContentSources.addAll(getSyncTask().getContentSourceSetSelections());


    return mSelectedContentSources;
  }

  /**
   * Sets the results of the synchronization estimation stage.
   *
   * @param pIndexEstimationResult  Result of a synchronization estimation stage.
   */
  public synchronized void setIndexEstimationResult(IndexEstimationResult pIndexEstimationResult) {
    mIndexEstimationResult = pIndexEstimationResult;
  }

  /**
   * Returns the results of the synchronization estimation stage.
   *
   * @return Result of a synchronization estimation stage.
   */
  public synchronized IndexEstimationResult getIndexEstimationResult() {
    return mIndexEstimationResult;
  }

  /**
   * Sets the oldToNew map for this synchronization session.
   *
   * @param pOldToNewMap Map of all original and copied search repository items.
   */
  public synchronized void setOldToNewMap(Map<Object, Object> pOldToNewMap) {
    mOldToNewMap = pOldToNewMap;
  }

  /**
   * Returns the oldToNew map for this synchronization session.
   *
   * @return Map of all original and copied search repository items.
   */
  public synchronized Map<Object, Object> getOldToNewMap() {
    return mOldToNewMap;
  }

  /**
   * Sets the call back for necessary actions depending on estimation results.
   *
   * @param pEstimationCallback Estimation result call back.
   */
  public synchronized void setEstimationCallback(EstimationResultCallback pEstimationCallback) {
    mEstimationCallback = pEstimationCallback;
  }

  /**
   * Returns the call back for necessary actions depending on estimation results.
   *
   * @return Estimation result call back.
   */
  public synchronized EstimationResultCallback getEstimationCallback() {
    return mEstimationCallback;
  }

  /**
   * Sets the thread instance for this session.
   *
   * @param pThread Indexing thread running this session.
   */
  public synchronized void setThread(IndexLoader.IndexingThread pThread) {
    mThread = pThread;
  }

  /**
   * Returns the indexing thread instance for this session.
   *
   * @return Running indexing thread.
   */
  public synchronized IndexLoader.IndexingThread getThread() {
    return mThread;
  }

  /**
   * Sets the options for this synchronization session.
   *
   * @param pOptions Synchronization options for this session.
   */
  public synchronized void setOptions(SynchronizationOptions pOptions) {
    mOptions = pOptions;

    if (mOptions != null) {
      // Options replace any estimation callback set earlier. Null options leave the current
      // callback unchanged.
      setEstimationCallback(mOptions.getEstimationResultCallback());
    }
  }

  /**
   * Returns the options for this synchronization session.
   *
   * @return Synchronization options for this session.
   */
  public synchronized SynchronizationOptions getOptions() {
    return mOptions;
  }

  /**
   * Sets the current status for this running synchronization session.
   *
   * @param pSyncStepStatus Synchronization step status instance.
   */
  public synchronized void setSyncStepStatus(SyncStepStatus pSyncStepStatus) {
    mSyncStepStatus = pSyncStepStatus;
  }

  /**
   * Returns the current status for this running synchronization session.
   *
   * @return Synchronization step status instance.
   */
  public synchronized SyncStepStatus getSyncStepStatus() {
    return mSyncStepStatus;
  }

  /**
   * Is true if project or logical partitions lock is acquired.
   *
   * @return True if project or logical partition is locked.
   */
  public synchronized boolean isAcquiredProjectLock() {
    // True while either kind of lock is held. release() and the acquire and release methods use
    // this to decide whether any lock remains.
    return isPartitionsLocked() || isProjectLocked();
  }

  /**
   * Returns whether this session holds the project lock.
   *
   * @return True if project is locked.
   */
  public synchronized boolean isProjectLocked() {
    return mProjectLocked;
  }

  /**
   * Returns whether this session holds at least one logical partition lock.
   *
   * @return True if partitions are locked.
   */
  public synchronized boolean isPartitionsLocked() {
    return mPartitionsLocked > 0;
  }

  /**
   * If true, indicates that the indexing thread for this session is waiting for
   * results from an user estimation callback.
   *
   * @param pWaitingOnEstimationCallback True if thread is waiting, false otherwise.
   */
  public synchronized void setWaitingOnEstimationCallback(boolean pWaitingOnEstimationCallback) {
    mWaitingOnEstimationCallback = pWaitingOnEstimationCallback;
  }

  /**
   * If true, indicates that this thread is waiting on an estimation user callback.
   *
   * @return True if waiting on estimation callback, false otherwise.
   */
  public synchronized boolean isWaitingOnEstimationCallback() {
    return mWaitingOnEstimationCallback;
  }

  /**
   * Returns the base synchronization task ID for this session.
   *
   * @return Base synchronization task ID.
   */
  public String getBaseSyncTaskId() {
    return mBaseSyncTaskId;
  }

  /**
   * Returns the error count for this session.
   *
   * @return Error count for this synchronization session.
   */
  public synchronized int getErrorCount() {
    return mErrorCount;
  }

  /**
   * Increments the error count for this session by one.
   *
   * @return Incremented error count (after internal update).
   */
  public synchronized int incrementErrorCount() {
    // Synchronized so that errors counted from several threads are not lost.
    ++mErrorCount;
    return mErrorCount;
  }

  /**
   * Starts as an empty map, so lookups work before the setter is called. Passing null to the
   * setter makes later lookups throw.
   */
  Map<String, ContentSourceTargetIds> mNewContentSourceIdToLastUpdatedTargetIds = new HashMap<String, ContentSourceTargetIds>();

  /**
   * Sets the map of origin content source share IDs and their cloned fully qualified
   * ContentSourceTargetIds.
   *
   * @param pNewContentSourceIdToLastUpdatedTargetIds Hash map of old and their corresponding new cloned ContentSource(s)
   */
  public void setNewSharedContentSourceIdToLastUpdatedTargetIds(Map<String, ContentSourceTargetIds> pNewContentSourceIdToLastUpdatedTargetIds) {
    mNewContentSourceIdToLastUpdatedTargetIds = pNewContentSourceIdToLastUpdatedTargetIds;
  }

  /**
   * Returns the shared content source ID to cloned ContentSourceTargetIds for the content sources to be indexed.
   *
   * @return Hash made up of content source share IDs and their corresponding ContentSourceTargetIds.
   */
  public Map<String, ContentSourceTargetIds> getNewSharedContentSourceIdToLastUpdatedTargetIds() {
    return mNewContentSourceIdToLastUpdatedTargetIds;
  }

  /**
   * Sets the partial matching metadata for matching last indexed content
   * sources and previous built indexes for this synchronization session.
   *
   * @param pCustomIndexingPlan Metadata about logical partitions and content sources to be built.
   */
  public void setCustomIndexingPlan(CustomIndexingPlan pCustomIndexingPlan) {
    mCustomIndexingPlan = pCustomIndexingPlan;
  }

  /**
   * Returns the partial matching metadata for matching last indexed content
   * sources and previous built indexes for this synchronization session.
   *
   * @return Metadata about logical partitions and content sources to be built.
   */
  public CustomIndexingPlan getCustomIndexingPlan() {
    return mCustomIndexingPlan;
  }

  /**
   * Constructor
   * @param pProjectId Unique ID for the current project in the search repository.
   * @param pIndexLoader  IndexLoader component which provides most feature to a synchronization operation.
   * @param pSyncTaskDefinitionId Unique ID that identifies the refernce sync task definition to clone
   * @param pProjectLockTimeout Lock timeout occurs when a synchronization lock was not acquired within the given time.
   * @param pLogicalPartitions Logical partitions included in this synchronization.
   */
  public IndexLoaderSession(String pProjectId, IndexLoader pIndexLoader
      , String pSyncTaskDefinitionId
      , long pProjectLockTimeout
      , Set<String> pLogicalPartitions) {
    mProjectId = pProjectId;
    mIndexLoader = pIndexLoader;
    mBaseSyncTaskId = pSyncTaskDefinitionId;
    mProjectLockTimeout = pProjectLockTimeout;
    // The partition set is kept as given. Lock names are derived from it in both
    // acquireProjectLock and releaseProjectLock, so it must not change while locks are held.
    mLogicalPartitions = pLogicalPartitions;

  }

  /**
   * Returns an original (newly imported item graph) item for given cloned
   * item found in this synchronization session.
   *
   * @param pCopy Cloned search repository items specific to this synchronization session.
   * @return The original search repository item.
   */
  public synchronized Object getOriginalForItem(Object pCopy) {
    // reverse lookup: scan the entries for the given copy
    Iterator<Map.Entry<Object, Object>> iterOldToNew = mOldToNewMap.entrySet().iterator();
    while (iterOldToNew.hasNext()) {
      Map.Entry<Object, Object> entryCur = iterOldToNew.next();
      if (pCopy.equals(entryCur.getValue())) {
        return entryCur.getKey();
      }
    }
    return null;
  }

  /**
   * Returns an cloned item for given original (newly imported item graph) item
   * found in this synchronization session.
   *
   * @param pOrig Original search repository item.
   * @return The corresponding clone of the given item used by a synchronization.
   */
  public synchronized Object getCopyOfItem(Object pOrig) {
    // Throws NullPointerException if the map has not been set yet.
    return mOldToNewMap.get(pOrig);
  }

  /**
   * Calls the IndexLoader to handle an exception.
   *
   * @param pException  Exception that that triggered the error (can be null for
   *    default error message)
   * @param pFatal True, if refers to a fatal error, false otherwise.
   */
  public void notifyError(Exception pException, boolean pFatal) {
    notifyError(pException, pFatal, null, null);
  }

  /**
   * Calls the IndexLoader to handle an exception.
   *
   * @param pException  Exception that that triggered the error (can be null for
   *    default error message)
   * @param pFatal True, if refers to a fatal error, false otherwise.
   * @param pContentId Content ID of the item that triggered the error.
   * @param pResponse The response coming from the engine.
   */
  public synchronized void notifyError(Exception pException, boolean pFatal, String pContentId, SearchEngineResponse pResponse) {
    // Without a current step the error is only logged and never counted.
    SyncStepStatus syncStepStatus = getSyncStepStatus();

    if (syncStepStatus == null) {
      mIndexLoader.logError(pException);
    } else {
      try {
        // The error count rises only when the IndexLoader reports that the error was recorded.
        if (mIndexLoader.notifyError(mSyncTask, syncStepStatus, pException, pFatal, pContentId, pResponse)) {
          incrementErrorCount();
        }
      } catch (IndexLoaderException exc) {
        // Failures while reporting are logged and not rethrown, so reporting an error never aborts
        // the caller.
        mIndexLoader.logError ("Notify error threw exception: " + exc, exc);
      }
    }
  }

  /**
   * Calls the IndexLoader component to handle state and status changes.
   *
   * @param pNewStatusStatus New synchronization step status status.
   */
  public void notifyStepStatus(SyncStepStatusStatus pNewStatusStatus) {
    SyncStepStatus syncStepStatus = getSyncStepStatus();
    if (syncStepStatus == null) {
      mIndexLoader.logError("Cannot update status to " + pNewStatusStatus + " because no current sync step.");
    } else {
      try {
        mIndexLoader.notifyStepStatus(mSyncTask, syncStepStatus, pNewStatusStatus);
      } catch (IndexLoaderException exc) {
        // Failures are logged and swallowed, so a status update never aborts the caller.
        mIndexLoader.logError ("Notify error throw exception: " + exc, exc);
      }
    }
  }

  /**
   * Registers a RoutingIndexingEventListener with the RoutingIndexingEventService.
   * This causes the RoutingIndexingEventListenerData to be tracked, so that it can later be removed
   * during cleanup.
   *
   * @param pSearchEnvironment the SearchEnvironment to be associated with the RoutingIndexingEventListener.
   * @param pPartition the LogicalPartition to be associated with the RoutingIndexingEventListener.
   * @param pListener the RoutingIndexingEventListener to be associated with the SearchEnvironment and LogicalPartition.
   */
  public synchronized void registerEventListener(SearchEnvironment pSearchEnvironment,
      LogicalPartition pPartition,
      RoutingIndexingEventListener pListener) {
    RoutingIndexingEventListenerData data =
      new RoutingIndexingEventListenerData(pSearchEnvironment, pPartition, pListener);
    // Registration happens before tracking. If register throws, the listener is not added and
    // release() will not try to remove it.
    data.register();
    // Tracked so that release() can deregister it with the same environment and partition.
    mRoutingIndexingEventListenerDataList.add(data);
  }

  /**
   * Deregisters all tracked event listeners and releases any lock acquired by this synchronization.
   *
   * @throws LockManagerException If the lock is not found and cannot be released.
   */
  public synchronized void release() throws LockManagerException {
    try {
      for (Iterator<RoutingIndexingEventListenerData> iterEnum =
             mRoutingIndexingEventListenerDataList.iterator(); iterEnum.hasNext(); ) {
        RoutingIndexingEventListenerData routingIndexingEventListenerData = iterEnum.next();
        routingIndexingEventListenerData.deregister();
      }
      // Cleared so that a second release() does not deregister the same listeners again.
      mRoutingIndexingEventListenerDataList.clear();
    } finally {
      // Runs even if a deregister throws, so the locks are always released. If a deregister
      // throws, the clear above is skipped and the entries stay tracked.
      if (isAcquiredProjectLock()) {
        releaseProjectLock();
      }
    }
  }

  /**
   * Acquires project or partition lock.
   *
   * @param pLockProject True to keep the entire project locked, false to keep only the
   *           logical partitions locked.
   *
   * @throws DeadlockException If a deadlock is detected.
   * @throws TimeExceededException If the lock is held and is not released during the timeout period.
   */
  synchronized public void acquireProjectLock(boolean pLockProject) throws DeadlockException,TimeExceededException {

    // A session holds at most one lock set at a time. A second acquire without a release fails
    // instead of nesting.
    if(isAcquiredProjectLock()) {
      throw new RuntimeException("Lock already acquired.");
    }

    // The same name is rebuilt when the project lock is released, so the project ID must stay the
    // same between acquire and release.
    String strLockName = "atg.searchadmin.core.IndexLoader.projectLock-"
      + getProjectId();
    // The project lock is taken first and held while each partition lock is taken, with this
    // session as owner. The timeout applies to each lock separately, so with 3 partitions and a
    // timeout of 10000 the whole call can wait up to 4 × 10000 = 40000.
    mIndexLoader.getLockManager().acquireWriteLock(strLockName, this, mProjectLockTimeout);

    // Set only after the lock is granted, so a failed acquire leaves no flag claiming it.
    mProjectLocked = true;
    Iterator<String> iterLogicalPartitions = getLogicalPartitions().iterator();
    while (iterLogicalPartitions.hasNext()) {
      strLockName = "atg.searchadmin.core.IndexLoader.logicalPartition-"
        + iterLogicalPartitions.next();
      mIndexLoader.getLockManager().acquireWriteLock(strLockName, this, mProjectLockTimeout);
      // The count rises only after each lock is actually granted. If the third of three partition
      // locks fails, the exception propagates with the project lock and two partition locks still
      // held and recorded, so release() or releaseProjectLock() must be called to free them.
      ++mPartitionsLocked;
    }

    // Once every partition is locked, the project lock is no longer needed. Holding it during
    // partition acquisition means two sessions of the same project never interleave their
    // partition locking here.
    if(!pLockProject) {
      // The logical partitions are locked, so the project lock can be released again.
      strLockName = "atg.searchadmin.core.IndexLoader.projectLock-"
        + getProjectId();

      try {
        mIndexLoader.getLockManager().releaseWriteLock(strLockName, this);
      } catch(LockManagerException e) {
        // Converted so that the declared exceptions still cover this case. mProjectLocked stays
        // true, so a later release still tries to free the project lock.
        throw new DeadlockException(e.getMessage());
      }
      mProjectLocked = false;
    }
  }

  /**
   * Releases project or partition lock.
   *
   * @throws LockManagerException If a lock is not found.
   */
  synchronized public void releaseProjectLock() throws LockManagerException {
    // Calling this with nothing held is treated as a programming error.
    if(!isAcquiredProjectLock()) {
      throw new RuntimeException("No lock to release.");
    }

    if(isPartitionsLocked()) {
      Iterator<String> iterLogicalPartitions = getLogicalPartitions().iterator();
      // Partitions are freed in the set's iteration order until the count reaches zero. This
      // matches the locks taken in acquireProjectLock only while the partition set and its order
      // are unchanged.
      while (iterLogicalPartitions.hasNext() && isPartitionsLocked()) {
        String strLockName = "atg.searchadmin.core.IndexLoader.logicalPartition-"
          + iterLogicalPartitions.next();
        // If a release throws, the count and mProjectLocked keep describing the locks still held,
        // and the project lock is not released by this call.
        mIndexLoader.getLockManager().releaseWriteLock(strLockName, this);
        --mPartitionsLocked;
      }
    }

    if(isProjectLocked()) {
      String strLockName = "atg.searchadmin.core.IndexLoader.projectLock-"
        + getProjectId();
      mIndexLoader.getLockManager().releaseWriteLock(strLockName, this);
      mProjectLocked = false;
    }
  }

  /**
   * Returns the mode in which the engine shall be acquired in order to push the
   * files for a given content source.
   */
  public AcquireSessionMode getAcquireSessionModeForContentSource(ContentSource pContentSource) {
    // Any condition below falls back to a complete push. Incremental mode is used only when the
    // target partition is not new and the content source was last indexed into a partition with
    // the same shared ID.
    boolean bTargetContentSourceNew = isTargetLogicalPartitionNew(pContentSource.getParentLogicalPartition());
    if (bTargetContentSourceNew) {
      return AcquireSessionMode.EComplete;
    }
    // A content source with no recorded index in the project has nothing to update incrementally.
    if (null == getExistingIndexIdForSharedContentSourceId(pContentSource.getSharedId())) {
      return AcquireSessionMode.EComplete;
    }
    String sharedLogicalPartitionId = getExistingSharedLogicalPartitionIdForSharedContentSourceId(pContentSource.getSharedId());
    if (sharedLogicalPartitionId == null) {
      return AcquireSessionMode.EComplete;
    }
    // A content source moving to a different shared partition has to be pushed in full.
    if (!sharedLogicalPartitionId.equals(pContentSource.getParentLogicalPartition().getSharedId())) {
      return AcquireSessionMode.EComplete;
    }
    return AcquireSessionMode.EIncremental;
  }

  /**
   * Returns an existing index ID for given shared content source.
   */
  protected String getExistingIndexIdForSharedContentSourceId(String pContentSourceSharedId) {
    // A missing entry yields null, which callers treat as no earlier index.
    ContentSourceTargetIds csti = (ContentSourceTargetIds) getSyncTask().getSearchProject().getSharedContentSourceIdToTargetIds().get(pContentSourceSharedId);
    if (csti == null) {
      return null;
    }
    return csti.getIndexId();
  }

  /**
   * Returns an existing shared logical partition ID for given shared content source.
   */
  protected String getExistingSharedLogicalPartitionIdForSharedContentSourceId(String pContentSourceSharedId) {
    ContentSourceTargetIds csti = (ContentSourceTargetIds) getSyncTask().getSearchProject().getSharedContentSourceIdToTargetIds().get(pContentSourceSharedId);
    if (csti == null) {
      return null;
    }
    return csti.getSharedLogicalPartitionId();
  }

  /**
   * Returns true if given target logical partition is new based on current sync options.
   */
  public boolean isTargetLogicalPartitionNew(LogicalPartition pTargetLogicalPartition) {
    // With the clean partition option every partition is new, whatever the custom indexing plan
    // says.
    if (SyncStepOptionOptionType.getPartitionUseCleanPartition().equals(getSyncTask().getPartitionReuseType().getOptionType())) {
      return true;
    }

    CustomIndexingPlan plan = getCustomIndexingPlan();
    // Without a plan, no partition is new unless the clean option applies.
    if (plan == null) {
      return false;
    }

    // A null partition is never new, unless the clean option applies.
    LogicalPartition lpCSS = pTargetLogicalPartition;
    if (lpCSS == null) {
      return false;
    }

    // Partitions are matched by shared ID and the first match decides. Only a FULL plan entry
    // makes the partition new.
    for (LogicalPartition lpOrig : plan.getLogicalPartitions()) {
      if (lpCSS.getSharedId().equals(lpOrig.getSharedId())) {
        CustomIndexingPlan.Type typeForLP = plan.get(lpOrig);
        if (CustomIndexingPlan.Type.FULL.equals(typeForLP)) {
          return true;
        } else {
          return false;
        }
      }
    }

    return false;
  }

  /**
   * Returns the list of all new logical partitions in the target index based on
   * current sync options.
   */
  synchronized public List getNewLogicalPartitions() {
    // Computed once and cached. Later changes to the search index, the plan or the sync task
    // options are not reflected, and mSearchIndex must be set before the first call.
    if (mNewLogicalPartitions == null) {
      List<LogicalPartition> listNewLPs = new ArrayList<LogicalPartition>();
      Iterator iterAllLPs = mSearchIndex.getLogicalPartitions().iterator();
      while (iterAllLPs.hasNext()) {
        LogicalPartition lpCur = (LogicalPartition)iterAllLPs.next();
        if (isTargetLogicalPartitionNew(lpCur)) {
          listNewLPs.add(lpCur);
        }
      }

      mNewLogicalPartitions = listNewLPs;
    }

    return mNewLogicalPartitions;
  }

  /**
   * Returns the list of new and unchanged logical partitions used for the post-indexing
   * stage in the target index based on current sync options.
   */
  synchronized public List getLogicalPartitionsForPost() {
    // Unlike getNewLogicalPartitions, this list is rebuilt on every call.
    List<LogicalPartition> listNewLPs = new ArrayList<LogicalPartition>();
    boolean isIncremental = SyncStepOptionOptionType.getContentUpdateIndex().equals(getSyncTask().getIndexType().getOptionType());

    // A clean partition sync posts every partition. An incremental sync that is sparse or keeps
    // the existing customization posts only the new ones. Every other sync posts all partitions.
    if (SyncStepOptionOptionType.getPartitionUseCleanPartition().equals(getSyncTask().getPartitionReuseType().getOptionType())) {
      listNewLPs.addAll(mSearchIndex.getLogicalPartitions());
    } else if (isIncremental
        && (!getSyncTask().isIncludeAllContentSources()
        || SyncStepOptionOptionType.getPostIndexCustomizationUseExisting().equals(getSyncTask().getPostIndexCustomization().getOptionType()))) {
      // an incremental sync that is sparse or keeps the existing post-indexing
      // customization only posts the partitions that have changed

      Iterator iterAllLPs = mSearchIndex.getLogicalPartitions().iterator();
      while (iterAllLPs.hasNext()) {
        LogicalPartition lpCur = (LogicalPartition)iterAllLPs.next();
        if (isTargetLogicalPartitionNew(lpCur)) {
          listNewLPs.add(lpCur);
        }
      }
    } else {
      listNewLPs.addAll(mSearchIndex.getLogicalPartitions());
    }

    return listNewLPs;
  }

  /**
   * Returns true if the given logical partition ID is a logical partition in the
   * search index marked as new.
   */
  public boolean isNewLogicalPartitionBySharedId(String pSharedLogicalPartitionId) {
    // Uses the cached list, so the answer reflects the state at the first call of
    // getNewLogicalPartitions.
    List<LogicalPartition> listNewLPs = getNewLogicalPartitions();
    for (LogicalPartition lpCur : listNewLPs) {
      if (pSharedLogicalPartitionId.equals(lpCur.getSharedId())) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the logical partition to build indexes into, taken from the source index
   * if one is set and from the search index otherwise.
   */
  public LogicalPartition getIndexingLogicalPartitionBySharedId(String pSharedLogicalPartitionId) {
    // The source index takes precedence when one is set.
    SearchIndex index = getSourceIndex() != null ? getSourceIndex() : getSearchIndex();
    for (LogicalPartition lpCur : index.getLogicalPartitions()) {
      if (pSharedLogicalPartitionId.equals(lpCur.getSharedId())) {
        return lpCur;
      }
    }
    return null;
  }

  /**
   * Returns the last updated index ID for the given shared content source ID, or null if none is known.
   */
  public String getNewSharedContentSourceIdToLastUpdatedIndexId(String pContentSourceId) {
    // Null means this sync has no last updated index for that content source.
    ContentSourceTargetIds targetIds = (ContentSourceTargetIds) getNewSharedContentSourceIdToLastUpdatedTargetIds().get(pContentSourceId);
    if (targetIds == null) {
      return null;
    }
    return targetIds.getIndexId();
  }

  /**
   * Returns the list of saved customization errors, creating an empty list if none is set.
   *
   * @return Saved customization errors.
   */
  public List<String> getSavedCustomizationErrors() {
    // Created lazily so that callers can append without a null check. Not synchronized, unlike
    // most accessors here.
    if (mSavedCustomizationErrors == null) {
      mSavedCustomizationErrors = new ArrayList<String>();
    }
    return mSavedCustomizationErrors;
  }

  /**
   * Sets the saved customization errors.
   *
   * @param pSavedCustomizationErrors Saved customization errors.
   */
  public void setSavedCustomizationErrors(List<String> pSavedCustomizationErrors) {
    mSavedCustomizationErrors = pSavedCustomizationErrors;
  }

}
