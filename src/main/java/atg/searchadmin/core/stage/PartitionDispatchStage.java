package atg.searchadmin.core.stage;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.loader.ContentSourcedLoaderCommand;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.LoaderCommandResponseCode;
import atg.search.adapter.loader.command.CustomizationItemCommand;
import atg.search.adapter.loader.command.StartSelectedIndex;
import atg.search.routing.IndexDeploymentException;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.RoutingIndexingEvent;
import atg.search.routing.RoutingIndexingEventListener;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.SearchEngineCommandResponse;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.SearchEngineResponse;
import atg.search.routing.command.indexing.AuxiliaryDataLoad;
import atg.search.routing.command.indexing.DocumentCommandProperties;
import atg.search.routing.command.indexing.IndexingRequestDeferredWork;
import atg.search.routing.command.indexing.RequestTagType;
import atg.searchadmin.adapter.loader.IndexingDriver2;
import atg.searchadmin.atgsearchengine.ATGSearchIndexingDriver;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.service.SearchProjectService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sends each loader command to the indexing drivers of the logical partitions it targets. Drivers
 * and their event listeners are built per session, one per partition.
 */
public class PartitionDispatchStage extends IndexingPipelineStage2Impl
{
  /** Class version identification string. */
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/PartitionDispatchStage.java#2 $" +
    "$Change: 651448 $";

  /**
   * Session keys for the full, new and post partition lists and the id map, all filled in
   * doInitializeSession.
   */
  public final static String SESSION_KEY_PARTITIONS_AND_DRIVERS =
    "atg.searchadmin.core.stage.PartitionDispatchStage.partitionsAndDrivers";
  
  public final static String SESSION_KEY_NEW_PARTITIONS_AND_DRIVERS =
    "atg.searchadmin.core.stage.PartitionDispatchStage.newPartitionsAndDrivers";
  
  public final static String SESSION_KEY_PARTITIONS_AND_DRIVERS_FOR_POST =
    "atg.searchadmin.core.stage.PartitionDispatchStage.partitionsAndDriversForPost";
    
  public final static String SESSION_KEY_PARTITIONS_AND_DRIVERS_MAP =
    "atg.searchadmin.core.stage.PartitionDispatchStage.partitionsAndDriversMap";

  /**
   * <code>mRoutingIndexService</code> is the interface to indexing.
   */
  RoutingIndexService mRoutingIndexService;

  /**
   * Sets routing index service
   *
   * @param pRoutingIndexService a <code>RoutingIndexService</code> value
   */
  public void setRoutingIndexService(final RoutingIndexService pRoutingIndexService)
  {
    mRoutingIndexService = pRoutingIndexService;
  }

  /**
   * Gets routing index service
   *
   * @return a <code>RoutingIndexService</code> value
   */
  public RoutingIndexService getRoutingIndexService()
  {
    return mRoutingIndexService;
  }

  RoutingSystemService mRoutingSystemService;

  /**
   * Sets routing system service
   *
   * @param pRoutingSystemService a <code>RoutingSystemService</code> value
   */
  public void setRoutingSystemService(final RoutingSystemService pRoutingSystemService)
  {
    mRoutingSystemService = pRoutingSystemService;
  }

  /**
   * Gets routing system service
   *
   * @return a <code>RoutingSystemService</code> value
   */
  public RoutingSystemService getRoutingSystemService()
  {
    return mRoutingSystemService;
  }

  SearchProjectService mSearchProjectService;

  /**
   * Sets search project service
   *
   * @param pSearchProjectService a <code>SearchProjectService</code> value
   */
  public void setSearchProjectService(final SearchProjectService pSearchProjectService)
  {
    mSearchProjectService = pSearchProjectService;
  }

  /**
   * Gets search project service
   *
   * @return a <code>SearchProjectService</code> value
   */
  public SearchProjectService getSearchProjectService()
  {
    return mSearchProjectService;
  }


  /**
   * Dispatches the command to the indexing drivers of the partitions it
   * concerns: the content source's partition, the new or post partitions
   * for customization items, or all partitions otherwise.
   *
   * @param pSession a <code>IndexingPipelineSession</code> value
   * @param pCommand a <code>LoaderCommand</code> value
   * @param pResponse a <code>LoaderCommandResponse</code> value
   * @exception SearchAdminException if an error occurs
   */
  public boolean 
    doProcessCommand(final IndexingPipelineSession pSession,
                     final LoaderCommand pCommand,
                     final LoaderCommandResponse pResponse)
    throws SearchAdminException
  {
    if (isLoggingDebug())
    {
      logDebug("Should dispatch command " + pCommand);
    }
    ContentSource css = null;
    if (pCommand instanceof ContentSourcedLoaderCommand)
    {
      // A content-sourced command goes only to its content source's parent partition. That
      // partition is created on demand if it was not among the selected ones.
      css = (ContentSource) ((ContentSourcedLoaderCommand)pCommand).getContentSource();
    }
    
    List listPads = new ArrayList();
    
    if (css != null)
    {
      LogicalPartition lp = css.getParentLogicalPartition();
      PartitionAndDriver padFound = getPartitionAndDriverForPartition( lp, pSession);
      if (padFound != null)
      {
        listPads.add(padFound);
      }
    }
    else if (pCommand instanceof CustomizationItemCommand)
    {
      CustomizationItemCommand custCommand = 
        (CustomizationItemCommand) pCommand;
      
      // Pre customization types go to the newly created partitions, all others to the partitions
      // marked for post.
      List partsAndDrivers =
        custCommand.getCustomizationType().isPre() 
        ? getNewPartitionsAndDriversFromSession(pSession)
        : getPartitionsAndDriversForPost(pSession);
      
      listPads.addAll(partsAndDrivers);
    }
    else
    {
      List partsAndDrivers = getPartitionsAndDriversFromSession(pSession);
      listPads.addAll(partsAndDrivers);
    }
      
    if (isLoggingDebug())
    {
      logDebug("Should dispatch to "+listPads);
    }
    // A command with no target partition is dropped but still marked done.
    if (listPads.size() == 0)
    {
      // no one needs the message, we can just drop it.
      if (isLoggingDebug())
      {
        logDebug("No partitions to dispatch to.");
      }
    }
    else
    {
      // we should dispatch the message to everyone
      Iterator iterPads = listPads.iterator();
      while (iterPads.hasNext())
      {
        PartitionAndDriver padCur = (PartitionAndDriver) iterPads.next();
        // StartSelectedIndex is never passed to a driver, yet it still ends with EDone.
        if (pCommand instanceof StartSelectedIndex)
        {
          continue;
        }
        
        SearchEngineCommandResponse result =
          padCur.getIndexingDriver().process(pCommand);
        
        // Each driver's response replaces the previous one, so after the loop pResponse holds only
        // the last partition's response. Each response is reported before it is replaced.
        pResponse.setSearchEngineCommandResponse(result);
        
        // A fatal error throws out of the loop. The remaining partitions are then not sent the
        // command, and the response code is not set to EDone.
        reportErrorsFromSearchEngineCommandResponse(pSession,
                                                    pCommand.
                                                    getSearchEngineRequest(),
                                                    pResponse.
                                                    getSearchEngineCommandResponse());
      }
    }
    pResponse.setResponseCode(LoaderCommandResponseCode.EDone);
    
    return true;
  }


  /**
   * Creates the partitions and drivers for the session, stores them in the
   * session and deploys the index.
   *
   * @param pSession a <code>IndexingPipelineSession</code> value
   * @exception SearchAdminException if an error occurs
   */
  protected void doInitializeSession(final IndexingPipelineSession pSession)
    throws SearchAdminException
  {
    pSession.getSearchProject();
    
    SearchIndex searchIndex = null;
    List partitions = pSession.getSelectedIndexPartitions();
    List newPartitions = pSession.getNewLogicalPartitions();
    List partitionsForPost = pSession.getLogicalPartitionsForPost();
    
    final ArrayList partitionAndDriverList = new ArrayList();
    final ArrayList newPartitionsAndDriverList = new ArrayList();
    final ArrayList partitionsAndDriverForPostList = new ArrayList();
    
    final Map mapLogicalPartitionIdToDriver =
      new HashMap();

    Iterator partitionIterator = partitions.iterator();
    // With no selected partitions the index comes from the session. Otherwise it is the parent
    // index of the last partition that has one.
    if (!partitionIterator.hasNext()) searchIndex = pSession.getSearchIndex();
    while (partitionIterator.hasNext())
    {
      LogicalPartition partition = 
        (LogicalPartition)partitionIterator.next();
      if (partition.getParentIndex() != null)
      {
        searchIndex = partition.getParentIndex();
      }

      // One PartitionAndDriver is made per partition and shared by the full list, the new and post
      // lists and the id map, so no partition gets a second driver here.
      final PartitionAndDriver padNew =
        createPartitionAndDriverForLP(partition, pSession);
      
      partitionAndDriverList.add(padNew);
      // Membership in the new and post lists depends on LogicalPartition equality across the
      // session's lists.
      if (newPartitions.contains(partition))
      {
        newPartitionsAndDriverList.add(padNew);
      }
      
      if (partitionsForPost.contains(partition))
      {
        partitionsAndDriverForPostList.add(padNew);
      }
      
      mapLogicalPartitionIdToDriver.put(partition.getId(),
                                        padNew);
    }
    // Dispatch and getPartitionAndDriverForPartition read these attributes by key, so they must be
    // set before any command arrives.
    pSession.setAttribute(SESSION_KEY_PARTITIONS_AND_DRIVERS, 
                          partitionAndDriverList);
    pSession.setAttribute(SESSION_KEY_PARTITIONS_AND_DRIVERS_MAP,
                          mapLogicalPartitionIdToDriver);
    pSession.setAttribute(SESSION_KEY_NEW_PARTITIONS_AND_DRIVERS,
                          newPartitionsAndDriverList);
    pSession.setAttribute(SESSION_KEY_PARTITIONS_AND_DRIVERS_FOR_POST,
                          partitionsAndDriverForPostList);

    final SearchEnvironment envIndexing =  pSession.getIndexingEnvironment();
    
    try
    {
      if (isLoggingDebug())
      {
        logDebug("Deploying index " + searchIndex.getId());
      }
      // The index is deployed only after every driver and its listeners exist and the session
      // attributes are stored. A deployment failure is rethrown as SearchAdminException.
      getRoutingSystemService().deployIndexSynchronously(envIndexing,
                                                         searchIndex);
      if (isLoggingDebug())
      {
        logDebug("Deployed index " + searchIndex.getId());
      }
      
    }
    catch (IndexDeploymentException e)
    {
      throw new SearchAdminException(e);
    }
  }


  /**
   * <code>PartitionAndDriver</code> is a container for a partition 
   * and its driver.
   */
  static class PartitionAndDriver
  {
    /**
     * <code>mIndexPartition</code> is the partition config.
     */
    LogicalPartition mIndexPartition;

    /**
     * <code>mIndexingDriver</code> is the driver.
     */
    IndexingDriver2 mIndexingDriver;
  
    /**
     * construct a partition/driver pair for a partition
     * and a driver.
     *
     * @param pIndexPartition a <code>LogicalPartition</code> value
     * @param pIndexingDriver a <code>IndexingDriver2</code> value
     */
    public PartitionAndDriver(LogicalPartition pIndexPartition,
                              IndexingDriver2 pIndexingDriver)
    {
      mIndexPartition = pIndexPartition;
      mIndexingDriver = pIndexingDriver;
    }

    /**
     * sets the partition.
     *
     * @param pIndexPartition a <code>LogicalPartition</code> value
     */
    public void setIndexPartition(LogicalPartition pIndexPartition)
    {
      mIndexPartition = pIndexPartition;
    }

    /**
     * gets the partition.
     *
     * @return LogicalPartition
     */
    public LogicalPartition getIndexPartition()
    {
      return mIndexPartition;
    }

    /**
     * sets the indexing driver for the partition.
     *
     * @param pIndexingDriver a <code>IndexingDriver2</code> value
     */
    public void setIndexingDriver(IndexingDriver2 pIndexingDriver)
    {
      mIndexingDriver = pIndexingDriver;
    }
    
    /**
     * gets the indexing driver for the partition.
     *
     * @return IndexingDriver2
     */
    public IndexingDriver2 getIndexingDriver()
    {
      return mIndexingDriver;
    }

    /**
     * for debug, report what is here.
     *
     * @return a <code>String</code> value
     */
    public String toString()
    {
      // Starting from super.toString keeps the identity hash, so different pairs for the same
      // partition can be told apart in logs.
      StringBuffer strbuf = new StringBuffer(super.toString());
      strbuf.append("[");
      strbuf.append("partition=").append(mIndexPartition);
      strbuf.append(",driver=").append(mIndexingDriver);
      strbuf.append("]");
      return strbuf.toString();
    }
  }

  /**
   * An <code>RoutingIndexingEventListener</code> implementation that 
   * normalizes the error signaling.  It ignores normal messages,
   * and ignores errors that can be ignored.  Normalized
   * and caught exceptions are handed off to mIndexingPipelineSession.
   */
  class LocalRoutingIndexingEventListener implements RoutingIndexingEventListener
  {
    /**
     * string denoting this class, its package and the version.
     */
    public final static String CLASS_VERSION =
      "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/PartitionDispatchStage.java#2 $" +
      "$Change: 651448 $";

    /**
     * <code>mIndexingPipelineSession</code> is the session context for
     * error notification.
     */
    IndexingPipelineSession mIndexingPipelineSession;

    /**
     * <code>mSubscriptionKey</code> is the current subscription key
     * for this event listener.
     */
    String mSubscriptionKey;    

    /**
     * Construct this event listener, given the mIndexingPipelineSession
     * to which any caught and normalized errors should be notified.
     *
     * @param pSession a <code>IndexingPipelineSession</code> value
     */
    LocalRoutingIndexingEventListener(final IndexingPipelineSession pSession)
    {
      mIndexingPipelineSession = pSession;
    }

    /**
     * tells the listener the subscription key for which it will receive events.
     * 
     * @param pSubscriptionKey a <code>String</code> value
     */
    public void setSubscriptionKey(String pSubscriptionKey)
    {
      mSubscriptionKey = pSubscriptionKey;
    }

    /**
     * gets the subscription key.
     *
     * @return a <code>String</code> value
     */
    public String getSubscriptionKey()
    {
      return mSubscriptionKey;
    }

    /**
     * This routine is called by the service to deliver an indexing event.
     * Request exceptions, serious errors and bad responses are reported to
     * the session, except auxiliary data errors when their suppression is
     * enabled.
     *
     * @param pEvent a <code>RoutingIndexingEvent</code> value
     */
    public void indexingEvent(RoutingIndexingEvent pEvent)
    {
      if (isLoggingDebug())
      {
        logDebug("Received IndexingEvent: "+pEvent);
      }
      String strContentId = null;
      if (pEvent.getRequest() != null)
      {
        strContentId = pEvent.getRequest().getItemDescription();
        // An empty item description is passed on as null, so no content id is attached to the
        // error.
        if ("".equals(strContentId)) strContentId = null;
      }
      
      // Request exceptions are reported as non-fatal and serious errors as fatal. One event can
      // yield both of these plus a bad-response notification.
      if (pEvent.getRequestException() != null)
      {
        mIndexingPipelineSession.
          notifyError(pEvent.getRequestException(),
                      false,
                      strContentId,
                      pEvent.getResponse());
      }
      
      if (pEvent.getSeriousError() != null)
      {
        mIndexingPipelineSession.
          notifyError(pEvent.getSeriousError(),
                      true,
                      strContentId,
                      pEvent.getResponse());
      }
      
      // A bad response is reported unless auxiliary data error suppression is enabled and the
      // request is either an AuxiliaryDataLoad or deferred work tagged AUXILIARY_DATA_LOAD on an
      // index with two or more logical partitions. Because && binds tighter than ||, having
      // suppression disabled is enough on its own to report the error.
      if (pEvent.isBadResponse())
      {
        boolean bFatal = pEvent.getResponse().getError().isFatal();
        
        // A fatal response with zero free bytes is always reported as fatal with the index-space
        // message, whatever the suppression setting.
        if (bFatal && pEvent.getResponse().getSpaceFreeBytes() == 0)
        {
          mIndexingPipelineSession.
            notifyError(new SearchAdminException("Insufficient memory for index files: " +
                                                 pEvent),
                        true,
                        strContentId,
                        pEvent.getResponse());
        }
        else if (!getRoutingIndexService().isEnableAuxiliaryDataErrorsSuppression() ||
                 (mIndexingPipelineSession.getSyncTask().getIndex().getLogicalPartitions().size() < 2 ||
                  !(pEvent.getRequest() instanceof IndexingRequestDeferredWork) ||
                  !RequestTagType.AUXILIARY_DATA_LOAD.equals(pEvent.getRequest().getRequestEnum())) &&
                 !(pEvent.getRequest() instanceof AuxiliaryDataLoad))
        {
          // all else would be an error, (probably).
          mIndexingPipelineSession.
            notifyError(new SearchAdminException("Bad response: " + pEvent),
                        bFatal,
                        strContentId,
                        pEvent.getResponse());
        }
      }
    }
  }


  /**
    * Reports the errors found in a chain of search engine command responses
    * to the pipeline session.  A fatal error is also thrown.
    *
    * @param pPipelineSession a <code>IndexingPipelineSession</code> value
    * @param pRequest a <code>SearchEngineRequest</code> value
    * @param pSearchEngineCommandResponse a <code>SearchEngineCommandResponse</code> value
    * @exception SearchAdminException on a fatal error
    */
  public void reportErrorsFromSearchEngineCommandResponse(IndexingPipelineSession pPipelineSession,
                                                          SearchEngineRequest pRequest,
                                                          SearchEngineCommandResponse pSearchEngineCommandResponse)
    throws SearchAdminException
  {
    // No response means nothing to report.
    if (pSearchEngineCommandResponse == null)
    {
      return;
    }
    String strURL = null;
    // Only document requests supply a URL; errors for other requests carry a null location.
    if (pRequest instanceof DocumentCommandProperties)
    {
      strURL = ((DocumentCommandProperties)pRequest).getDocUrl();
    }
    SearchEngineCommandResponse responseCur = pSearchEngineCommandResponse;
    // The chain is followed through getNextResponse. Non-fatal errors are reported and the walk
    // goes on. The first fatal error is reported and then thrown, so later responses in the chain
    // go unreported.
    while (responseCur != null)
    {
      SearchEngineResponse ser = responseCur.getSearchEngineResponse();
      if (ser != null &&
          ser.getError() != null)
      {
        if (ser.getError().isFatal())
        {
          pPipelineSession.
            notifyError(new SearchAdminException("Fatal Error: "+ser.getError()),
                        true,
                        strURL,
                        ser);
          throw new SearchAdminException("Fatal Error: "+ser.getError());
        }
        else
        {
          pPipelineSession.
            notifyError(new SearchAdminException("Error: "+ser.getError()),
                        false,
                        strURL,
                        ser);
        }
      }
      responseCur = responseCur.getNextResponse();
    }
  }


  /**
   * get partitions from session
   *
   * @param pSession a <code>IndexingPipelineSession</code> value
   * @return list of partitions and drivers
   */
  protected List getPartitionsAndDriversFromSession(IndexingPipelineSession pSession)
  {
    // The list stored in the session is returned itself, so entries added by
    // getPartitionAndDriverForPartition show up here.
    List padsFound = (List)
      pSession.
      getAttribute(PartitionDispatchStage.SESSION_KEY_PARTITIONS_AND_DRIVERS);
    return padsFound;
  }

  /**
   * get new partitions from session
   *
   * @param pSession a <code>IndexingPipelineSession</code> value
   * @return list of partitions and drivers
   */
  protected List getNewPartitionsAndDriversFromSession(IndexingPipelineSession pSession)
  {
    List padsFound = (List)
      pSession.
      getAttribute(PartitionDispatchStage.SESSION_KEY_NEW_PARTITIONS_AND_DRIVERS);
    return padsFound;
  }

  /**
   * get partitions for post from session
   *
   * @param pSession a <code>IndexingPipelineSession</code> value
   * @return list of partitions and drivers
   */
  protected List getPartitionsAndDriversForPost(IndexingPipelineSession pSession)
  {
    List padsFound = (List)
      pSession.
      getAttribute(PartitionDispatchStage.SESSION_KEY_PARTITIONS_AND_DRIVERS_FOR_POST);
    return padsFound;
  }
  
  
  /**
   * gets a partition and driver.  If it does not exist, will create it
   * and add it to the list of known partitions and drivers.
   * @param pLogicalPartition the partition
   * @param pSession the session
   * @return the partition and driver
   */
  protected PartitionAndDriver getPartitionAndDriverForPartition(LogicalPartition pLogicalPartition,
                                                                 IndexingPipelineSession pSession)
  {
    Map mapFound = (Map)
      pSession.
      getAttribute(PartitionDispatchStage.SESSION_KEY_PARTITIONS_AND_DRIVERS_MAP);
    // Locking on the session makes the lookup, the creation and both insertions one step.
    // Concurrent commands for the same partition therefore get a single driver and a single set of
    // listener registrations.
    synchronized (pSession)
    {
      PartitionAndDriver padFound = (PartitionAndDriver)
        mapFound.
        get(pLogicalPartition.getId());
      if (padFound == null)
      {
        PartitionAndDriver padNew =
          createPartitionAndDriverForLP(pLogicalPartition, pSession);
        // A partition created here joins the full list, so later broadcast commands reach it. It
        // is never added to the new or post lists.
        List listFound = getPartitionsAndDriversFromSession(pSession);
        listFound.add(padNew);
        mapFound.put(pLogicalPartition.getId(), padNew);
        padFound = padNew;
      }
      return padFound;
    }
  }
  
  /**
   * create a new partition and driver, registering its event listeners
   *
   * @param pLP the partition
   * @param pSession the session
   * @return the new partition and driver
   */
  protected PartitionAndDriver createPartitionAndDriverForLP(LogicalPartition pLP,
                                                             IndexingPipelineSession pSession)
  {
    LogicalPartition partition = pLP;
    IndexingDriver2 indexingDriver = new ATGSearchIndexingDriver(getRoutingIndexService(),
                                                                 partition, 
                                                                 pSession.getIndexingEnvironment(),
                                                                 this);
    
    
    LocalRoutingIndexingEventListener evtListener =
      new LocalRoutingIndexingEventListener(pSession);
    
    // Every partition gets a listener bound to this session, plus the caller's listener when the
    // session has one. Both are registered on the indexing environment.
    pSession.registerEventListener(pSession.getIndexingEnvironment(),
                                   partition,
                                   evtListener);
    
    if (pSession.getCallerIndexingEventListener() != null)
    {
      pSession.registerEventListener(pSession.getIndexingEnvironment(),
                                     partition, 
                                     pSession.getCallerIndexingEventListener());
    }
    
    PartitionAndDriver padNew = new PartitionAndDriver(partition,
                                                       indexingDriver);
    
    return padNew;
  }


}
