/*
 * Runs repository indexing for a search-admin content source on a background thread. beginAcquire
 * stores the session and starts a thread whose run method gets the adapter service from the
 * session's name resolver. It then loads either through a local IndexingOutputConfig found by
 * nucleus path or through a remote one looked up over RMI, as the Properties given at construction
 * direct (Local, IndexingOutputConfigPort, HostMachine, Port). A callback registered on the
 * session keeps the loader results and the config used, so commit or rollback can call
 * postIndexingCleanup on it. getContentSourceFor scans search projects' shared content sources for
 * those whose extra configuration matches a type and a property value.
 */
package atg.searchadmin.adapter.content.impl;

import atg.nucleus.GenericContext;
import atg.nucleus.ServiceEvent;
import atg.nucleus.ServiceException;
import atg.nucleus.ServiceListener;
import atg.nucleus.naming.ComponentNameResolver;
import atg.repository.Repository;
import atg.repository.search.indexing.BulkLoader;
import atg.repository.search.indexing.ConfigStatePersister;
import atg.repository.search.indexing.DocumentSubmitterSession;
import atg.repository.search.indexing.IncrementalItemQueue;
import atg.repository.search.indexing.IncrementalLoader;
import atg.repository.search.indexing.IndexingException;
import atg.repository.search.indexing.IndexingOutputConfig;
import atg.repository.search.indexing.IndexingPeriodicService;
import atg.repository.search.indexing.LoaderResults;
import atg.repository.search.indexing.RemoteIndexingOutputConfig;
import atg.repository.search.indexing.RepositoryDocumentSubmitterSessionService;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.search.SearchAdminException;
import atg.search.adapter.content.ConfigurationStatus;
import atg.search.adapter.content.ContentItemSource;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.core.SynchronizationCallback;
import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.adapter.content.ConfigurationStatusImpl;
import atg.searchadmin.core.IndexLoaderException;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.ServiceFactory;
import atg.searchadmin.utils.ExtraConfigUtils;
import atg.xml.XMLFile;

import java.io.IOException;
import java.rmi.ConnectIOException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.dgc.VMID;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.ejb.FinderException;

/**
 * Implements Runnable so beginAcquire can hand this object to a new Thread; run is the load body
 * on that thread.
 */
public class RepositorySource extends GenericContext
  implements ContentItemSource, Runnable
{
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/RepositorySource.java#2 $$Change: 651448 $";

  private String mId;
  private String mDescriptiveName;
  private BulkLoader mBulkLoader;
  private XMLFile mDefinitionFile;
  private IncrementalLoader mIncrementalLoader;
  private boolean mDestroyAfterLoading;
  private Repository mRepository;
  private IncrementalItemQueue mIncrementalItemQueue;
  private ConfigStatePersister mConfigStatePersister;
  private IndexingPeriodicService mIndexingPeriodicService;
  /**
   * Extra configuration from the constructor. cancelAcquire and run call
   * getProperty(LOCAL_KEY_NAME).equals directly, so the Local key must be present before either
   * runs.
   */
  private Properties mAdapterExtraConfig;
  /**
   * Assigned at the start of run from the session attribute _componentNameResolver.
   * getConfigBySession resolves the local config through it, so run must have set it first.
   */
  private ComponentNameResolver mResolver;

  /**
   * Resolved in run. It serves for logging and supplies the document submitter session service
   * used by remote loads.
   */
  private RepositoryAdapterService mService;
  /**
   * Thread started by beginAcquire; cancelAcquire acts only when it is non-null.
   */
  private Thread mAcquireThread;

  /**
   * Session from the last beginAcquire, read both by the caller's thread (cancelAcquire) and by
   * the acquire thread (run).
   */
  private AcquireSession mAcquireSession;

//---------------------------------------
  public RepositorySource (Properties pProps) {
    // Kept by reference, so later changes to the same Properties object are seen by every read.
    mAdapterExtraConfig = pProps;
  }



  protected static final String INCREMENTAL_LOADER = "_IncrementalLoader";

//-------------------------------------
//Keys in the extraConfig.
//-------------------------------------

  public static final String LOCAL_KEY_NAME = "Local";
  public static final String IOC_KEY_NAME = "IndexingOutputConfigPort";
  public static final String HOST_MACHINE_KEY_NAME = "HostMachine";
  public static final String PORT_KEY_NAME = "Port";

//-------------------------------------
// Property: Id
//-------------------------------------
  public String getId ()
  {
    return mId;
  }

  public void setId (String pId)
  {
    mId = pId;
  }

//-------------------------------------
// Property: DescriptiveName
//-------------------------------------
  public String getDescriptiveName ()
  {
    return mDescriptiveName;
  }

  public void setDescriptiveName (String pName)
  {
    mDescriptiveName = pName;
  }

//-------------------------------------
// Property: BulkLoader
//-------------------------------------

  public BulkLoader getBulkLoader ()
  {
    return mBulkLoader;
  }

  public void setBulkLoader (BulkLoader pBulkLoader)
  {
    mBulkLoader = pBulkLoader;
  }

//-------------------------------------
// Property: DefinitionFile
//-------------------------------------
  public XMLFile getDefinitionFile ()
  {
    return mDefinitionFile;
  }

  public void setDefinitionFile (XMLFile pDefinitionFile)
  {
    mDefinitionFile = pDefinitionFile;
  }

//-------------------------------------
// Property: IncrementalLoader
//-------------------------------------
  public IncrementalLoader getIncrementalLoader ()
  {
    return mIncrementalLoader;
  }

  public void setIncrementalLoader (IncrementalLoader pIncrementalLoader)
  {
    mIncrementalLoader = pIncrementalLoader;
  }

//-------------------------------------
// Property: DestroyAfterLoading
//-------------------------------------
  public boolean isDestroyAfterLoading ()
  {
    return mDestroyAfterLoading;
  }

  public void setDestroyAfterLoading (boolean pDestroyAfterLoading)
  {
    mDestroyAfterLoading = pDestroyAfterLoading;
  }

  public Repository getRepository ()
  {
    return mRepository;
  }

  public void setRepository (Repository pRepository)
  {
    mRepository = pRepository;
  }

//-------------------------------------
// Property: IncrementalItemQueue
//-------------------------------------
  public IncrementalItemQueue getIncrementalItemQueue ()
  {
    return mIncrementalItemQueue;
  }

  public void setIncrementalItemQueue (IncrementalItemQueue pIncrementalItemQueue)
  {
    mIncrementalItemQueue = pIncrementalItemQueue;
  }

  public ConfigStatePersister getConfigStatePersister ()
  {
    return mConfigStatePersister;
  }

  public void setConfigStatePersister (ConfigStatePersister pConfigStatePersister)
  {
    mConfigStatePersister = pConfigStatePersister;
  }

//-------------------------------------
// Property: IndexingPeriodicService
//-------------------------------------
  public IndexingPeriodicService getIndexingPeriodicService ()
  {
    return mIndexingPeriodicService;
  }

  public void setIndexingPeriodicService (IndexingPeriodicService pIndexingPeriodicService)
  {
    mIndexingPeriodicService = pIndexingPeriodicService;
  }

  /**
   * Runs a full or incremental load through the local IndexingOutputConfig.
   * @param pSession the acquire session
   * @param pId
   * @param pIndexingMode "Full" for a bulk load, anything else for incremental
   */
  public void process (AcquireSession pSession, String pId, String pIndexingMode)
  {
    if (isLoggingDebug())
      logDebug("startRetrievingDocumentsProcess");

    // Resolves the config and installs the thread-local submitter on this thread before loading.
    // Nothing is loaded if no path is configured or no component is found.
    IndexingOutputConfig indexingOutputConfig = getConfigBySession(pSession);
    if (indexingOutputConfig == null)
      return;
    try
    {
      // Only the exact string Full selects a bulk load; any other value, null included, runs
      // queued incremental updates. The index info is read from mAcquireSession, the session
      // stored by beginAcquire.
      if ("Full".equals(pIndexingMode)) {
        indexingOutputConfig.bulkLoad(mAcquireSession.getIndexInfo());
      } else {
        indexingOutputConfig.processQueuedIncrementalUpdates(mAcquireSession.getIndexInfo());
      }
    }
    catch (IndexingException e)
    {
      // Indexing errors are logged and the method returns normally, without notifying any session.
      logError(e);
    }

    if (isLoggingDebug())
      logDebug("finishRetrievingDocumentsProcess");
  }

  /**
   * addChildComponent
   * @param pName
   * @param pComponent
   */

  public void addChildComponent (String pName, ServiceListener pComponent)
  {
    if (isLoggingTrace())
      logTrace("addChildComponent with ID: " + pName);

    // Register the component as a child of this context.
    putElement(pName, pComponent);

    // Start the child.
    ServiceEvent serviceEvent = new ServiceEvent(this, pComponent, getNucleus(), null);
    try
    {
      // A failed start is logged, but the component stays registered under pName.
      pComponent.startService(serviceEvent);
    }
    catch (ServiceException e)
    {
      logError(e);
    }
  }

  public void initIncrementalConfigs(RepositoryAdapter pAdapter) {
  }

  /**
   * Returns true at once. The load runs asynchronously in run, and its outcome reaches the caller
   * only through the session's notify calls.
   */
  public boolean beginAcquire(AcquireSession pAcquireSession)
  {
    // Stored before the thread starts so that run reads this session.
    mAcquireSession = pAcquireSession;
    if (isLoggingDebug()){
      logDebug("beginAcquire");
    }
    mAcquireThread = new Thread(this);
    mAcquireThread.start();
    return true;
  }


  public boolean cancelAcquire()
  {
    if (isLoggingDebug()){
      logDebug("cancelAcquire");
    }

    if(mAcquireThread != null){
      // Only the exact string true counts as local.
      boolean local = mAdapterExtraConfig.getProperty(LOCAL_KEY_NAME).equals("true");
      if(mAcquireSession != null){
        // The session is told it was cancelled before any remote cancel is attempted.
        mAcquireSession.notify( AcquireSessionStatus.ECancelled );

        // Local loads are stopped only by interrupting the thread. Remote ones are also asked over
        // RMI to cancel the matching kind of load: bulk in complete mode, incremental otherwise.
        if (!local) {
          try {
            RemoteIndexingOutputConfig config = getRemoteConfigBySession(mAcquireSession);
            if (mAcquireSession.getMode() == AcquireSessionMode.EComplete) {
              config.cancelBulkLoad();
            } else {
              config.cancelIncrementalUpdate();
            }
          } catch (RemoteException remx) {
            logError(remx);
          } catch (NotBoundException noBindx) {
            logError(noBindx);
          } catch (IOException ioe) {
          	logError(ioe);
          }
        }
        // The interrupt is sent only when a session exists, and after any remote cancel error has
        // been logged.
        mAcquireThread.interrupt();
      }
    }
    // Returns false in every case, whatever was cancelled.
    return false;
  }


  private IndexingOutputConfig getConfigBySession(AcquireSession pAcquireSession)
  {
    // Returns null with no side effects when there is no extra config or no path.
    if(mAdapterExtraConfig == null){
      return null;
    }

    String iocPath = mAdapterExtraConfig.getProperty(IOC_KEY_NAME);
    if(iocPath == null) {
      return null;
    }
    String id = iocPath;
    // Looks the component up by nucleus path through the resolver that run assigned.
    IndexingOutputConfig config = (IndexingOutputConfig) mResolver.resolveName(id);

    // Set thread locals for use by the document submitter during loading
    RepositoryIndexingDocumentSubmitter.mLogger.set(config);
    RepositoryIndexingDocumentSubmitter.mAcquireSession.set(pAcquireSession);
    IndexingOutputConfig.mDocumentSubmitterTL.set(new RepositoryIndexingDocumentSubmitter());

    // A missing component is logged through mService, which run assigns, and null goes back to the
    // caller.
    if(config == null){
      mService.logError("Cannot find IndexingOutputConfig at the following nucleus path: " + id );
    }
    return config;
  }

  private RemoteIndexingOutputConfig getRemoteConfigBySession(AcquireSession pAcquireSession)
    throws RemoteException, NotBoundException, IOException
  {
    if(mAdapterExtraConfig == null) {
      return null;
    }
        
    String host = mAdapterExtraConfig.getProperty(HOST_MACHINE_KEY_NAME);
    String port = mAdapterExtraConfig.getProperty(PORT_KEY_NAME);
    String iocPath = mAdapterExtraConfig.getProperty(IOC_KEY_NAME);

    RemoteIndexingOutputConfig remoteIOC = null;
    String iocLocation = null;
    // Without both host and port no lookup is tried, and the null result becomes a
    // NotBoundException below.
    if(host == null || port == null){
    } else {
      iocLocation = "rmi://" + host + ":" + port + iocPath;
      // Naming.lookup can throw NotBoundException, RemoteException or MalformedURLException; the
      // last is an IOException, which the declared throws clause covers.
      remoteIOC = (RemoteIndexingOutputConfig) Naming.lookup(iocLocation);
    }

    // Past the extra-config check, the method either returns a stub or throws.
    if(remoteIOC == null){
      throw new NotBoundException();
    }
    return remoteIOC;
  }

  /**
   * Returns a simple status for this item source.
   * @param pLocale
   *
   * @return A configuration status object.
   */
  public ConfigurationStatus getSimpleStatus (Locale pLocale)
  {
    // Always reports one informational message in place of a real status.
    ConfigurationStatusImpl status = new ConfigurationStatusImpl();
    status.addInfo("Status not implemented for RepositorySource");
    return status;
  }

  /**
   * Reports the extended status for the adapter through the callback.
   * @param pCallback StatusCallback
   * @param pLocale   Locale
   */
  public void getExtendedStatus (StatusCallback pCallback, Locale pLocale)
  {
    // Delivers the simple status synchronously through the callback.
    pCallback.reportStatus(getSimpleStatus(pLocale));
  }

  /**
   * Thread.run.
   */
  public void run()
  {
    // The resolver arrives as a session attribute and is assigned here, before getConfigBySession
    // reads it.
    mResolver = (ComponentNameResolver) mAcquireSession.getAttribute("_componentNameResolver");

    mService = (RepositoryAdapterService) mResolver.resolveName("/atg/searchadmin/adapter/repository/RepositoryAdapterService");

    // Read on the acquire thread; only the exact string true selects the local path.
    boolean local = mAdapterExtraConfig.getProperty(LOCAL_KEY_NAME).equals("true");
    String iocPath = mAdapterExtraConfig.getProperty(IOC_KEY_NAME);

    // Computed up front so every error reported to the session is prefixed with where the config
    // lives.
    String iocDisplayName = getIOCDisplayName(local);
    // Only EComplete is a full load; every other mode is treated as incremental.
    String mode = (mAcquireSession.getMode() == AcquireSessionMode.EComplete) ?
                  "Full" : "Incremental";
    GenerationCleanupSyncronizationCallback gcsc =
      new GenerationCleanupSyncronizationCallback();

    // Registered before loading so commit or rollback reaches cleanup even when loading fails.
    // Cleanup acts only on whatever config and results were set on the callback.
    mAcquireSession.addSynchronizationCallback(gcsc);
    if (local) {
      // Looked up on this thread so the thread-local submitter is installed where bulkLoad or
      // processQueuedIncrementalUpdates runs.
      IndexingOutputConfig config = getConfigBySession(mAcquireSession);
      if (config == null) {
        // A missing config is reported with the display name and then status EError. Nothing is
        // loaded, and the callback has no config, so its cleanup does nothing.
        mAcquireSession.notifyError(new IndexLoaderException
                                    (iocDisplayName + ": Cannot find IndexingOutputConfig"), false, null);
        mAcquireSession.notify(AcquireSessionStatus.EError);
        return;
      }
      gcsc.setOutputConfig(config);
      try {
        if (mAcquireSession.getMode() == AcquireSessionMode.EComplete) {
          // Both modes warn about misconfiguration before loading, and both store their results on
          // the callback for postIndexingCleanup.
          config.warnIfMisconfiguredForSearchAdmin();
          gcsc.setLoaderResults( config.bulkLoad(mAcquireSession.getIndexInfo()));
          // EDone is sent only when the load returns without an IndexingException.
          mAcquireSession.notify(AcquireSessionStatus.EDone);
        } else {
          config.warnIfMisconfiguredForSearchAdmin();
          gcsc.setLoaderResults( config.processQueuedIncrementalUpdates(mAcquireSession.getIndexInfo()));
          mAcquireSession.notify(AcquireSessionStatus.EDone);
        }
      } catch (IndexingException ie) {
        // The wrapped exception keeps the original as its cause and prefixes the display name to
        // its message.
        mAcquireSession.notifyError(new IndexingException
                                    (iocDisplayName + ": " + ie.getMessage(), ie), false, null);
        mAcquireSession.notify(AcquireSessionStatus.EError);
        mService.logError(ie);
        return;
      }
    } else {
        try {
          // On the remote path the thread-local logger is the adapter service rather than a
          // config. The submitter also holds the logger and session as its own fields.
          RepositoryIndexingDocumentSubmitter.mLogger.set(mService);
          RepositoryIndexingDocumentSubmitter.mAcquireSession.set(mAcquireSession);
          RepositoryIndexingDocumentSubmitter submitter =
            new RepositoryIndexingDocumentSubmitter(  );
          submitter.setLogger( mService );
          submitter.setAcquireSession(mAcquireSession);
          // Opens a document submitter session named by the mode string, Full or Incremental.
          DocumentSubmitterSession docSubSession = submitter.beginSession(mode);
          RepositoryDocumentSubmitterSessionService docSubSessionService =
              mService.getSessionService();
          // Two separate VMID strings register the session and the submitter with the session
          // service. Both keys and the service's RMI location are then passed to the remote
          // config.
          String key = (new VMID()).toString();
          String submitterKey = (new VMID()).toString();
          docSubSessionService.addSession( key, docSubSession );
          docSubSessionService.addSubmitter( submitterKey, submitter );

          RemoteIndexingOutputConfig remoteConfig = null;

          // Throws NotBoundException when host or port is missing; that is handled below.
          remoteConfig = getRemoteConfigBySession(mAcquireSession);

          String serviceRmiString = docSubSessionService.getRmiLocation();
          if(remoteConfig != null){
            // Recording the remote config makes cleanup go to it rather than to a local config.
            gcsc.setRemoteConfig(remoteConfig);
            if (mAcquireSession.getMode() == AcquireSessionMode.EComplete) {
              gcsc.setLoaderResults
                ( remoteConfig.bulkLoad(submitterKey, key, serviceRmiString, mAcquireSession.getIndexInfo()));
              mAcquireSession.notify(AcquireSessionStatus.EDone);
            } else {
              gcsc.setLoaderResults
                ( remoteConfig.processQueuedIncrementalUpdates(submitterKey, key, serviceRmiString,
                 mAcquireSession.getIndexInfo()));
              mAcquireSession.notify(AcquireSessionStatus.EDone);
            }
          } // end if remote config
        } catch (ConnectIOException cioe) {
          // This is thrown by getRemoteConfigBySession if the port was misconfigured
          mAcquireSession.notifyError( new ConnectIOException
                                    (iocDisplayName + ": Cannot find remote IndexingOutputConfig",
                                     cioe), false, null);
          mAcquireSession.notify(AcquireSessionStatus.EError);
          mService.logError(cioe);
        } catch (IndexingException indxEx) {
          mAcquireSession.notifyError(new IndexingException
                                    (iocDisplayName + ": " + indxEx.getMessage(), indxEx), false, null);
          mAcquireSession.notify(AcquireSessionStatus.EError);
          mService.logError(indxEx);
        } catch (RemoteException remx) {
          mAcquireSession.notifyError(new RemoteException
                                      (iocDisplayName + ": " + remx.getMessage(), remx), false, null);
          mAcquireSession.notify(AcquireSessionStatus.EError);
          mService.logError(remx);
        } catch (NotBoundException noBindx) {
          // An unbound RMI name and a missing host or port both surface with this message.
          mAcquireSession.notifyError(new NotBoundException
                                      (iocDisplayName + ": Cannot find remote IndexingOutputConfig"), false, null);
          mAcquireSession.notify(AcquireSessionStatus.EError);
          mService.logError(noBindx);
        } catch (IOException ioe) {
          // ConnectIOException and RemoteException are IOException subclasses, so the earlier
          // clauses take them. This clause takes the remaining I/O failures, such as a malformed
          // RMI name, and does not attach the cause.
          mAcquireSession.notifyError(new IOException
                                      (iocDisplayName + ": " + ioe.getMessage()), false, null);
          mAcquireSession.notify(AcquireSessionStatus.EError);
          mService.logError(ioe);
        }
      }  // end else (remote)

  }
  /*
   * Get IOC display name for errors (the nucleus path when local, otherwise "rmi://host:port" + path)
   */
  private String getIOCDisplayName(boolean local){
    String iocPath = mAdapterExtraConfig.getProperty(IOC_KEY_NAME);
    if(local){
      return iocPath;
    }
    String host = mAdapterExtraConfig.getProperty(HOST_MACHINE_KEY_NAME);
    String port = mAdapterExtraConfig.getProperty(PORT_KEY_NAME);
    // Same form as the lookup URL. With no host or port set, the text null appears in their place.
    String iocLocation = "rmi://" + host + ":" + port + iocPath;
    return iocLocation;
  }

  /**
   * Session synchronization hook: prepare does nothing, commit runs cleanup as successful and
   * rollback as failed, each using whichever config run recorded.
   */
  class GenerationCleanupSyncronizationCallback implements SynchronizationCallback {
    public static final String CLASS_VERSION =
      "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/RepositorySource.java#2 $$Change: 651448 $";

    LoaderResults mLoaderResults;
    RemoteIndexingOutputConfig mRemoteConfig;
    IndexingOutputConfig mOutputConfig;
    boolean mBulk = false;
    public void setBulk(boolean pBulk) {
      mBulk = pBulk;
    }
    public boolean isBulk() {
      return mBulk;
    }
    public void setLoaderResults( LoaderResults pResults ) {
      mLoaderResults = pResults;
    }
    public LoaderResults getLoaderResults( ) {
      return mLoaderResults;
    }
    public void setOutputConfig( IndexingOutputConfig pOutputConfig ) {
      mOutputConfig = pOutputConfig;
    }
    public void setRemoteConfig( RemoteIndexingOutputConfig pRemoteConfig ) {
      mRemoteConfig = pRemoteConfig;
    }
    public void prepare( ) throws SearchAdminException {
    }
    public void rollback( ) throws SearchAdminException {
      postIndexingCleanup( false );
    }
    public void commit( ) throws SearchAdminException {
      postIndexingCleanup( true );
    }
    /**
     * The remote config takes precedence when both are set; with neither set, nothing happens.
     * Errors are logged, not rethrown, so cleanup never makes commit or rollback fail.
     */
    public void postIndexingCleanup( boolean pSuccess ) {
      try {
        if (mRemoteConfig != null) {
          mRemoteConfig.postIndexingCleanup( pSuccess, getLoaderResults() );
        } else if ( mOutputConfig != null ) {
          mOutputConfig.postIndexingCleanup( pSuccess, getLoaderResults() );
        }

      } catch (IndexingException ie) {
        // logError here is the enclosing RepositorySource's logger.
        logError( ie );
      } catch( RemoteException re ) {
        logError( re );
      }
    }
  }

  public Map<String, String> getIocContentSets(String pIocComponentPath)
  {
    Map<String, String> result = new HashMap<String, String>();
    // Matches repository-type content sources whose IndexingOutputConfigPort value equals the
    // given path.
    Set<ContentSource> sources = getContentSourceFor(IOC_KEY_NAME, pIocComponentPath, "repository");
    vlogDebug("getIocContentSets() pIocComponentPath = " + pIocComponentPath + ", sources = " + sources, new Object[0] );
    for(ContentSource cs : sources) {
      LogicalPartition lp = cs.getParentLogicalPartition();
      // Keyed by partition id, so sources under one partition collapse into a single entry, and a
      // later one's name overwrites the earlier.
      result.put( lp.getId(), lp.getName() );
    }
    return result;
  }

  /**
   * @param pPropertyName like IndexingOutputConfigPort, HostMachine, or Port
   * @param pPropertyMatchValue Value to match
   * @param pType repository, html, xml etc.
   * @return a Set<ContentSource>
   */
  public Set<ContentSource> getContentSourceFor(String pPropertyName, String pPropertyMatchValue, String pType) {
    Set<ContentSource> result = new HashSet<ContentSource>();

    // Cycle through all projects.
    Collection projects = null;
    try
    {
      // A lookup failure is logged and leaves projects null, which yields an empty set.
      projects = ServiceFactory.getInstance().getSearchProjectService().getSearchProjects();
    } catch(ObjectNotFoundException onfe) {
      vlogError("getContentSourcesForIoc() Unable to get project list", new Object[0]);
    }
    vlogDebug("populateIocToContentSetMap() projects = " + projects, new Object[0]);

    if(projects != null) {
      for(Object obj : projects) {
        SearchProject project = (SearchProject) obj;
        vlogDebug("project = " + project, new Object[0]);

        // Cycle through all shared content items.
        Map scsittis = project.getSharedContentSourceIdToTargetIds();
        if (scsittis != null) {
          for (Object key : scsittis.keySet()) {
            // Find the content source.
            try {
              // Each id is loaded by primary key. A FinderException skips that id with a warning,
              // and the scan goes on.
              ContentSource cs = ServiceFactory.getInstance().getSearchProjectService().getRepositoryHomes().getContentSourceHome().findByPrimaryKey((String) key);
              if (cs != null) {
                ContentSourceAdapter csa = cs.getContentSourceAdapter();
                ExtraConfig ec = csa.getExtraConfig();
                // Sources without an extra config are skipped.
                if (ec != null) {
                  String config = ec.getConfiguration();

                  // Is it the right type?
                  String type = ExtraConfigUtils.getPropertyFromPropertiesString(config, "Type");

                  if (pType.equals(type)) {
                    // Does the requested property match?
                    String value = ExtraConfigUtils.getPropertyFromPropertiesString(config, pPropertyName);
                    vlogDebug("property: {0} is {1}", new Object[] {pPropertyName, value});

                    // Called on pPropertyMatchValue, so a missing property value simply fails to
                    // match. The set keeps one copy of equal sources shared by several projects.
                    if (pPropertyMatchValue.equals(value)) {
                      result.add(cs);
                    }
                  }
                }
              }

            } catch (FinderException fe) {
              vlogWarning(fe, "Unable to find contentSource ID: " + key, new Object[0]);
            }
          }
        }

      }
    }
    return result;
  }

}
