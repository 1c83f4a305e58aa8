package atg.searchadmin.atgsearchengine;

import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.LoggingFormatter;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.search.SearchAdminException;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.LogicalPartitionSummary;
import atg.search.routing.RoutingIndexException;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.command.SearchEngineCommandResponse;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.FAQCompact;
import atg.search.routing.command.indexing.FAQNormalize;
import atg.search.routing.command.indexing.IndexingResponse;
import atg.searchadmin.adapter.loader.IndexingDriver2;

/**
 * Implements a {@link IndexingDriver2} targeted for the ATGSearch engine. This driver
 * fires the search engine requests of loader commands through a
 * {@link RoutingIndexService}.
 */
public class ATGSearchIndexingDriver extends LoggingFormatter implements IndexingDriver2 {

  /** Class version string */
  public static final String CLASS_VERSION =
      "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/atgsearchengine/ATGSearchIndexingDriver.java#2 $$Change: 651448 $";

  /** The Routing Index Service to fire incremental loads through. */
  RoutingIndexService mRoutingIndexService;

  /**
   * The {@link LogicalPartition} for which to fire the incremental loads
   * against.
   */
  LogicalPartition mLogicalPartition;

  /**
   * The {@link SearchEnvironment} for which the
   * {@link LogicalPartition} will be found in.
   */
  SearchEnvironment mIndexingEnvironment;

  /**
   * Lifecycle hooks initializeEngine, prepareIndex and finishIndex do nothing here; all work
   * happens in process.
   */
  public void initializeEngine() {
    //noop
  }

  public void prepareIndex() {
    //noop
  }

  /**
   * Accepts {@link LoaderCommand} types and processes the command by firing it
   * against a {@link RoutingIndexService}.
   * 
   * @see atg.searchadmin.adapter.loader.IndexingDriver#process(atg.search.adapter.loader.LoaderCommand)
   */
  public SearchEngineCommandResponse process(LoaderCommand pLoaderCommand)
      throws SearchAdminException {
    if (isLoggingDebug()) {
      logDebug("ATGSearchIndexingDriver.process(" + pLoaderCommand + ")");
    }
    try {
      SearchEngineRequest fseReq =
          pLoaderCommand.getFinalSearchEngineRequest();

      // A command with no final request is not sent, and the caller gets null rather than a
      // response.
      if (null == fseReq) {
        if (isLoggingDebug()) {
          logDebug("No SearchEngineRequest, not dispatching command.");
        }
        return null;
      }

      // Special case for FAQCompact and FAQNormalize, these commands should only
      // be invoked if the LP has been modified.
      
      if (((Object)fseReq instanceof FAQCompact)
          || ((Object)fseReq instanceof FAQNormalize)) {
        LogicalPartitionSummary lpsummary = mLogicalPartition.getIndexingSummary();
        
        long itemsDeferred = lpsummary.getItemsDeferred();
        long itemsIndexed = lpsummary.getItemsIndexed();
        long rankConfigsIndexed = lpsummary.getRankConfigsIndexed();
        
        // When nothing was deferred, indexed or rank-configured, compacting or normalizing would
        // be pointless, so the command is dropped and null is returned, as for a missing request.
        if ((itemsDeferred == 0) && (itemsIndexed == 0) && (rankConfigsIndexed == 0)) {
          if (isLoggingDebug()) {
            logDebug("No modification to LP done, not invoking FAQCompact/FAQNormalize.");
          }
          return null;
        }
      }
      
      // Every command goes to the same environment and partition given to the constructor.
      IndexingResponse resp =
          mRoutingIndexService.index(mIndexingEnvironment,
                                     mLogicalPartition, fseReq);

      if (isLoggingDebug()) {
        logDebug("Response = " + resp);
      }
      return resp;
    } catch (AdapterException exc) {
      // Both failure types are wrapped the same way, with the command text in the message, so
      // callers only handle SearchAdminException.
      throw new SearchAdminException("Error processing command "
          + pLoaderCommand, exc);
    } catch (RoutingIndexException exc) {
      throw new SearchAdminException("Error processing command "
          + pLoaderCommand, exc);
    }
  }

  public void finishIndex() {
    //noop;
  }

  /**
   * The collaborators are stored as given, without null checks; process dereferences all three.
   */
  public ATGSearchIndexingDriver(RoutingIndexService pRoutingIndexService,
      LogicalPartition pLogicalPartition, SearchEnvironment pIndexingEnvironment, 
      ApplicationLogging pApplicationLogging) {
    super(pApplicationLogging);
    mRoutingIndexService = pRoutingIndexService;
    mLogicalPartition = pLogicalPartition;
    mIndexingEnvironment = pIndexingEnvironment;
  }
}
