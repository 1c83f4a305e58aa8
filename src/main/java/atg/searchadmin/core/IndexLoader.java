/*
 * Runs search-index synchronization tasks from start to finish and records each step's progress
 * and errors. executeSyncTask may force a full task and takes the project lock inside a
 * transaction. It plans which logical partitions get a full, incremental or delete pass, creates
 * the target index and SyncTask, and then runs executeSession inline or on an IndexingThread.
 * executeSession calls the steps in a fixed order: prepareEnvironment, prepareIndex,
 * acquireContent, completeIndex, estimateIndex, publishIndex and deployIndex. Each step marks its
 * SyncStepStatus in its own short transaction. Afterwards the result is committed to the project
 * or rolled back, and the lock and job queue are released. Running sessions are kept in a shared
 * synchronized list so that cancel, callback and error lookups can find them by project or task
 * id.
 */
package atg.searchadmin.core;

import atg.core.exception.StackTraceUtils;
import atg.core.util.StringUtils;
import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.repository.search.routing.beans.DeploymentHistory;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentItemSource;
import atg.search.adapter.customization.CustomizationItem;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.exception.CustomizationItemNotFoundException;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.LoaderCommandResponseCode;
import atg.search.adapter.loader.command.AddLanguages;
import atg.search.adapter.loader.command.CompactFAQ;
import atg.search.adapter.loader.command.FinishCustomizationType;
import atg.search.adapter.loader.command.NormalizeFAQ;
import atg.search.adapter.loader.command.StartSelectedIndex;
import atg.search.exception.ObjectNotFoundException;
import atg.search.index.IndexInfo;
import atg.search.multisite.SiteIndexInfo;
import atg.search.routing.CustomIndexingPlan;
import atg.search.routing.IndexEstimationResult;
import atg.search.routing.LogicalPartitionEstimationResult;
import atg.search.routing.RoutingRepositoryException;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.SaveIndexResult;
import atg.search.routing.SaveLogicalPartitionResult;
import atg.search.routing.command.ErrorCategory;
import atg.search.routing.command.SearchEngineResponse;
import atg.search.routing.command.indexing.LanguageLoad;
import atg.search.routing.command.indexing.LanguageLoadParser;
import atg.search.routing.utils.SearchMessageNode;
import atg.search.routing.utils.SearchMessageParser;
import atg.searchadmin.adapter.loader.AcquireSessionImpl;
import atg.searchadmin.core.stage.IndexingPipelineSession;
import atg.searchadmin.core.stage.IndexingPipelineSessionService;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceTargetIds;
import atg.searchadmin.repository.beans.PrintFormatter.ContentSourceSetFormatter;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusError;
import atg.searchadmin.repository.beans.SyncStepStatusErrorType;
import atg.searchadmin.repository.beans.SyncStepStatusStatus;
import atg.searchadmin.repository.beans.SyncStepTypeEnum;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.beans.SyncTaskTypeEnum;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.CustomizationItemInfo;
import atg.searchadmin.repository.service.SearchProjectUpdateEvent;
import atg.searchadmin.repository.service.ServiceFactory;
import atg.searchadmin.repository.service.SyncService;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.searchadmin.utils.DebugHelper;
import atg.searchadmin.utils.ExtraConfigUtils;
import atg.service.dynamo.LangLicense;
import atg.service.lockmanager.ClientLockManager;
import atg.service.lockmanager.DeadlockException;
import atg.service.lockmanager.LockManagerException;
import atg.service.lockmanager.TimeExceededException;
import atg.xml.NonCombiningXMLFile;
import atg.xml.XMLFileException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.servlet.Servlet;
import javax.transaction.TransactionManager;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * A configured service whose collaborators (sync service or its path, routing service, transaction
 * manager, lock manager, pipeline session service, default language file) are injected through the
 * setters and must be set before executeSyncTask is called, since the step methods use them
 * without null checks.
 */
public class IndexLoader
  extends GenericService
{
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexLoader.java#2 $$Change: 651448 $";
  public static final String PROJECT_LOCK_PREFIX = "atg.searchadmin.core.IndexLoader.projectLock-";
  public static final String LOGICAL_PARTITION_LOCK_PREFIX = "atg.searchadmin.core.IndexLoader.logicalPartition-";
  /**
   * Passed to List.toArray so an empty session list returns this shared zero-length array, while a
   * non-empty list gets a new array of exactly its size.
   */
  static final IndexLoaderSession[] EMPTY_INDEX_LOADER_SESSIONS_ARRAY = new IndexLoaderSession[0];
  /**
   * prepareEnvironment throws this same text, spelled out as a literal, when the sync service
   * reports the base task as no longer valid.
   */
  static final String CONFIRM_MESSAGE_NOT_VALID_TASK = "The selected indexing task is no longer available in the current version, please create a new indexing task.";
  static final String MY_RESOURCE_NAME = "atg.searchadmin.SearchAdminLicenseResources";
  /**
   * Filled on the first getResourceBundle call and reused after that; it is never reset.
   */
  static ResourceBundle sResourceBundle = null;
  /**
   * getForcedOrOriginalBaseSyncTask appends the same text, written as a literal, to the subname of
   * the full task it creates in place of the requested one.
   */
  private static final String FORCED_MESSAGE = " forced to full index";
  
  static ResourceBundle getResourceBundle()
  {
    if (sResourceBundle == null) {
      // The bundle is loaded for the licensed default locale rather than the JVM default.
      sResourceBundle = ResourceBundle.getBundle("atg.searchadmin.SearchAdminLicenseResources", LangLicense.getLicensedDefault());
    }
    return sResourceBundle;
  }
  
  /**
   * executeSession adds each session here and removes it in its finally block, so sessions are
   * found by project or task id only while they run; readers work on the copy from
   * getExecutingSessions.
   */
  List<IndexLoaderSession> mExecutingSessions = 
    Collections.synchronizedList(new ArrayList<>());
  
  private String mSyncServicePath;
  
  /**
   * Set directly or, on first use, resolved from mSyncServicePath by getSyncService.
   */
  SyncService mSyncService;
  RoutingSystemService mRoutingSystemService;
  NonCombiningXMLFile mDefaultLanguageLoadFile;
  TransactionManager mTransactionManager;
  ClientLockManager mLockManager;
  /**
   * Given to every IndexLoaderSession that executeSyncTask creates, as the wait limit for the
   * project lock; a timeout re-queues the task instead of failing it.
   */
  private long mProjectLockTimeout;
  
  public synchronized void setSyncServicePath(String pSyncServicePath)
  {
    this.mSyncServicePath = pSyncServicePath;
  }
  
  public synchronized String getSyncServicePath()
  {
    return this.mSyncServicePath;
  }
  
  public synchronized void setSyncService(SyncService pSyncService)
  {
    this.mSyncService = pSyncService;
  }
  
  public SyncService getSyncService()
  {
    // The path is resolved only when no service has been set yet. If both are null, null is
    // returned. A path that resolves to nothing throws, so later calls try again instead of
    // caching a failure.
    if ((this.mSyncService == null) && (getSyncServicePath() != null))
    {
      setSyncService((SyncService)resolveName(getSyncServicePath()));
      if (getSyncService() == null) {
        throw new RuntimeException("Failed to resolve " + getSyncServicePath());
      }
    }
    return this.mSyncService;
  }
  
  public void setRoutingSystemService(RoutingSystemService pRoutingSystemService)
  {
    this.mRoutingSystemService = pRoutingSystemService;
  }
  
  public RoutingSystemService getRoutingSystemService()
  {
    return this.mRoutingSystemService;
  }
  
  public void setDefaultLanguageLoadFile(NonCombiningXMLFile pDefaultLanguageLoadFile)
  {
    this.mDefaultLanguageLoadFile = pDefaultLanguageLoadFile;
  }
  
  public NonCombiningXMLFile getDefaultLanguageLoadFile()
  {
    return this.mDefaultLanguageLoadFile;
  }
  
  public void setTransactionManager(TransactionManager pTransactionManager)
  {
    this.mTransactionManager = pTransactionManager;
  }
  
  public TransactionManager getTransactionManager()
  {
    return this.mTransactionManager;
  }
  
  public void setLockManager(ClientLockManager pLockManager)
  {
    this.mLockManager = pLockManager;
  }
  
  public ClientLockManager getLockManager()
  {
    return this.mLockManager;
  }
  
  public long getProjectLockTimeout()
  {
    return this.mProjectLockTimeout;
  }
  
  public void setProjectLockTimeout(long pProjectLockTimeout)
  {
    this.mProjectLockTimeout = pProjectLockTimeout;
  }
  
  /**
   * When true, each task runs on its own IndexingThread and counts toward
   * mMaxIndexingThreadsCount; when false, executeSession runs in the caller's thread and is not
   * counted.
   */
  private boolean mExecuteSyncTaskInSeparateThread = true;
  IndexingPipelineSessionService mIndexingPipelineSessionService;
  /**
   * A value of zero or less turns off the thread limit in executeSyncTask; a positive value N
   * sends task N+1 to the job queue while N indexing threads run.
   */
  private int mMaxIndexingThreadsCount;
  /**
   * Raised and lowered only by IndexingThread.run through the synchronized helpers below, so it
   * counts running threads, not running tasks.
   */
  private int mRunningIndexingThreadCount;
  
  public boolean isExecuteSyncTaskInSeparateThread()
  {
    return this.mExecuteSyncTaskInSeparateThread;
  }
  
  public void setExecuteSyncTaskInSeparateThread(boolean pExecuteSyncTaskInSeparateThread)
  {
    this.mExecuteSyncTaskInSeparateThread = pExecuteSyncTaskInSeparateThread;
  }
  
  /**
   * Reads the configured default language XML file as bytes and parses it into a LanguageLoad.
   * executeCustomizations sends it as AddLanguages when the latest load finds no language
   * configuration item. All four read and parse failures are wrapped in IndexLoaderException. A
   * default language load file must be configured.
   */
  public LanguageLoad getDefaultLanguageConfiguration()
    throws IndexLoaderException
  {
    try
    {
      byte[] bytes = getDefaultLanguageLoadFile().getAsBytes();
      if (isLoggingDebug())
      {
        logDebug("bytes = " + bytes);
        if (bytes != null) {
          logDebug("bytes.length = " + bytes.length);
        }
      }
      LanguageLoad ll = LanguageLoadParser.parseLanguageConfig(
        new ByteArrayInputStream(bytes));
      if (isLoggingDebug()) {
        logDebug("ll = " + ll);
      }
      return ll;
    }
    catch (ParserConfigurationException e)
    {
      throw new IndexLoaderException(e);
    }
    catch (XMLFileException e)
    {
      throw new IndexLoaderException(e);
    }
    catch (IOException e)
    {
      throw new IndexLoaderException(e);
    }
    catch (SAXException e)
    {
      throw new IndexLoaderException(e);
    }
  }
  
  public void setIndexingPipelineSessionService(IndexingPipelineSessionService pIndexingPipelineSessionService)
  {
    this.mIndexingPipelineSessionService = pIndexingPipelineSessionService;
  }
  
  public IndexingPipelineSessionService getIndexingPipelineSessionService()
  {
    return this.mIndexingPipelineSessionService;
  }
  
  public int getMaxIndexingThreadsCount()
  {
    return this.mMaxIndexingThreadsCount;
  }
  
  public void setMaxIndexingThreadsCount(int pMaxIndexingThreadsCount)
  {
    this.mMaxIndexingThreadsCount = pMaxIndexingThreadsCount;
  }
  
  private synchronized void incrementIndexingThreadsCount()
  {
    this.mRunningIndexingThreadCount += 1;
  }
  
  private synchronized void decrementIndexingThreadsCount()
  {
    // A decrement with no running threads is logged and ignored, so the count never goes below
    // zero.
    if (this.mRunningIndexingThreadCount == 0)
    {
      logError("Cannot decrement indexing threads count: there are no indexing threads.");
      return;
    }
    this.mRunningIndexingThreadCount -= 1;
  }
  
  public IndexLoaderSession[] getExecutingSessions()
  {
    // Returns a copy, so callers can loop over it while other threads add or remove sessions.
    return this.mExecutingSessions.toArray(EMPTY_INDEX_LOADER_SESSIONS_ARRAY);
  }
  
  /**
   * Marks the step in progress and stamps its start time in a transaction of its own, so the
   * status is stored at once and does not wait for later steps.
   */
  void notifyStartStep(SyncTask pSyncTask, SyncStepStatus pStepStatus)
    throws IndexLoaderException
  {
    TransactionDemarcation td = new TransactionDemarcation();
    // bFinished tells the finally block whether the body succeeded. A failure to end the
    // transaction is then thrown only when no exception is already on its way; otherwise it is
    // logged so the first exception wins.
    boolean bFinished;
    try
    {
      td.begin(getTransactionManager(), 4);
      
      bFinished = false;
    }
    catch (TransactionDemarcationException e)
    {
      throw new IndexLoaderException(e);
    }
    try
    {
      if (isLoggingDebug()) {
        logDebug("Starting step " + pStepStatus.getSyncStepType().getEnum() + " for sync task " + pSyncTask.getId() + " of type " + pSyncTask.getTaskType().getEnum());
      }
      pStepStatus.setStatus(SyncStepStatusStatus.getInProgress());
      pStepStatus.setStartTime(new Timestamp(System.currentTimeMillis()));
      pStepStatus.writeInstance();
      
      bFinished = true;
    }
    finally
    {
      try
      {
        td.end();
      }
      catch (TransactionDemarcationException e)
      {
        if (bFinished) {
          throw new IndexLoaderException(e);
        }
        logError(e);
      }
    }
  }
  
  /**
   * Records an error with no content id and no engine response; the dedup result of the full
   * overload is dropped.
   */
  void notifyError(SyncTask pSyncTask, SyncStepStatus pStepStatus, Exception pError, boolean pFatal)
    throws IndexLoaderException
  {
    notifyError(pSyncTask, pStepStatus, pError, pFatal, null, null);
  }
  
  /**
   * Logs the error, then stores it as a SyncStepStatusError and raises the step's error count. It
   * returns false, and stores nothing, when the error is a non-fatal customization error for a
   * data set already reported in this session; otherwise it returns true.
   */
  boolean notifyError(SyncTask pSyncTask, SyncStepStatus pStepStatus, Exception pError, boolean pFatal, String pContentId, SearchEngineResponse pResponse)
    throws IndexLoaderException
  {
    // A content id of 42 gives the phrase " on content42"; with no id the phrase is empty.
    String strContentIdPhrase = pContentId == null ? "" : new StringBuilder().append(" on content").append(pContentId).toString();
    logError(new StringBuilder().append("Error occurred in step ").append(pStepStatus.getSyncStepType().getEnum()).append(strContentIdPhrase).append(" for sync task ").append(pSyncTask.getId()).append(" of type ").append(pSyncTask.getTaskType().getEnum()).append(".  Error:\n").append(pError).toString(), pError);
    // Non-fatal customization errors are reported once per data set. The engine's XML reply is
    // parsed, and when its root is DataErrors the DataSet child's text is looked up in the
    // session's saved list, so a second error for the same data set returns false early. This
    // needs the task's session to be in mExecutingSessions.
    if ((pResponse != null) && (pResponse.getError() != null) && (ErrorCategory.CUSTOMIZATION_NOT_FATAL.equals(pResponse.getError().getCategory())))
    {
      SearchMessageParser xml = SearchMessageParser.parseMessage(pResponse.getXmlResponse().toCharArray());
      SearchMessageNode root = xml.getRoot();
      if (root != null)
      {
        String rootElemName = root.getName();
        if (rootElemName.equalsIgnoreCase("DataErrors"))
        {
          List<String> savedCustomErrors = getIndexLoaderSessionBySyncTaskId(pSyncTask.getId()).getSavedCustomizationErrors();
          String dataSet = root.getChild("DataSet").toString();
          if (savedCustomErrors.indexOf(dataSet) >= 0) {
            return false;
          }
          savedCustomErrors.add(dataSet);
        }
      }
    }
    // Locking on the step status makes concurrent error reports for one step run one at a time, so
    // the read-and-increment of the error count below does not lose updates.
    synchronized (pStepStatus)
    {
      TransactionDemarcation td;
      
      boolean bFinished;
      try
      {
        td = new TransactionDemarcation();
        td.begin(getTransactionManager(), 4);
        
        bFinished = false;
      }
      catch (TransactionDemarcationException e)
      {
        throw new IndexLoaderException(e);
      }
      try
      {
        SyncStepStatusError error = getSyncService().createError(pStepStatus);
        // Type is chosen by priority: fatal wins, then a non-fatal customization response, and
        // anything else is a content error.
        if (pFatal) {
          error.setType(SyncStepStatusErrorType.getFatalError());
        } else if ((pResponse != null) && (pResponse.getError() != null) && (ErrorCategory.CUSTOMIZATION_NOT_FATAL.equals(pResponse.getError().getCategory()))) {
          error.setType(SyncStepStatusErrorType.getCustomizationError());
        } else {
          error.setType(SyncStepStatusErrorType.getContentError());
        }
        String strErrorMessage = pError.getMessage();
        if (strErrorMessage == null)
        {
          strErrorMessage = pError.toString();
        }
        else
        {
          // Walks down the cause chain while the message equals the cause's toString(), as
          // Throwable's cause-only constructor makes it. For RuntimeException(new
          // IOException("disk")) the message "java.io.IOException: disk" matches its cause, so
          // "disk" is stored. The walk stops at a cause with no message.
          Throwable err = pError.getCause();
          while ((err != null) && (strErrorMessage.equals(err.toString())))
          {
            if (err.getMessage() == null) {
              break;
            }
            strErrorMessage = err.getMessage();
            err = err.getCause();
          }
        }
        // An engine error description, when present, replaces the exception text as the stored
        // message; the decoded XML reply is kept separately below.
        if ((pResponse != null) && (pResponse.getError() != null)) {
          error.setErrorMessage(pResponse.getError().getDescription());
        } else {
          error.setErrorMessage(strErrorMessage);
        }
        if ((pResponse != null) && 
          (!StringUtils.isEmpty(pResponse.getXmlResponseDecoded()))) {
          error.setResponse(pResponse
            .getXmlResponseDecoded());
        }
        error.setCause(StackTraceUtils.getStackTrace(pError, -1, -1));
        
        // Null for errors that are not tied to one content item.
        error.setContentId(pContentId);
        
        error.writeInstance();
        
        pStepStatus.setErrorCount(pStepStatus.getErrorCount() + 1);
        pStepStatus.writeInstance();
        
        bFinished = true;
      }
      catch (SearchAdminException e)
      {
        throw new IndexLoaderException(e);
      }
      finally
      {
        try
        {
          td.end();
        }
        catch (TransactionDemarcationException e)
        {
          if (bFinished) {
            throw new IndexLoaderException(e);
          }
          logError(e);
        }
      }
    }
    return true;
  }
  
  /**
   * Changes only the status, with no start or end time, for moves such as in progress or waiting
   * on user input partway through a step.
   */
  void notifyStepStatus(SyncTask pSyncTask, SyncStepStatus pStepStatus, SyncStepStatusStatus pNewStatusStatus)
    throws IndexLoaderException
  {
    TransactionDemarcation td = new TransactionDemarcation();
    boolean bFinished;
    try
    {
      td.begin(getTransactionManager(), 4);
      
      bFinished = false;
    }
    catch (TransactionDemarcationException e)
    {
      throw new IndexLoaderException(e);
    }
    try
    {
      if (isLoggingDebug()) {
        logDebug("Updating status of step " + pStepStatus.getSyncStepType().getEnum() + " for sync task " + pSyncTask.getId() + " of type " + pSyncTask.getTaskType().getEnum());
      }
      pStepStatus.setStatus(pNewStatusStatus);
      pStepStatus.writeInstance();
      
      bFinished = true;
    }
    finally
    {
      try
      {
        td.end();
      }
      catch (TransactionDemarcationException e)
      {
        if (bFinished) {
          throw new IndexLoaderException(e);
        }
        logError(e);
      }
    }
  }
  
  /**
   * Sets the final status and the end time together in one transaction, after a debug log that
   * shows the step's error count.
   */
  void notifyEndStep(SyncTask pSyncTask, SyncStepStatus pStepStatus, SyncStepStatusStatus pFinalState)
    throws IndexLoaderException
  {
    if (isLoggingDebug()) {
      logDebug("step " + pStepStatus.getSyncStepType().getEnum() + " " + pFinalState + " for sync task " + pSyncTask.getId() + " of type " + pSyncTask.getTaskType().getEnum() + ".  Step " + pFinalState + ". The step error count is " + pStepStatus.getErrorCount());
    }
    TransactionDemarcation td = new TransactionDemarcation();
    boolean bFinished;
    try
    {
      td.begin(getTransactionManager(), 4);
      
      bFinished = false;
    }
    catch (TransactionDemarcationException e)
    {
      throw new IndexLoaderException(e);
    }
    try
    {
      pStepStatus.setStatus(pFinalState);
      pStepStatus.setEndTime(new Timestamp(System.currentTimeMillis()));
      pStepStatus.writeInstance();
      
      bFinished = true;
    }
    finally
    {
      try
      {
        td.end();
      }
      catch (TransactionDemarcationException e)
      {
        if (bFinished) {
          throw new IndexLoaderException(e);
        }
        logError(e);
      }
    }
  }
  
  /**
   * Runs the partition step: it marks the step started, checks the task is still valid and creates
   * the indexing pipeline session that all later steps send commands through.
   */
  public void prepareEnvironment(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    if (isLoggingDebug()) {
      logDebug("prepareEnvironment STARTED");
    }
    SyncTask task = pCurrentSession.getSyncTask();
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getPartitionStep());
    notifyStartStep(task, stepStatus);
    // The step is stored on the session before the validity check, so a throw here lets
    // executeSession's catch mark this step failed.
    pCurrentSession.setSyncStepStatus(stepStatus);
    if (!getSyncService().isBaseSyncTaskValid(task)) {
      throw new IndexLoaderException("The selected indexing task is no longer available in the current version, please create a new indexing task.");
    }
    try
    {
      IndexingPipelineSession indexingPipelineSession = getIndexingPipelineSessionService().createSession(pCurrentSession.getSyncTask(), pCurrentSession);
      
      pCurrentSession.setIndexingPipelineSession(indexingPipelineSession);
    }
    catch (SearchAdminException e)
    {
      // A SearchAdminException with no message gets a descriptive one, so the stored error is not
      // just the exception class name.
      if (e.getMessage() == null) {
        throw new IndexLoaderException("Could not prepare environment", e);
      }
      throw new IndexLoaderException(e);
    }
    notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
    if (isLoggingDebug()) {
      logDebug("prepareEnvironment DONE");
    }
  }
  
  public void prepareIndex(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    // The index is started before the pre-index customizations are loaded, so the customization
    // commands are sent after StartSelectedIndex.
    prepareIndexStartIndex(pCurrentSession);
    prepareIndexLoadCustomizations(pCurrentSession);
  }
  
  public void prepareIndexStartIndex(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    if (isLoggingDebug()) {
      logDebug("prepareIndexStartIndex STARTED");
    }
    // An empty partition-instance list is sent; the command gets no explicit partition instances.
    Collection indexPartitionInstanceList = Collections.EMPTY_LIST;
    
    LoaderCommand selectIndexCommand = new StartSelectedIndex(indexPartitionInstanceList);
    try
    {
      // Needs prepareEnvironment to have set the pipeline session first; any response but EDone
      // fails the task.
      LoaderCommandResponse startIndexResponse = pCurrentSession.getIndexingPipelineSession().submitCommand(selectIndexCommand);
      if (startIndexResponse.getResponseCode() != LoaderCommandResponseCode.EDone) {
        throw new IndexLoaderException(new StringBuilder().append("StartSelectedIndex failed[] with response code ").append(startIndexResponse.getResponseCode()).toString());
      }
    }
    catch (SearchAdminException e)
    {
      throw new IndexLoaderException(new StringBuilder().append("StartSelectedIndex failed: ").append(e.getMessage()).toString(), e);
    }
    if (isLoggingDebug()) {
      logDebug("prepareIndexStartIndex DONE");
    }
  }
  
  /**
   * Runs the pre-index customization step. An IndexLoaderException passes through unchanged and
   * any other exception is wrapped. On failure the step is left for executeSession to mark failed.
   */
  public void prepareIndexLoadCustomizations(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getPreIndexCustomizationStep());
    notifyStartStep(task, stepStatus);
    pCurrentSession.setSyncStepStatus(stepStatus);
    try
    {
      executeCustomizations(pCurrentSession, true);
      
      notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
    }
    catch (IndexLoaderException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new IndexLoaderException(ex);
    }
  }
  
  /**
   * Chooses between replaying the project's cached customization commands and loading the latest
   * items. For the pre step it loads language configuration, text processing options, dictionary
   * and term weights, in that order. For the post step it loads rank config, preferred answers,
   * auxiliary data, query rules, topic sets and refinement configuration. Afterwards it saves the
   * pipeline's cached-command map back to the project.
   */
  protected void executeCustomizations(IndexLoaderSession pCurrentSession, boolean pIsPre)
    throws IOException, IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    
    boolean loadLatest = false;
    if (pIsPre)
    {
      loadLatest = SyncStepOptionOptionType.getPreIndexCustomizationsLoadLatest().equals(pCurrentSession.getSyncTask().getPreIndexCustomization().getOptionType());
    }
    else
    {
      loadLatest = SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest().equals(pCurrentSession.getSyncTask().getPostIndexCustomization().getOptionType());
    }
    SearchProject project = task.getSearchProject();
    
    IndexingPipelineSession pipelineSession = pCurrentSession.getIndexingPipelineSession();
    
    Map<CustomizationType, List<LoaderCommand>> cachedCustomizations = null;
    // Replay is chosen only when the task's option does not ask for the latest and the project
    // holds cached command bytes; with no cache it falls back to loading the latest.
    if (!loadLatest)
    {
      byte[] customizationCommands = project.getCachedCustomizations();
      if (customizationCommands != null)
      {
        Map<CustomizationType, List<LoaderCommand>> cachedCustomizatonsMap = ServiceFactory.getInstance().getSearchProjectService().getCachedCustomizations(project);
        
        pCurrentSession.setCachedCustomizations(cachedCustomizatonsMap);
      }
      else
      {
        loadLatest = true;
      }
    }
    // When loading the latest, the pre step starts a new empty command map, while the post step
    // starts from the map the project already holds.
    if (loadLatest)
    {
      if (pIsPre) {
        cachedCustomizations = new HashMap<>();
      } else {
        cachedCustomizations = ServiceFactory.getInstance().getSearchProjectService().getCachedCustomizations(project);
      }
    }
    // In replay mode this puts null, so after replay the project cache is saved only if something
    // in the pipeline puts a map back under this key.
    pipelineSession.setAttribute("atg.searchadmin.core.stage.CustomizationItemsCachingStage.cachedList", cachedCustomizations);
    if (pIsPre)
    {
      // A zero count here means the latest load found no language configuration item, so the
      // default language file is sent instead. In replay mode the count is always zero, which is
      // why loadLatest is also required.
      if ((0 == executeCustomizationType(pCurrentSession, CustomizationType.LANGUAGE_CONFIGURATION, loadLatest)) && (loadLatest))
      {
        AddLanguages addLanguageCommand = new AddLanguages();
        addLanguageCommand.setLanguageLoad(getDefaultLanguageConfiguration());
        try
        {
          LoaderCommandResponse addLanguageResponse = pCurrentSession.getIndexingPipelineSession().submitCommand(addLanguageCommand);
          if (addLanguageResponse.getResponseCode() != LoaderCommandResponseCode.EDone) {
            throw new IndexLoaderException("AddLanguages failed");
          }
        }
        catch (SearchAdminException e)
        {
          throw new IndexLoaderException(new StringBuilder().append("Adding language failed: ").append(e.getMessage()).toString(), e);
        }
      }
      executeCustomizationType(pCurrentSession, CustomizationType.PROJECT_TEXT_PROCESSING_OPTIONS, loadLatest);
      
      executeContentCustomizationType(pCurrentSession, CustomizationType.CONTENT_SET_TEXT_PROCESSING_OPTIONS, loadLatest);
      
      executeCustomizationType(pCurrentSession, CustomizationType.DICTIONARY, loadLatest);
      executeCustomizationType(pCurrentSession, CustomizationType.TERM_WEIGHTS, loadLatest);
    }
    else
    {
      executeCustomizationType(pCurrentSession, CustomizationType.RANK_CONFIG, loadLatest);
      executeCustomizationType(pCurrentSession, CustomizationType.PREFERRED_ANSWERS, loadLatest);
      executeCustomizationType(pCurrentSession, CustomizationType.AUXILIARY_DATA, loadLatest);
      
      executeCustomizationType(pCurrentSession, CustomizationType.QUERY_RULES, loadLatest);
      executeCustomizationType(pCurrentSession, CustomizationType.TOPIC_SET, loadLatest);
      executeCustomizationType(pCurrentSession, CustomizationType.REFINEMENT_CONFIGURATION, loadLatest);
    }
    // The map is read back under the same key, since pipeline stages may have replaced it during
    // the customizations above.
    cachedCustomizations = (Map)pipelineSession.getAttribute("atg.searchadmin.core.stage.CustomizationItemsCachingStage.cachedList");
    if (cachedCustomizations != null) {
      ServiceFactory.getInstance().getSearchProjectService().saveCachedCustomizations(project, cachedCustomizations);
    }
  }
  
  /**
   * Fetches the latest item infos for the project, type and the task's custom data selections only
   * when loading the latest; in replay mode the list stays null and the private overload replays
   * cached commands instead.
   */
  protected int executeCustomizationType(IndexLoaderSession pSession, CustomizationType pType, boolean pLoadLatest)
    throws IndexLoaderException
  {
    List<CustomizationItemInfo> allItems = null;
    if (pLoadLatest) {
      try
      {
        allItems = ServiceFactory.getInstance().getContentService().getCustomizationItemInfos(pSession.getProjectId(), pType, pSession
          .getSyncTask().getCustomDataSelections());
      }
      catch (CustomizationItemNotFoundException e)
      {
        throw new IndexLoaderException(e);
      }
    }
    return executeCustomizationType(pSession, pType, allItems, pLoadLatest);
  }
  
  /**
   * Collects item infos content source by content source for the selected sources. It passes one
   * shared id set and one result list into the content service on each call, so the service sees
   * the items the earlier sources already added.
   */
  protected int executeContentCustomizationType(IndexLoaderSession pSession, CustomizationType pType, boolean pLoadLatest)
    throws IndexLoaderException
  {
    List<CustomizationItemInfo> listCustomizationItemInfos = null;
    if (pLoadLatest)
    {
      List<ContentSource> contentSources = pSession.getSelectedContentSources();
      
      Set<String> preparedCustomItems = new HashSet<>();
      listCustomizationItemInfos = new ArrayList<>();
      for (ContentSource cs : contentSources) {
        try
        {
          ServiceFactory.getInstance().getContentService().fillCustomizationItemInfosByTypeAndContentSource(pSession.getProjectId(), pType, cs, preparedCustomItems, listCustomizationItemInfos);
        }
        catch (CustomizationItemNotFoundException e)
        {
          throw new IndexLoaderException(e);
        }
      }
    }
    return executeCustomizationType(pSession, pType, listCustomizationItemInfos, pLoadLatest);
  }
  
  /**
   * Either replays the cached commands for the type or runs the listed items, and then always
   * sends FinishCustomizationType, even when nothing was loaded. It returns the number of listed
   * items run, or zero in replay mode or when the list was null or empty.
   */
  private int executeCustomizationType(IndexLoaderSession pSession, CustomizationType pType, List<CustomizationItemInfo> pListCustomizationItemInfos, boolean pLoadLatest)
    throws IndexLoaderException
  {
    int cReturn = 0;
    if (!pLoadLatest)
    {
      IndexingPipelineSession pipelineSession = pSession.getIndexingPipelineSession();
      
      Map<CustomizationType, List<LoaderCommand>> cachedCustomizations = pSession.getCachedCustomizations();
      
      SyncTask task = pSession.getSyncTask();
      AcquireSessionMode acquireSessionMode;
      // A clean-partition task acquires customizations in complete mode and any other task in
      // incremental mode; executeCustomizationList makes the same choice.
      if (isSyncTaskUsingCleanPartition(task)) {
        acquireSessionMode = AcquireSessionMode.EComplete;
      } else {
        acquireSessionMode = AcquireSessionMode.EIncremental;
      }
      AcquireSessionImpl acquireSession = createAcquireSession(pSession, null, null, acquireSessionMode);
      if (cachedCustomizations != null)
      {
        // The cache key is cleared before replay, so the replayed commands are not written into a
        // cache map again.
        pipelineSession.setAttribute("atg.searchadmin.core.stage.CustomizationItemsCachingStage.cachedList", 
          null);
        acquireSession.replayCommands(cachedCustomizations.get(pType));
      }
    }
    else if (executeCustomizationList(pSession, pType, pListCustomizationItemInfos))
    {
      // The full list size is counted even for LANGUAGE_CONFIGURATION, which runs only its first
      // item; three language items give a return of 3.
      cReturn += pListCustomizationItemInfos.size();
    }
    try
    {
      FinishCustomizationType commandFCC = new FinishCustomizationType();
      commandFCC.setCustomizationType(pType);
      LoaderCommandResponse responseFCC = pSession.getIndexingPipelineSession().submitCommand(commandFCC);
      if (responseFCC.getResponseCode() != LoaderCommandResponseCode.EDone) {
        throw new IndexLoaderException(new StringBuilder().append("Finishing customization ").append(pType).append(" failed.").toString());
      }
    }
    catch (SearchAdminException e)
    {
      throw new IndexLoaderException(e);
    }
    return cReturn;
  }
  
  /**
   * Returns false for a null or empty list, so the caller counts nothing. Otherwise it acquires
   * each item through its own acquire session and returns true only when every item ends in EDone;
   * the first failure throws and stops the rest.
   */
  protected boolean executeCustomizationList(IndexLoaderSession pSession, CustomizationType pType, List<CustomizationItemInfo> pCustomizationItemInfos)
    throws IndexLoaderException
  {
    if ((pCustomizationItemInfos == null) || (pCustomizationItemInfos.size() == 0)) {
      return false;
    }
    List<CustomizationItemInfo> customizationItemInfos = pCustomizationItemInfos;
    // Only the first language configuration item is used; further ones are ignored.
    if (CustomizationType.LANGUAGE_CONFIGURATION.equals(pType))
    {
      customizationItemInfos = new ArrayList<>(1);
      if ((pCustomizationItemInfos != null) && (pCustomizationItemInfos.size() > 0)) {
        customizationItemInfos.add(pCustomizationItemInfos.get(0));
      }
    }
    AcquireSessionMode acquireSessionMode;
    if (isSyncTaskUsingCleanPartition(pSession.getSyncTask())) {
      acquireSessionMode = AcquireSessionMode.EComplete;
    } else {
      acquireSessionMode = AcquireSessionMode.EIncremental;
    }
    for (CustomizationItemInfo info : customizationItemInfos)
    {
      CustomizationItem item = info.getCustomizationItem();
      AcquireSessionImpl acquireSession = createAcquireSession(pSession, null, null, acquireSessionMode);
      acquireSession.setCustomizationItemInfoId(info.getCustomizationItemInfoIdString());
      acquireSession.setCustomizationType(pType);
      acquireSession.setCustomizationId(item.getId());
      // An adapter id is set only when the item came from a customization selection tied to a
      // content source adapter.
      if (info.getCustomizationSelection() != null) {
        acquireSession.setAdapterId(info.getCustomizationSelection()
          .getContentSourceAdapter().getId());
      }
      vlogDebug(" with AcquireSession: {0}", new Object[] { acquireSession });
      try
      {
        AcquireSessionStatus status = item.acquireCustomizations(acquireSession);
        if (status != AcquireSessionStatus.EDone) {
          throw new IndexLoaderException(new StringBuilder().append("Customization ").append(item).append(" failed.").toString());
        }
      }
      catch (SearchAdminException e)
      {
        throw new IndexLoaderException(new StringBuilder().append("Exception while processing customization item ").append(item).append(": ").append(e.getMessage()).toString(), e);
      }
    }
    if (isLoggingDebug()) {
      logDebug(new StringBuilder().append("Done executing customizations for ").append(pType).toString());
    }
    return true;
  }
  
  /**
   * Runs the content step. It calls beginAcquire on every content item source, then polls once a
   * second until none reports ERunning. The step fails if any source ended in EError. A task with
   * no content step returns at once.
   */
  public void acquireContent(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getContentStep(), true);
    if (stepStatus == null)
    {
      if (isLoggingDebug()) {
        logDebug("Skipping acquire content because did not find content step.");
      }
      return;
    }
    // The do-not-index option closes the step as succeeded without notifyStartStep, so the step
    // gets an end time but no start time.
    if (SyncStepOptionOptionType.getContentDoNotIndex().equals(stepStatus.getStepOption().getOptionType()))
    {
      notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
      if (isLoggingDebug()) {
        logDebug("Skipping acquire content because of option 'ContentDoNotIndex.'");
      }
      return;
    }
    notifyStartStep(task, stepStatus);
    pCurrentSession.setSyncStepStatus(stepStatus);
    // Every acquire session is built before any acquisition starts, so a build failure throws
    // before content is requested from any source.
    List<ContentItemAdapterSourceDataStruct> ciaDataStructList = getContentItemAdapterSourceDataStructList(pCurrentSession);
    
    boolean bFinishedAcquires = false;
    try
    {
      if (isLoggingDebug())
      {
        logDebug("START BeginAcquire");
        logDebug("contentItemAdapterSourceDataStructList = " + ciaDataStructList);
      }
      for (ContentItemAdapterSourceDataStruct ciaDataStruct : ciaDataStructList) {
        try
        {
          if (isLoggingDebug()) {
            logDebug(new StringBuilder().append("Starting beginAcquire for ").append(ciaDataStruct).toString());
          }
          ciaDataStruct.mContentItemSource.beginAcquire(ciaDataStruct.mAcquireSession);
        }
        catch (AdapterException e)
        {
          throw new IndexLoaderException("Can't acquire content of '" + ciaDataStruct.mContent.getName() + "': " + e.getMessage(), e);
        }
      }
      if (isLoggingDebug()) {
        logDebug("DONE BeginAcquire");
      }
      if (isLoggingDebug()) {
        logDebug("START wait for all to complete ");
      }
      // The count is rebuilt on each pass from the sessions not running. For three sources with
      // one still ERunning the pass gives 3 - 2 = 1 and polling goes on; an interrupt is only
      // logged and polling continues.
      int runningCount = ciaDataStructList.size();
      while (runningCount > 0)
      {
        try
        {
          Thread.sleep(1000L);
        }
        catch (InterruptedException e)
        {
          if (isLoggingDebug()) {
            logDebug("Interrupted! ");
          }
        }
        runningCount = ciaDataStructList.size();
        for (ContentItemAdapterSourceDataStruct ciaDataStruct : ciaDataStructList)
        {
          if (isLoggingDebug()) {
            logDebug(" status = " + ciaDataStruct.mAcquireSession.getStatus().toString() + " for " + ciaDataStruct.mContentItemAdapter);
          }
          if (ciaDataStruct.mAcquireSession.getStatus() != AcquireSessionStatus.ERunning) {
            runningCount--;
          }
        }
      }
      bFinishedAcquires = true;
    }
    finally
    {
      // Reached without the flag when a beginAcquire throws or the thread is stopped; sources
      // still running are cancelled, and a RuntimeException from one cancel is logged so the
      // others are still cancelled.
      if (!bFinishedAcquires)
      {
        if (isLoggingDebug()) {
          logDebug("Did not finish content acquisition. Canceling running content acquisitions.");
        }
        for (ContentItemAdapterSourceDataStruct ciaDataStruct : ciaDataStructList) {
          if (ciaDataStruct.mAcquireSession.getStatus() == AcquireSessionStatus.ERunning) {
            try
            {
              ciaDataStruct.mContentItemSource.cancelAcquire();
            }
            catch (RuntimeException e)
            {
              if (isLoggingError()) {
                logError(new StringBuilder().append("Error while canceling content source acquisition: ").append(e.getMessage()).toString(), e);
              }
            }
          }
        }
      }
    }
    boolean failed = false;
    StringBuffer errorMessage = new StringBuffer(100);
    // Errors are gathered only after every source has stopped running, so a failing adapter never
    // cuts short the others that are still acquiring.
    for (ContentItemAdapterSourceDataStruct ciaDataStruct : ciaDataStructList) {
      if (ciaDataStruct.mAcquireSession.getStatus() == AcquireSessionStatus.EError)
      {
        failed = true;
        errorMessage.append("Error from content adapter ").append(ciaDataStruct.mContentItemAdapter);
      }
    }
    if (!bFinishedAcquires)
    {
      notifyEndStep(task, stepStatus, SyncStepStatusStatus.getCancelled());
    }
    else
    {
      if (failed) {
        throw new IndexLoaderException(errorMessage.toString());
      }
      notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
    }
  }
  
  /**
   * Builds one struct per content item source of every selected content source, each with an
   * adapter instance in the source's acquire mode and its own acquire session. It also records, by
   * shared content-source id, which index and logical partition each selected source now targets.
   */
  private List<ContentItemAdapterSourceDataStruct> getContentItemAdapterSourceDataStructList(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    List<ContentItemAdapterSourceDataStruct> contentItemAdapterSourceDataStructList = new ArrayList<>(10);
    
    List<ContentSource> selectedContentList = pCurrentSession.getSelectedContentSources();
    if (isLoggingDebug()) {
      logDebug(DebugHelper.printCollection(selectedContentList, new ContentSourceSetFormatter(1), ","));
    }
    ContentService contentService = ServiceFactory.getInstance().getContentService();
    for (ContentSource css : selectedContentList)
    {
      AcquireSessionMode acquireSessionMode = pCurrentSession.getAcquireSessionModeForContentSource(css);
      if (isLoggingDebug()) {
        logDebug(new StringBuilder().append("Content = ").append(css).append(" with id of ").append(css.getId()).append(" with a mode of ").append(acquireSessionMode).toString());
      }
      ContentItemAdapter adapter;
      try
      {
        adapter = contentService.getContentItemAdapterInstance(css.getContentSourceAdapter(), acquireSessionMode);
      }
      catch (AdapterException e)
      {
        throw new IndexLoaderException(e);
      }
      Collection<String> contentItemSourceList = css.getMembers();
      // A content source with no listed members takes every item source the adapter lists, but
      // only if the adapter includes all sources; otherwise it adds nothing.
      if ((contentItemSourceList.size() == 0) && (adapter.isIncludeAllSources()))
      {
        contentItemSourceList = new ArrayList<>();
        contentItemSourceList.addAll(adapter.enumerateContentItemSources());
      }
      try
      {
        // The unchanged target ids are copied in before this source's own entries are put below,
        // so a selected source's fresh entry replaces any copied one with the same shared id.
        copyUnchangedContentSourceTargetIdsToNewMap(pCurrentSession);
      }
      catch (CreateException e)
      {
        throw new IndexLoaderException(e);
      }
      for (String contentItemSourceId : contentItemSourceList)
      {
        if (isLoggingDebug()) {
          logDebug(new StringBuilder().append("contentItemSourceId = ").append(contentItemSourceId).toString());
        }
        try
        {
          ContentItemAdapterSourceDataStruct contentItemAdapterSourceDataStruct = new ContentItemAdapterSourceDataStruct();
          contentItemAdapterSourceDataStruct.mContent = css;
          contentItemAdapterSourceDataStruct.mContentSourceSelectionId = css.getId();
          contentItemAdapterSourceDataStruct.mContentItemAdapter = adapter;
          contentItemAdapterSourceDataStruct.mContentItemSourceId = contentItemSourceId;
          contentItemAdapterSourceDataStruct.mContentItemSource = 
            adapter.getContentItemSource(contentItemSourceId);
          
          contentItemAdapterSourceDataStructList.add(contentItemAdapterSourceDataStruct);
          
          // One entry per shared content-source id; a source with several item sources writes the
          // same key each time, and the last write is kept.
          pCurrentSession.getNewSharedContentSourceIdToLastUpdatedTargetIds().put(
            css
            .getSharedId(), 
            contentService.createContentSourceTargetIds(
            css.getSharedId(), pCurrentSession
            .getSearchIndex().getId(), 
            css.getParentLogicalPartition().getSharedId()));
          
          // Stage id of the form CSS:<selection id>:<item source id>, for example CSS:cs1:src7,
          // which tells apart the acquire sessions of one content source.
          String cssStageId = new StringBuilder().append("CSS:").append(contentItemAdapterSourceDataStruct.mContentSourceSelectionId).append(":").append(contentItemAdapterSourceDataStruct.mContentItemSourceId).toString();
          AcquireSessionImpl acquireSession = createAcquireSession(pCurrentSession, css, 
            cssStageId, 
            acquireSessionMode);
          acquireSession.setAttribute("_componentNameResolver", this);
          contentItemAdapterSourceDataStruct.mAcquireSession = acquireSession;
        }
        catch (CreateException e)
        {
          throw new IndexLoaderException(
            new StringBuilder().append("Failed to add cssid - ").append(css.getId()).append(":").append(contentItemSourceId).toString(), e);
        }
        catch (AdapterException e)
        {
          throw new IndexLoaderException(
            new StringBuilder().append("Failed to add cssid - ").append(css.getId()).append(":").append(contentItemSourceId).toString(), e);
        }
      }
    }
    return contentItemAdapterSourceDataStructList;
  }
  
  /**
   * Carries forward the project's existing target-ids records whose logical partition is not new
   * in this session and is still indexed by it, pointing each at the new index. Records for
   * partitions this session does not index are not copied, so they are dropped when
   * commitOrRollbackSynchronization replaces the project's map.
   */
  public void copyUnchangedContentSourceTargetIdsToNewMap(IndexLoaderSession pSession)
    throws CreateException
  {
    Map<?, ContentSourceTargetIds> mapExisting = pSession.getSyncTask().getSearchProject().getSharedContentSourceIdToTargetIds();
    ContentService contentService = ServiceFactory.getInstance().getContentService();
    
    Collection<ContentSourceTargetIds> cstidCollection = mapExisting.values();
    for (ContentSourceTargetIds cstidCur : cstidCollection)
    {
      String idSharedLP = cstidCur.getSharedLogicalPartitionId();
      if (!pSession.isNewLogicalPartitionBySharedId(idSharedLP))
      {
        LogicalPartition lpCurrent = pSession.getIndexingLogicalPartitionBySharedId(idSharedLP);
        if (null != lpCurrent) {
          pSession.getNewSharedContentSourceIdToLastUpdatedTargetIds()
            .put(
            cstidCur.getSharedContentSourceId(), 
            contentService.createContentSourceTargetIds(
            cstidCur.getSharedContentSourceId(), 
            pSession.getSearchIndex().getId(), idSharedLP));
        }
      }
    }
  }
  
  /**
   * A clean-partition task is always complete. With no custom plan, or a source with no parent
   * partition, the mode is incremental. Otherwise the source's partition is matched by shared id
   * in the plan, and only a FULL entry gives complete mode.
   */
  protected AcquireSessionMode getAcquireSessionModeForContentSource(IndexLoaderSession pCurrentSession, ContentSource pCSS)
  {
    if (isSyncTaskUsingCleanPartition(pCurrentSession.getSyncTask())) {
      return AcquireSessionMode.EComplete;
    }
    CustomIndexingPlan plan = pCurrentSession.getCustomIndexingPlan();
    if (plan == null) {
      return AcquireSessionMode.EIncremental;
    }
    LogicalPartition lpCSS = pCSS.getParentLogicalPartition();
    if (lpCSS == null) {
      return AcquireSessionMode.EIncremental;
    }
    for (LogicalPartition lpOrig : plan.getLogicalPartitions()) {
      if (lpCSS.getSharedId().equals(lpOrig.getSharedId()))
      {
        CustomIndexingPlan.Type typeForLP = plan.get(lpOrig);
        if (CustomIndexingPlan.Type.FULL.equals(typeForLP)) {
          return AcquireSessionMode.EComplete;
        }
        return AcquireSessionMode.EIncremental;
      }
    }
    return AcquireSessionMode.EIncremental;
  }
  
  protected AcquireSessionImpl createAcquireSession(IndexLoaderSession pCurrentSession, ContentSource pCSS, String pCssStageId, AcquireSessionMode pMode)
  {
    // Every acquire session gets this loader as a collaborator; pCSS and pCssStageId are null for
    // customization sessions.
    AcquireSessionImpl acquireSession = new AcquireSessionImpl(pCurrentSession.getIndexingPipelineSession(), pCssStageId, pMode, pCSS, pCurrentSession.getSearchIndex(), this);
    acquireSession.setIndexInfo(createIndexInfoForSession(pCurrentSession, pCSS));
    return acquireSession;
  }
  
  /**
   * Reads one property from the adapter's extra configuration, which is held as a properties-style
   * string; returns null when there is no adapter, no extra configuration or only blank text.
   */
  String getExtraConfigValue(ContentSource pContentSource, String pExtraConfigProperty)
  {
    ContentSourceAdapter csa = pContentSource.getContentSourceAdapter();
    if ((csa != null) && (csa.getExtraConfig() != null))
    {
      String config = csa.getExtraConfig().getConfiguration();
      if (!StringUtils.isBlank(config)) {
        return ExtraConfigUtils.getPropertyFromPropertiesString(config, pExtraConfigProperty);
      }
    }
    return null;
  }
  
  /**
   * Keeps the sources whose IndexingOutputConfigPort setting equals the given path, in input
   * order; the path must be non-null.
   */
  List<ContentSource> getContentSourcesForIOCPath(Collection<ContentSource> pContentSources, String pIOCPath)
  {
    List<ContentSource> res = new LinkedList<>();
    for (ContentSource cs : pContentSources) {
      if (pIOCPath.equals(getExtraConfigValue(cs, 
        "IndexingOutputConfigPort"))) {
        res.add(cs);
      }
    }
    return res;
  }
  
  /**
   * Scans all top-level content sources and maps the adapter id to the source name for each one on
   * the given output config port. If two sources share an adapter id, the later one wins. A finder
   * failure is logged and whatever was gathered is returned, which is empty when the lookup itself
   * failed.
   */
  Map<String, Serializable> getIncrementalItemQueueIdentifiers(String pIOCPath)
  {
    Map<String, Serializable> res = new HashMap<>();
    try
    {
      Collection<ContentSource> contentSources = ServiceFactory.getInstance().getRepositoryHomes().getContentSourceHome().findTopLevelItems();
      for (ContentSource cs : contentSources) {
        if (pIOCPath.equals(getExtraConfigValue(cs, 
          "IndexingOutputConfigPort"))) {
          res.put(cs.getContentSourceAdapter().getId(), cs.getName());
        }
      }
    }
    catch (FinderException fe)
    {
      vlogError(fe, "Unable to find top-level ContentSource items", new Object[0]);
    }
    return res;
  }
  
  /**
   * Always returns an IndexInfo holding a SiteIndexInfo. Both stay unfilled when there is no
   * content source, as for customization sessions. Otherwise they are filled from the parent
   * source: its output config port and adapter id when that port is set, and its logical
   * partition's shared id and name.
   */
  IndexInfo createIndexInfoForSession(IndexLoaderSession pCurrentSession, ContentSource pContentSource)
  {
    SiteIndexInfo sii = new SiteIndexInfo();
    IndexInfo ii = new IndexInfo();
    ii.setSiteIndexInfo(sii);
    if (isLoggingDebug()) {
      logDebug("createIndexInfoForSession() Content source: " + pContentSource);
    }
    if (pContentSource != null)
    {
      ContentSource pcs = pContentSource.getParent();
      if (pcs != null)
      {
        String iocPath = getExtraConfigValue(pcs, "IndexingOutputConfigPort");
        vlogDebug("  iocPath is {0}", new Object[] { iocPath });
        if (iocPath != null)
        {
          ii.setContentSetMap(getIncrementalItemQueueIdentifiers(iocPath));
          vlogDebug("  contentSetMap is {0.contentSetMap}", new Object[] { ii });
          ii.setContentId(pcs.getContentSourceAdapter().getId());
          vlogDebug("IncrementalItemQueue Content ID is: {0.contentId}", new Object[] { ii });
        }
        LogicalPartition lp = pcs.getParentLogicalPartition();
        if (lp != null)
        {
          sii.setContentId(lp.getSharedId());
          sii.setContentSetName(lp.getName());
        }
        else
        {
          vlogError("Unable to get LogicalPartition for: {0}", new Object[] { pcs });
        }
      }
      else
      {
        vlogError("Unable to get parent content source for: {0}", new Object[] { pContentSource });
      }
    }
    return ii;
  }
  
  /**
   * Runs the post-index step, if the task has one: post-index customizations, then NormalizeFAQ,
   * then CompactFAQ. Each command must answer EDone. Exceptions are handled as in
   * prepareIndexLoadCustomizations.
   */
  public void completeIndex(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getPostIndexCustomizationStep(), true);
    if (stepStatus == null)
    {
      if (isLoggingDebug()) {
        logDebug("Skipping completeIndex because did not find post index step.");
      }
      return;
    }
    notifyStartStep(task, stepStatus);
    pCurrentSession.setSyncStepStatus(stepStatus);
    try
    {
      executeCustomizations(pCurrentSession, false);
      
      NormalizeFAQ cmdNormalizeFAQ = new NormalizeFAQ();
      LoaderCommandResponse response = pCurrentSession.getIndexingPipelineSession().submitCommand(cmdNormalizeFAQ);
      if (response.getResponseCode() != LoaderCommandResponseCode.EDone) {
        throw new IndexLoaderException(new StringBuilder().append("NormalizeFAQ failed with response code ").append(response.getResponseCode()).toString());
      }
      CompactFAQ cmdCompactFAQ = new CompactFAQ();
      response = pCurrentSession.getIndexingPipelineSession().submitCommand(cmdCompactFAQ);
      if (response.getResponseCode() != LoaderCommandResponseCode.EDone) {
        throw new IndexLoaderException(new StringBuilder().append("CompactFAQ failed with response code ").append(response.getResponseCode()).toString());
      }
      notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
    }
    catch (IndexLoaderException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new IndexLoaderException(ex);
    }
  }
  
  /**
   * Starts the indexing step and stores the routing service's estimate on the session. It returns
   * false only when the task has no indexing step, which makes executeSession skip adjustment and
   * publishing. The step is not ended here; publishIndex ends it.
   */
  public boolean estimateIndex(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getIndexingStep(), true);
    if (stepStatus == null)
    {
      if (isLoggingDebug()) {
        logDebug("Skipping estimateIndex because did not indexing step.");
      }
      return false;
    }
    notifyStartStep(task, stepStatus);
    pCurrentSession.setSyncStepStatus(stepStatus);
    if (isLoggingDebug()) {
      logDebug("estimateIndex STARTED");
    }
    SearchEnvironment env = pCurrentSession.getIndexingPipelineSession().getIndexingEnvironment();
    SearchIndex index = pCurrentSession.getSearchIndex();
    IndexEstimationResult ier = getRoutingSystemService().estimateIndex(env, index);
    // The result is stored before it is checked, so it stays on the session even when estimation
    // failed; the first exception is reported ahead of the plain success flag.
    pCurrentSession.setIndexEstimationResult(ier);
    if (ier.getFirstException() != null) {
      throw new IndexLoaderException(new StringBuilder().append("Problem estimating index: ").append(ier.getFirstException().getMessage()).toString(), ier.getFirstException());
    }
    if (!ier.isSuccess()) {
      throw new IndexLoaderException("Problem estimating index.");
    }
    if (isLoggingDebug()) {
      logDebug("estimateIndex DONE");
    }
    return true;
  }
  
  /**
   * Finishes the index from the stored estimate and ends the indexing step. The step lookup may
   * throw when missing because this runs only after estimateIndex returned true, which shows the
   * step exists.
   */
  public void publishIndex(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getIndexingStep());
    pCurrentSession.setSyncStepStatus(stepStatus);
    // Sets the step back to in progress, since an estimation callback may have left it waiting on
    // user input.
    pCurrentSession.notifyStepStatus(SyncStepStatusStatus.getInProgress());
    try
    {
      if (isLoggingDebug()) {
        logDebug("publishIndex STARTED");
      }
      if (pCurrentSession.getIndexEstimationResult() == null) {
        throw new IndexLoaderException("No IndexEstimationResult.");
      }
      SearchEnvironment env = pCurrentSession.getIndexingPipelineSession().getIndexingEnvironment();
      SearchIndex index = pCurrentSession.getSearchIndex();
      SaveIndexResult sir = getRoutingSystemService().finishIndexFromEstimate(env, pCurrentSession.getIndexEstimationResult());
      if (sir.getFirstException() != null) {
        throw new IndexLoaderException(new StringBuilder().append("Problem finishing index ").append(index).append(" from estimation: ").append(sir).append(". ").append(sir.getFirstException().getMessage()).toString(), sir.getFirstException());
      }
      if (!sir.isSuccess()) {
        throw new IndexLoaderException(new StringBuilder().append("Problem finishing index ").append(index).append(" from estimation: ").append(sir).toString());
      }
    }
    catch (IndexLoaderException ex)
    {
      throw ex;
    }
    if (isLoggingDebug()) {
      logDebug("publishIndex DONE");
    }
    notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
  }
  
  /**
   * Deploys the new index to every environment chosen by the task, and skips the step if the task
   * has none. All deployments are requested before any is waited on. Audit data is saved once, for
   * the first deployment whose save succeeds; a failed save becomes a non-fatal error and is tried
   * again after the next deployment.
   */
  public void deployIndex(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    SyncTask task = pCurrentSession.getSyncTask();
    
    SyncStepStatus stepStatus = getSyncStepStatus(task, SyncStepTypeEnum.getDeploymentStep(), true);
    if (stepStatus == null) {
      return;
    }
    notifyStartStep(task, stepStatus);
    pCurrentSession.setSyncStepStatus(stepStatus);
    try
    {
      Set<SearchEnvironment> setTargetEnvs = pCurrentSession.getSyncTask().getSearchEnvironmentSelections();
      
      boolean savedAudit = false;
      
      List<DeploymentHistory> deploymentHistories = new ArrayList<>();
      if (isLoggingDebug()) {
        logDebug("setTargetEnvs = " + setTargetEnvs);
        if (setTargetEnvs != null) {
          logDebug("setTargetEnvs.size() = " + setTargetEnvs.size());
        }
      }
      for (SearchEnvironment searchEnvCur : setTargetEnvs)
      {
        if (isLoggingDebug()) {
          logDebug("Deploying " + pCurrentSession.getSearchIndex() + " to " + searchEnvCur.getEnvName());
        }
        deploymentHistories.add(getRoutingSystemService().deployIndex(searchEnvCur, pCurrentSession.getSearchIndex()));
      }
      for (DeploymentHistory deploymentCur : deploymentHistories)
      {
        if (isLoggingDebug()) {
          logDebug("Waiting on " + deploymentCur.getEnvironment().getEnvName());
        }
        getRoutingSystemService().waitOnDeployment(deploymentCur);
        if (isLoggingDebug()) {
          logDebug("DONE Waiting on " + deploymentCur.getEnvironment().getEnvName() + ", now with status=" + deploymentCur.getDeploymentStatus());
        }
        try
        {
          if (!savedAudit)
          {
            ServiceFactory.getInstance().getIndexReviewService().saveAuditData(
              deploymentCur.getEnvironment(), pCurrentSession.getSyncTask(), pCurrentSession.getIndexingPipelineSession());
            savedAudit = true;
          }
        }
        catch (Exception e)
        {
          pCurrentSession.notifyError(e, false);
        }
      }
    }
    catch (Exception ex)
    {
      throw new IndexLoaderException(ex);
    }
    notifyEndStep(task, stepStatus, SyncStepStatusStatus.getSucceeded());
  }
  
  /**
   * Holds one content item source as acquireContent uses it: the source, its adapter, item source
   * id, content-source selection id and acquire session, which is the last field filled.
   */
  public class ContentItemAdapterSourceDataStruct
  {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexLoader.java#2 $$Change: 651448 $";
    public ContentSource mContent;
    public ContentItemAdapter mContentItemAdapter;
    public String mContentItemSourceId;
    public ContentItemSource mContentItemSource;
    public String mContentSourceSelectionId;
    public AcquireSession mAcquireSession;
    
    public ContentItemAdapterSourceDataStruct() {}
  }
  
  /**
   * Setting this property runs the task of that definition through executeSyncTask with default
   * options.
   */
  public void setDebugSyncTaskById(String pSyncTaskId)
    throws ObjectNotFoundException, IndexLoaderException, SearchAdminException
  {
    debugSyncTaskById(pSyncTaskId);
  }
  
  public String getDebugSyncTaskById()
  {
    // Always null, so the property reads empty while setting it runs the task.
    return null;
  }
  
  /**
   * The id is a sync task definition id; an unknown id throws NullPointerException with a message
   * rather than an IndexLoaderException.
   */
  public void debugSyncTaskById(String pSyncTaskDefId)
    throws ObjectNotFoundException, IndexLoaderException, SearchAdminException
  {
    SyncTaskDefinition syncTaskDef = getSyncService().getSyncTaskDefinitionById(pSyncTaskDefId);
    if (syncTaskDef == null) {
      throw new NullPointerException(new StringBuilder().append("syncTask ").append(pSyncTaskDefId).append(" does not exist.").toString());
    }
    executeSyncTask(syncTaskDef.getBaseSyncTask(), null);
  }
  
  public void setDebugWorkbenchPreCustomizationsOnlyProjectId(String pDebugWorkbenchPreCustomizationsOnlyProjectId)
    throws ObjectNotFoundException, IndexLoaderException, SearchAdminException, CreateException, PersistenceException
  {
    debugWorkbenchPreOrPostCustomizationsOnlyByProjectId(pDebugWorkbenchPreCustomizationsOnlyProjectId, true);
  }
  
  public String getDebugWorkbenchPreCustomizationsOnlyProjectId()
  {
    return null;
  }
  
  public void setDebugWorkbenchPostCustomizationsOnlyProjectId(String pDebugWorkbenchPostCustomizationsOnlyProjectId)
    throws ObjectNotFoundException, IndexLoaderException, SearchAdminException, CreateException, PersistenceException
  {
    debugWorkbenchPreOrPostCustomizationsOnlyByProjectId(pDebugWorkbenchPostCustomizationsOnlyProjectId, false);
  }
  
  public String getDebugWorkbenchPostCustomizationsOnlyProjectId()
  {
    return null;
  }
  
  /**
   * Builds a pre-index-only or post-index-only task for the project and runs it against the
   * project's workbench environment, given as the indexing environment override.
   */
  public void debugWorkbenchPreOrPostCustomizationsOnlyByProjectId(String pProjectId, boolean pIsPre)
    throws ObjectNotFoundException, IndexLoaderException, SearchAdminException, CreateException, PersistenceException
  {
    SearchProject searchProject = null;
    try
    {
      searchProject = ServiceFactory.getInstance().getSearchProjectService().getSearchProjectById(pProjectId);
    }
    catch (ObjectNotFoundException e)
    {
      throw new IndexLoaderException(new StringBuilder().append("Could not find project ").append(pProjectId).toString(), e);
    }
    BaseSyncTask baseSyncTask = null;
    if (pIsPre) {
      baseSyncTask = getSyncService().createPreIndexOnlyBaseSyncTask(searchProject, "pre debug task");
    } else {
      baseSyncTask = getSyncService().createPostIndexOnlyBaseSyncTask(searchProject, "post debug task", null);
    }
    SynchronizationOptions so = getSyncService().createSynchronizationOptions(baseSyncTask, true);
    so.setIndexingEnvironmentOverride(ServiceFactory.getInstance().getSearchProjectService().getWorkbenchEnvironmentForProject(searchProject));
    
    executeSyncTask(baseSyncTask, so);
  }
  
  /**
   * Returns the created SyncTask, or null when the task was queued because the thread limit was
   * reached or the project lock timed out. Until the session is handed to executeSession, the
   * finally below owns the lock; after that the session releases it itself.
   */
  public SyncTask executeSyncTask(BaseSyncTask pBaseSyncTask, SynchronizationOptions pOptions)
    throws IndexLoaderException, SearchAdminException
  {
    // With a limit of 2 and 2 running indexing threads, the task is saved and queued and null is
    // returned; an IndexingThread processes the queue when it ends.
    if ((getMaxIndexingThreadsCount() > 0) && (this.mRunningIndexingThreadCount >= getMaxIndexingThreadsCount()))
    {
      saveAndEnqueBaseSyncTask(pBaseSyncTask);
      logWarning("Cannot process indexing task: count of currently running indexing threads reached maximum possible number. Sync task moved to queue.");
      
      return null;
    }
    SyncTask syncTask = null;
    boolean bOwningWriteLock = false;
    IndexLoaderSession loaderSession = null;
    TransactionDemarcation td = new TransactionDemarcation();
    try
    {
      td.begin(getTransactionManager(), 4);
    }
    catch (TransactionDemarcationException e)
    {
      throw new IndexLoaderException(e);
    }
    try
    {
      Map<Object, Object> mapOldToNew = new HashMap<>();
      SearchIndex index = null;
      try
      {
        // Set before the lock is taken so the outer finally considers cleanup; it acts only if the
        // session reports that it holds the lock.
        bOwningWriteLock = true;
        
        BaseSyncTask baseSyncTask = getForcedOrOriginalBaseSyncTask(pBaseSyncTask);
        boolean bDeployHistorical = SyncTaskTypeEnum.getDeployHistorical()
          .equals(baseSyncTask.getTaskType().getEnum());
        String strProjectId = baseSyncTask.getSearchProject().getId();
        
        Set<String> logicalPartSet = getSyncService().getLogicalPartitionIdsToLock(baseSyncTask);
        
        loaderSession = new IndexLoaderSession(strProjectId, this, 
          baseSyncTask.getId(), this.mProjectLockTimeout, 
          logicalPartSet);
        try
        {
          // Locks the project and the logical partitions named by the sync service, waiting up to
          // mProjectLockTimeout. A deadlock fails the task; a timeout saves and queues the
          // requested task and returns null.
          loaderSession.acquireProjectLock(baseSyncTask.isIncludeAllContentSources());
        }
        catch (DeadlockException e)
        {
          throw new IndexLoaderException(e);
        }
        catch (TimeExceededException e)
        {
          saveAndEnqueBaseSyncTask(pBaseSyncTask);
          if (isLoggingWarning()) {
            logWarning("Acquiring write lock for project " + 
              strProjectId + 
              " timed out.");
          }
          return null;
        }
        // Incremental planning is skipped only for deploy-historical tasks and for clean-partition
        // tasks that include all content sources. Every other task gets a custom indexing plan
        // built here, and a non-null reason throws.
        if (((!isSyncTaskUsingCleanPartition(baseSyncTask)) || 
          (!baseSyncTask.isIncludeAllContentSources())) && 
          (!bDeployHistorical))
        {
          String strWhy = getWhyCannotIncrementallyIndex(baseSyncTask, loaderSession);
          if (strWhy != null) {
            throw new IndexLoaderException(strWhy);
          }
        }
        getSyncService().saveBaseSyncTask(baseSyncTask);
        if (pOptions == null) {
          pOptions = getSyncService().createSynchronizationOptions(baseSyncTask, true);
        }
        // A task limited to some content sources clones the indexing environment from the current
        // index, so only the planned partitions are rebuilt. The clone's current index becomes the
        // target index and is then cleared on the clone. A task that includes all sources
        // generates its target index instead. Both paths fill mapOldToNew, which generateSyncTask
        // uses.
        if (!baseSyncTask.isIncludeAllContentSources())
        {
          SearchEnvironment indexingEnv = ServiceFactory.getInstance().getSearchProjectService().getIndexingEnvironmentForProject(baseSyncTask.getSearchProject());
          
          SearchIndex indexOld = baseSyncTask.getSearchProject().getCurrentIndex();
          loaderSession.setSourceIndex(indexOld);
          SearchEnvironment newIndexingEnv = getRoutingSystemService().cloneEnvironmentForParallel(indexingEnv, indexOld, loaderSession.getCustomIndexingPlan(), mapOldToNew);
          
          pOptions.setIndexingEnvironmentOverride(newIndexingEnv);
          index = newIndexingEnv.getCurrentIndex();
          
          newIndexingEnv.setCurrentIndex(null);
        }
        else
        {
          index = getSyncService().generateSyncTaskIndex(baseSyncTask, loaderSession.getCustomIndexingPlan(), mapOldToNew);
        }
        syncTask = getSyncService().generateSyncTask(baseSyncTask, true, mapOldToNew, loaderSession.getCustomIndexingPlan(), index);
        if (index == null) {
          throw new IndexLoaderException(
            new StringBuilder().append("Failed to create or find target index in map: ").append(mapOldToNew).toString());
        }
        if (index == null)
        {
          if (isLoggingDebug()) {
            logDebug("Failed to find index.");
          }
          throw new IndexLoaderException("Could not find index.");
        }
      }
      catch (RoutingRepositoryException e)
      {
        throw new IndexLoaderException(e);
      }
      catch (PersistenceException e)
      {
        throw new IndexLoaderException(e);
      }
      finally
      {
        try
        {
          td.end();
        }
        catch (TransactionDemarcationException e)
        {
          throw new IndexLoaderException(e);
        }
      }
      // The session is filled after the transaction ends, so the task and index it uses have
      // already been saved.
      loaderSession.setSyncTask(syncTask);
      loaderSession.setSearchIndex(index);
      loaderSession.setOldToNewMap(mapOldToNew);
      loaderSession.setOptions(pOptions);
      if (!isExecuteSyncTaskInSeparateThread())
      {
        executeSession(loaderSession);
      }
      else
      {
        IndexingThread thread = new IndexingThread(loaderSession);
        loaderSession.setThread(thread);
        thread.start();
      }
      // the session now releases the project lock itself
      bOwningWriteLock = false;
    }
    finally
    {
      // Runs cleanup only when the session was never handed off, for example after an exception.
      // It deletes any cloned environment and releases the project lock.
      if ((bOwningWriteLock) && (loaderSession != null) && 
        (loaderSession.isAcquiredProjectLock())) {
        try
        {
          deleteTemporaryIndexingEnvironment(loaderSession);
          loaderSession.releaseProjectLock();
        }
        catch (LockManagerException e)
        {
          throw new IndexLoaderException(e);
        }
        catch (RoutingRepositoryException e)
        {
          throw new IndexLoaderException(e);
        }
      }
    }
    return syncTask;
  }
  
  /**
   * Swaps in a full task when the project is marked to force a full index or has no current index
   * yet. This applies to every task that is neither deploy-only nor deploy-historical and does not
   * use a clean partition, and to full-selected-content tasks. An incremental task named Nightly
   * on a project with no index becomes "Nightly forced to full index", with the same environment
   * selections.
   */
  protected BaseSyncTask getForcedOrOriginalBaseSyncTask(BaseSyncTask pBaseSyncTask)
    throws SearchAdminException
  {
    BaseSyncTask baseSyncTask = pBaseSyncTask;
    
    boolean bDeployOnlyOrHistorical = (SyncTaskTypeEnum.getDeployOnly().equals(pBaseSyncTask.getTaskType().getEnum())) || (SyncTaskTypeEnum.getDeployHistorical().equals(pBaseSyncTask.getTaskType().getEnum()));
    if (((!bDeployOnlyOrHistorical) && (!isSyncTaskUsingCleanPartition(pBaseSyncTask))) || 
      (getSyncService().getSyncTaskType(SyncTaskTypeEnum.getFullSelectedContent()).equals(pBaseSyncTask.getTaskType())))
    {
      if ((pBaseSyncTask.getSearchProject().isForceFullIndex()) || (pBaseSyncTask.getSearchProject().getCurrentIndex() == null)) {
        try
        {
          baseSyncTask = getSyncService().createFullBaseSyncTask(
            pBaseSyncTask.getSearchProject(), 
            new StringBuilder().append(pBaseSyncTask.getSubname()).append(" forced to full index").toString(), 
            pBaseSyncTask.getSearchEnvironmentSelections());
        }
        catch (CreateException e)
        {
          throw new SearchAdminException(e);
        }
        catch (PersistenceException e)
        {
          throw new SearchAdminException(e);
        }
        catch (EJBException e)
        {
          throw new SearchAdminException(e);
        }
      }
    }
    return baseSyncTask;
  }
  
  /**
   * Deletes only the environment override cloned for a task limited to some content sources. An
   * override the caller supplied to a task that includes all content sources is its own
   * environment, and stays.
   */
  private void deleteTemporaryIndexingEnvironment(IndexLoaderSession pIndexLoaderSession)
    throws RoutingRepositoryException
  {
    SynchronizationOptions options = pIndexLoaderSession.getOptions();
    if (options != null)
    {
      SearchEnvironment tempEnv = options.getIndexingEnvironmentOverride();
      if (tempEnv != null && !pIndexLoaderSession.getSyncTask().isIncludeAllContentSources()) {
        getRoutingSystemService().deleteSearchEnvironment(tempEnv);
      }
    }
  }
  
  /**
   * Saves the task first so it exists before the queue refers to it by id.
   */
  private void saveAndEnqueBaseSyncTask(BaseSyncTask pBaseSyncTask)
  {
    getSyncService().saveBaseSyncTask(pBaseSyncTask);
    ServiceFactory.getInstance().getJobQueueingService()
      .enqueueJob(pBaseSyncTask.getId());
  }
  
  /**
   * Runs every step of one session and never throws an IndexLoaderException. Each failure is
   * recorded as a fatal error and the current step is marked failed. The finally block then ends
   * the index timing, cancels any running deployment, leaves the executing list, commits or rolls
   * back, cancels unfinished steps, saves the task's totals and releases the session. Each of
   * these is in its own try so one failure does not skip the rest.
   */
  protected void executeSession(IndexLoaderSession pIndexLoaderSession)
  {
    IndexLoaderSession loaderSession = pIndexLoaderSession;
    boolean bFinished = false;
    SyncTask syncTask = loaderSession.getSyncTask();
    boolean bDeployOnlyOrHistorical = (SyncTaskTypeEnum.getDeployOnly().equals(syncTask.getTaskType().getEnum())) || (SyncTaskTypeEnum.getDeployHistorical().equals(syncTask.getTaskType().getEnum()));
    if ((syncTask.getIndexType() != null) && (SyncStepOptionOptionType.getContentUpdateIndex().equals(syncTask.getIndexType().getOptionType()))) {}
    try
    {
      // Deploy-only and deploy-historical tasks build nothing: they skip index timing and the
      // build steps and go straight to the fatal-error check and deployment.
      if (!bDeployOnlyOrHistorical)
      {
        loaderSession.getSearchIndex().setIndexStartTime(new Timestamp(System.currentTimeMillis()));
        getRoutingSystemService().updateSearchIndex(loaderSession.getSearchIndex());
      }
      // The session is added only after the index start time is saved, and from here on cancel,
      // callback and error lookups can find it.
      this.mExecutingSessions.add(loaderSession);
      if (!bDeployOnlyOrHistorical)
      {
        boolean bRanEstimation = false;
        try
        {
          loaderSession.getSearchIndex().setEstimationStartTime(new Timestamp(System.currentTimeMillis()));
          getRoutingSystemService().updateSearchIndex(loaderSession.getSearchIndex());
          
          prepareEnvironment(loaderSession);
          
          prepareIndex(loaderSession);
          
          acquireContent(loaderSession);
          
          completeIndex(loaderSession);
          
          bRanEstimation = estimateIndex(loaderSession);
        }
        finally
        {
          // The estimation end time is saved even when a step threw, so a failed build still has a
          // closed estimation window.
          loaderSession.getSearchIndex().setEstimationEndTime(new Timestamp(System.currentTimeMillis()));
          getRoutingSystemService().updateSearchIndex(loaderSession.getSearchIndex());
        }
        // With a callback, the step waits on user input while the callback decides whether to go
        // on. A false answer returns early, and the finally block then rolls back and cancels the
        // unfinished steps, because bFinished is still false.
        EstimationResultCallback callback = loaderSession.getEstimationCallback();
        if ((callback != null) && (bRanEstimation))
        {
          try
          {
            loaderSession.notifyStepStatus(SyncStepStatusStatus.getWaitingOnUserInput());
            loaderSession.setWaitingOnEstimationCallback(true);
            if (!callback.shouldCompleteAfterEstimation(loaderSession.getIndexEstimationResult()))
            {
              if (isLoggingDebug()) {
                logDebug("Abandoning index after estimation.");
              }
              return;
            }
          }
          finally
          {
            loaderSession.setWaitingOnEstimationCallback(false);
          }
        }
        if (bRanEstimation)
        {
          adjustIndexForIncremental(loaderSession);
          publishIndex(loaderSession);
        }
      }
      boolean hasFatalErrors = false;
      // Only the current step, the last one a step method stored, is checked. One fatal error
      // marks it failed and skips deployment, which leaves the session unfinished.
      if ((loaderSession.getSyncStepStatus() != null) && (loaderSession.getSyncStepStatus().getErrors() != null))
      {
        Set<SyncStepStatusError> errors = loaderSession.getSyncStepStatus().getErrors();
        for (SyncStepStatusError e : errors) {
          if (SyncStepStatusErrorType.getFatalError().equals(e.getType()))
          {
            notifyEndStep(syncTask, loaderSession.getSyncStepStatus(), 
              SyncStepStatusStatus.getFailed());
            hasFatalErrors = true;
            break;
          }
        }
      }
      if (!hasFatalErrors)
      {
        deployIndex(loaderSession);
        
        bFinished = true;
      }
    }
    catch (IndexLoaderException e)
    {
      // Only IndexLoaderException is caught here; anything else, such as the ThreadDeath raised by
      // Thread.stop, goes on after the finally block runs.
      if (loaderSession.getSyncStepStatus() != null) {
        try
        {
          notifyEndStep(syncTask, loaderSession.getSyncStepStatus(), 
            SyncStepStatusStatus.getFailed());
        }
        catch (IndexLoaderException e1)
        {
          logError(e1);
        }
      }
      pIndexLoaderSession.notifyError(e, true);
    }
    finally
    {
      try
      {
        if (!bDeployOnlyOrHistorical)
        {
          loaderSession.getSearchIndex().setIndexEndTime(new Timestamp(System.currentTimeMillis()));
          getRoutingSystemService().updateSearchIndex(loaderSession.getSearchIndex());
        }
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        // An unfinished session cancels indexing only when its indexing environment still has a
        // current deployment.
        if ((!bFinished) && (loaderSession.getIndexingPipelineSession() != null) && (loaderSession.getIndexingPipelineSession().getIndexingEnvironment() != null) && (loaderSession.getIndexingPipelineSession().getIndexingEnvironment().getCurrentDeployment() != null)) {
          getRoutingSystemService().cancelIndexing(loaderSession
            .getIndexingPipelineSession().getIndexingEnvironment());
        }
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        this.mExecutingSessions.remove(loaderSession);
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        // The commit can still turn a finished session into a rolled-back one, for example when a
        // pipeline callback fails, and the steps below use the new value.
        bFinished = commitOrRollbackSynchronization(loaderSession, bFinished);
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        if (!bFinished) {
          setRemainingSyncStepStatuses(pIndexLoaderSession.getSyncTask(), 
            SyncStepStatusStatus.getCancelled());
        }
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        TransactionDemarcation td = null;
        try
        {
          td = new TransactionDemarcation();
          td.begin(getTransactionManager(), 3);
          
          SyncTask currentSyncTask = pIndexLoaderSession.getSyncTask();
          
          // The task's error count and end time are saved on success and failure alike; the
          // project update event is sent only for a committed task.
          currentSyncTask.setErrorCount(pIndexLoaderSession.getErrorCount());
          currentSyncTask.setEndTime(new Timestamp(System.currentTimeMillis()));
          currentSyncTask.writeInstance();
          if (bFinished) {
            ServiceFactory.getInstance().getSearchProjectService()
              .sendSearchProjectUpdateEvent(
              new SearchProjectUpdateEvent(
              currentSyncTask
              .getSearchProject().getId(), 
              currentSyncTask
              .getSearchEnvironmentSelections()));
          }
        }
        catch (Throwable e)
        {
          logError(e);
        }
        finally
        {
          td.end();
        }
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        // The cloned environment is deleted only after commit, which has already read the
        // session's index.
        deleteTemporaryIndexingEnvironment(loaderSession);
      }
      catch (Throwable e)
      {
        logError(e);
      }
      try
      {
        // Releasing the session frees the project lock, after which the job queue is processed so
        // any task waiting on this project or on the thread limit can run. An indexing thread
        // processes it once it no longer counts toward that limit.
        loaderSession.release();
        if (!(Thread.currentThread() instanceof IndexingThread))
          ServiceFactory.getInstance().getJobQueueingService().processJobQueue();
      }
      catch (LockManagerException e)
      {
        logError(e);
      }
    }
  }
  
  /**
   * For a task without a clean partition, checks each logical partition where the estimate indexed
   * no physical partitions. Such a partition must allow incremental indexing and must not need
   * more physical partitions than it has deferred. A lower recommendation is raised to the
   * deferred count and reindexing is turned off. With 4 deferred, a recommendation of 2 becomes 4,
   * while 5 throws.
   */
  private void adjustIndexForIncremental(IndexLoaderSession pCurrentSession)
    throws IndexLoaderException
  {
    if (isLoggingDebug()) {
      logDebug("adjustIndex STARTED");
    }
    if (!isSyncTaskUsingCleanPartition(pCurrentSession.getSyncTask()))
    {
      IndexEstimationResult ier = pCurrentSession.getIndexEstimationResult();
      if (ier == null) {
        throw new IndexLoaderException("No IndexEstimationResult.");
      }
      Collection saveResults = ier.getLogicalPartitionSaveResults();
      Iterator iterator = saveResults.iterator();
      while (iterator.hasNext())
      {
        SaveLogicalPartitionResult saveResult = (SaveLogicalPartitionResult)iterator.next();
        LogicalPartitionEstimationResult est = saveResult.getEstimation();
        int indexed = est.getPartitionsIndexed();
        if (indexed == 0)
        {
          int totalParts = est.getPartitionsDeferred();
          if (!est.isIncrementalAllowed()) {
            throw new IndexLoaderException("Incremental not allowed. Complete index is required.");
          }
          if (est.getRecommendedPhysicalPartitionCount() > totalParts) {
            throw new IndexLoaderException("Incremental not allowed. Complete index is required because the number of physical partitions needs to change.");
          }
          if (est.getRecommendedPhysicalPartitionCount() < totalParts)
          {
            if (isLoggingDebug()) {
              logDebug("Preserving recommended physical partition count for incremental of " + totalParts);
            }
            est.setRecommendedPhysicalPartitionCount(totalParts);
            est.setReindexRecommended(false);
          }
        }
      }
    }
    if (isLoggingDebug()) {
      logDebug("adjustIndex DONE");
    }
  }
  
  /**
   * Calls the pipeline callbacks with the commit flag, and on commit updates the project's index
   * pointers and content-source target ids in a single transaction. It returns whether the commit
   * went through. A callback failure becomes a non-fatal error and rolls back; any later failure
   * is logged and thrown.
   */
  protected boolean commitOrRollbackSynchronization(IndexLoaderSession pSession, boolean pCommit)
    throws IndexLoaderException
  {
    IndexLoaderSession loaderSession = pSession;
    
    TransactionDemarcation td = new TransactionDemarcation();
    try
    {
      td.begin(getTransactionManager(), 3);
    }
    catch (TransactionDemarcationException e)
    {
      throw new IndexLoaderException(e);
    }
    try
    {
      if (loaderSession.getIndexingPipelineSession() != null) {
        try
        {
          loaderSession.getIndexingPipelineSession().invokeCallbacks(pCommit);
        }
        catch (SearchAdminException e)
        {
          loaderSession.notifyError(e, false);
          pCommit = false;
        }
      }
      if (pCommit)
      {
        SyncTask syncTask = loaderSession.getSyncTask();
        SearchProject project = loaderSession.getSyncTask().getSearchProject();
        // A deploy-historical task marks the project to force a full index next time. Other tasks,
        // except deploy-only ones, make the session's index the project's current index.
        if (SyncTaskTypeEnum.getDeployHistorical().equals(syncTask.getTaskType().getEnum())) {
          project.setForceFullIndex(true);
        } else if (!SyncTaskTypeEnum.getDeployOnly().equals(syncTask.getTaskType().getEnum())) {
          project.setCurrentIndex(loaderSession.getSearchIndex());
        }
        // Checked after the lines above, so a clean-partition task always ends with the force-full
        // flag cleared.
        if (isSyncTaskUsingCleanPartition(loaderSession.getSyncTask())) {
          project.setForceFullIndex(false);
        }
        // For complete, incremental and custom tasks, every existing target-ids record is removed
        // and replaced by the session's new map; each new record is tied to the project and its
        // key before it is written.
        if ((SyncTaskTypeEnum.getComplete().equals(syncTask.getTaskType().getEnum())) || (SyncTaskTypeEnum.getIncremental().equals(syncTask.getTaskType().getEnum())) || (SyncTaskTypeEnum.getCustom().equals(syncTask.getTaskType().getEnum())))
        {
          Map<String, ContentSourceTargetIds> mapCssIdToIndexIdMap = project.getSharedContentSourceIdToTargetIds();
          // The values are copied to a list before removal, so removing records does not change
          // the collection being looped over.
          List<ContentSourceTargetIds> listCsti = new ArrayList<>(mapCssIdToIndexIdMap
            .values());
          try
          {
            for (ContentSourceTargetIds csti : listCsti) {
              csti.remove();
            }
          }
          catch (RemoveException e)
          {
            // A failed removal stops removing the rest but still goes on to write the new records;
            // it is recorded as a non-fatal error.
            loaderSession.notifyError(e, false);
          }
          mapCssIdToIndexIdMap = loaderSession.getNewSharedContentSourceIdToLastUpdatedTargetIds();
          ArrayList<Map.Entry<String, ContentSourceTargetIds>> alistCSTIs = new ArrayList<>(
            mapCssIdToIndexIdMap.entrySet());
          for (Map.Entry<String, ContentSourceTargetIds> entryCur : alistCSTIs)
          {
            ContentSourceTargetIds csti = entryCur.getValue();
            
            csti.setSearchProject(project);
            csti.setSharedContentSourceId(entryCur.getKey());
            
            csti.writeInstance();
          }
        }
        project.writeInstance();
      }
    }
    catch (Exception e)
    {
      logError(e);
      pCommit = false;
      throw new IndexLoaderException(e);
    }
    finally
    {
      try
      {
        td.end();
      }
      catch (TransactionDemarcationException e)
      {
        logError(e);
      }
    }
    return pCommit;
  }
  
  protected IndexLoaderSession getIndexLoaderSessionByProjectId(String pProjectId)
  {
    // Returns the first running session for the project, or null when none is running.
    IndexLoaderSession[] sessions = getExecutingSessions();
    for (int i = 0; i < sessions.length; i++) {
      if (pProjectId.equals(sessions[i].getProjectId())) {
        return sessions[i];
      }
    }
    return null;
  }
  
  /**
   * Matches the generated sync task id first and the base sync task id second, so callers may pass
   * either; returns null when neither matches.
   */
  protected IndexLoaderSession getIndexLoaderSessionBySyncTaskId(String pSyncTaskId)
  {
    IndexLoaderSession sessionFound = null;
    IndexLoaderSession[] sessions = getExecutingSessions();
    for (int i = 0; i < sessions.length; i++) {
      if (pSyncTaskId.equals(sessions[i].getSyncTask().getId()))
      {
        sessionFound = sessions[i];
        break;
      }
    }
    if (sessionFound == null)
    {
      for (int i = 0; i < sessions.length; i++) {
        if (pSyncTaskId.equals(sessions[i].getBaseSyncTaskId()))
        {
          sessionFound = sessions[i];
          break;
        }
      }
      return sessionFound;
    }
    return sessionFound;
  }
  
  public synchronized EstimationResultCallback getEstimationResultCallbackByProjectId(String pProjectId)
  {
    IndexLoaderSession sessionFound = getIndexLoaderSessionByProjectId(pProjectId);
    if (sessionFound == null) {
      return null;
    }
    return sessionFound.getEstimationCallback();
  }
  
  /**
   * With pOnlyIfWaiting set, a session that is not blocked on its estimation callback gives null.
   */
  public synchronized EstimationResultCallback getEstimationResultCallbackBySyncTaskId(String pSyncTaskId, boolean pOnlyIfWaiting)
  {
    IndexLoaderSession sessionFound = getIndexLoaderSessionBySyncTaskId(pSyncTaskId);
    if (sessionFound == null) {
      return null;
    }
    if ((pOnlyIfWaiting) && (!sessionFound.isWaitingOnEstimationCallback())) {
      return null;
    }
    return sessionFound.getEstimationCallback();
  }
  
  /**
   * Stops the project's indexing thread, which sends ThreadDeath into executeSession so that its
   * finally cleanup runs. Returns false when no session runs or it was not started on a separate
   * thread.
   */
  public synchronized boolean cancelIndexingThreadByProjectId(String pProjectId)
  {
    IndexLoaderSession sessionFound = getIndexLoaderSessionByProjectId(pProjectId);
    if (sessionFound == null) {
      return false;
    }
    if (sessionFound.getThread() == null)
    {
      if (isLoggingWarning()) {
        logWarning(
          new StringBuilder().append("Cannot cancel the synchronization for project ").append(pProjectId).append(" because it was not spawned in a separate thread.").toString());
      }
      return false;
    }
    sessionFound.getThread().stop();
    return true;
  }
  
  public synchronized boolean cancelIndexingThreadBySyncTaskId(String pSyncTaskId)
  {
    IndexLoaderSession sessionFound = getIndexLoaderSessionBySyncTaskId(pSyncTaskId);
    if (sessionFound == null) {
      return false;
    }
    if (sessionFound.getThread() == null)
    {
      if (isLoggingWarning()) {
        logWarning(
          new StringBuilder().append("Cannot cancel the synchronization for sync task ").append(pSyncTaskId).append(" because it was not spawned in a separate thread.").toString());
      }
      return false;
    }
    sessionFound.getThread().stop();
    return true;
  }
  
  protected Servlet createAdminServlet()
  {
    // The admin servlet gets this loader and the service's Nucleus container.
    return new IndexLoaderAdminServlet(this, getNucleus());
  }
  
  /**
   * Runs one session's executeSession on its own thread; executeSyncTask stores it on the session,
   * which is how the cancel methods reach it.
   */
  public class IndexingThread
    extends Thread
  {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexLoader.java#2 $$Change: 651448 $";
    IndexLoaderSession mSession;
    
    IndexingThread(IndexLoaderSession pSession)
    {
      this.mSession = pSession;
    }
    
    /**
     * The count is raised only once the thread runs and is always lowered when it ends, including
     * on stop; the job queue is processed after that.
     */
    public void run()
    {
      try
      {
        IndexLoader.this.incrementIndexingThreadsCount();
        IndexLoader.this.executeSession(this.mSession);
      }
      finally
      {
        IndexLoader.this.decrementIndexingThreadsCount();
        ServiceFactory.getInstance().getJobQueueingService().processJobQueue();
      }
    }
  }
  
  private SyncStepStatus getSyncStepStatus(SyncTask pSyncTask, SyncStepTypeEnum pStepTypeEnum)
    throws IndexLoaderException
  {
    return getSyncStepStatus(pSyncTask, pStepTypeEnum, false);
  }
  
  /**
   * Returns the task's first step of the given type. When none is found it returns null if
   * pAllowNotFound is set; otherwise it throws with a message listing the step types the task has,
   * for example [PARTITION][CONTENT].
   */
  private SyncStepStatus getSyncStepStatus(SyncTask pSyncTask, SyncStepTypeEnum pStepTypeEnum, boolean pAllowNotFound)
    throws IndexLoaderException
  {
    List<SyncStepStatus> steps = pSyncTask.getSyncSteps();
    for (SyncStepStatus step : steps) {
      if (pStepTypeEnum.equals(step.getSyncStepType().getEnum())) {
        return step;
      }
    }
    if (pAllowNotFound) {
      return null;
    }
    StringBuffer msg = new StringBuffer(100);
    msg.append("No sync step of type '").append(pStepTypeEnum.toString()).append(" found for sync task '").append(pSyncTask.getId()).append("'.  Task has the following types of steps:");
    for (SyncStepStatus step : steps) {
      msg.append("[").append(step.getSyncStepType().getEnum()).append("]");
    }
    throw new IndexLoaderException(msg.toString());
  }
  
  /**
   * Only steps still in progress, waiting on user input or not started are changed. Finished
   * steps keep their final status.
   */
  public void setRemainingSyncStepStatuses(SyncTask pSyncTask, SyncStepStatusStatus pStatus)
  {
    // Each changed step is written on its own; this method opens no transaction.
    List<SyncStepStatus> steps = pSyncTask.getSyncSteps();
    for (SyncStepStatus step : steps)
    {
      SyncStepStatusStatus statusCur = step.getStatus();
      if ((SyncStepStatusStatus.getInProgress().equals(statusCur)) || 
        (SyncStepStatusStatus.getWaitingOnUserInput().equals(statusCur)) || 
        (SyncStepStatusStatus.getNotStarted().equals(statusCur)))
      {
        step.setStatus(pStatus);
        step.writeInstance();
      }
    }
  }
  
  protected boolean isSyncTaskUsingCleanPartition(BaseSyncTask pSyncTask)
  {
    // A task with no partition reuse option does not use a clean partition.
    if (pSyncTask.getPartitionReuseType() == null) {
      return false;
    }
    return SyncStepOptionOptionType.getPartitionUseCleanPartition().equals(pSyncTask.getPartitionReuseType().getOptionType());
  }
  
  /**
   * Builds the custom indexing plan for the task and stores it on the session when any partition
   * needs special handling. It returns a reason only when getWhyLPsAreIncompatible gives one for a
   * matched partition. For current partitions A and B, lock set B and C, all sources and no clean
   * partition, the plan is A DELETE, B INCREMENTAL and C FULL.
   */
  protected String getWhyCannotIncrementallyIndex(BaseSyncTask baseSyncTask, IndexLoaderSession pSession)
  {
    boolean bUseCustomIndexingPlan = false;
    CustomIndexingPlan indexingPlan = new CustomIndexingPlan();
    // With no default type, only partitions put into the plan have a type;
    // getAcquireSessionModeForContentSource treats any partition not in the plan as incremental.
    indexingPlan.setDefaultType(null);
    
    Map<String, LogicalPartition> mapSharedProjectIdsToProjectLPs = new HashMap<>();
    SearchProject searchProject = baseSyncTask.getSearchProject();
    SearchIndex indexCurrent = searchProject.getCurrentIndex();
    Set<LogicalPartition> logicalPartitions = getSyncService().getLogicalPartitionsToLock(baseSyncTask);
    HashSet<LogicalPartition> setProjectLPs = new HashSet<>();
    for (LogicalPartition lpCur : logicalPartitions)
    {
      mapSharedProjectIdsToProjectLPs.put(lpCur.getSharedId(), lpCur);
      setProjectLPs.add(lpCur);
    }
    List<LogicalPartition> currentLPs = indexCurrent.getLogicalPartitions();
    
    for (LogicalPartition lpCurrentLP : currentLPs)
    {
      LogicalPartition lpProjectLP = mapSharedProjectIdsToProjectLPs
        .get(lpCurrentLP.getSharedId());
      if (lpProjectLP == null)
      {
        if (baseSyncTask.isIncludeAllContentSources()) {
          indexingPlan.put(lpCurrentLP, CustomIndexingPlan.Type.DELETE);
        }
        bUseCustomIndexingPlan = true;
      }
      else
      {
        // Matched partitions are removed from the set, so only partitions new to the index are
        // left for the FULL loop below.
        setProjectLPs.remove(lpProjectLP);
        String strWhyLPsAreIncompatible = getWhyLPsAreIncompatible(searchProject, lpProjectLP, lpCurrentLP);
        if (strWhyLPsAreIncompatible != null) {
          return strWhyLPsAreIncompatible;
        }
        if (isSyncTaskUsingCleanPartition(baseSyncTask)) {
          indexingPlan.put(lpCurrentLP, CustomIndexingPlan.Type.FULL);
        } else {
          indexingPlan.put(lpCurrentLP, CustomIndexingPlan.Type.INCREMENTAL);
        }
        if (!baseSyncTask.isIncludeAllContentSources()) {
          bUseCustomIndexingPlan = true;
        }
      }
    }
    for (LogicalPartition lpNewProjectLP : setProjectLPs)
    {
      indexingPlan.put(lpNewProjectLP, CustomIndexingPlan.Type.FULL);
      bUseCustomIndexingPlan = true;
    }
    Collection<ContentSource> collContentSources = baseSyncTask.getContentSourceSetSelections();
    Collection<ContentSource> allProjectContentSources = ServiceFactory.getInstance().getSearchProjectService().getContentByProject(baseSyncTask.getSearchProject());
    // A task that includes all sources checks all of the project's content. Otherwise the task's
    // selections are widened with the content of each chosen logical partition; a finder failure
    // is logged and that partition's sources are left out.
    if (baseSyncTask.isIncludeAllContentSources())
    {
      collContentSources = allProjectContentSources;
    }
    else
    {
      Set<LogicalPartition> logParts = baseSyncTask.getLogicalPartitions();
      for (LogicalPartition logPart : logParts) {
        try
        {
          collContentSources.addAll(ServiceFactory.getInstance()
            .getSearchProjectService()
            .getContentSourcesByPartition(logPart));
        }
        catch (FinderException e)
        {
          if (isLoggingError()) {
            logError(e);
          }
        }
      }
    }
    List<LogicalPartition> listLossyLogicalPartitions = getSyncService()
      .getTargetLogicalPartitionsThatLostContentSources(searchProject, 
      collContentSources, allProjectContentSources);
    // A partition that has lost content sources must be rebuilt in full. It is looked up by shared
    // id in the plan first and then in the current index; if neither has it, a warning is logged
    // but the plan is still used.
    for (LogicalPartition lpLossy : listLossyLogicalPartitions)
    {
      LogicalPartition lpFound = findLogicalPartitionWithSharedId(indexingPlan
        .getLogicalPartitions(), lpLossy.getSharedId());
      if (lpFound == null) {
        lpFound = findLogicalPartitionWithSharedId(indexCurrent.getLogicalPartitions(), 
          lpLossy.getSharedId());
      }
      if (lpFound != null) {
        indexingPlan.put(lpFound, CustomIndexingPlan.Type.FULL);
      } else if (isLoggingWarning()) {
        logWarning(
          new StringBuilder().append("Failed to find equivalent to lossy LP ").append(lpLossy).append(" in existing index.").toString());
      }
      bUseCustomIndexingPlan = true;
    }
    if (bUseCustomIndexingPlan) {
      pSession.setCustomIndexingPlan(indexingPlan);
    }
    return null;
  }
  
  protected LogicalPartition findLogicalPartitionWithSharedId(Collection<LogicalPartition> pLogicalPartitions, String pSharedId)
  {
    // A null collection, or no partition with that shared id, gives null.
    if (pLogicalPartitions == null) {
      return null;
    }
    for (LogicalPartition lpCur : pLogicalPartitions) {
      if (pSharedId.equals(lpCur.getSharedId())) {
        return lpCur;
      }
    }
    return null;
  }
  
  /**
   * Returns null, which means the partitions are compatible. It is protected, so a subclass can
   * return a reason, and getWhyCannotIncrementallyIndex then returns that reason at once.
   */
  protected String getWhyLPsAreIncompatible(SearchProject pProject, LogicalPartition pProjectLogicalPartition, LogicalPartition pCurrentLogicalPartition)
  {
    return null;
  }
}
