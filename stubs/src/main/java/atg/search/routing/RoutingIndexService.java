// Stand-in for the routing system's atg.search.routing.RoutingIndexService: sends indexing requests
// to the search engine for one logical partition of the index deployed in a search environment.
// It applies each request to the engine stand-in of its routingSystemService and returns the
// engine's answer. The partition's LogicalPartitionSummary counts the document requests (items
// indexed) and rank configurations it received; the index's IndexingSummary counts the answers
// with an error. Every error is returned with the answer itself; the listeners registered for the
// (environment, partition) pair get one event per request with its answer, never flagged as a bad
// response, so an error is not reported twice.
package atg.search.routing;

import atg.nucleus.GenericService;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.SearchEngineResponse;
import atg.search.routing.command.indexing.DeleteDocument;
import atg.search.routing.command.indexing.DeleteDocuments;
import atg.search.routing.command.indexing.IndexDocument;
import atg.search.routing.command.indexing.IndexingRequest;
import atg.search.routing.command.indexing.IndexingResponse;
import atg.search.routing.command.indexing.RankConfigLoad;

public class RoutingIndexService extends GenericService {
  private RoutingSystemService mRoutingSystemService;
  private boolean mEnableAuxiliaryDataErrorsSuppression;

  /** The routing system whose engine and event service this service uses. */
  public void setRoutingSystemService(RoutingSystemService pService) { mRoutingSystemService = pService; }

  /**
   * Whether errors of auxiliary data loads may be left unreported by the indexer (the module reads
   * it to decide; default false).
   */
  public boolean isEnableAuxiliaryDataErrorsSuppression() { return mEnableAuxiliaryDataErrorsSuppression; }

  /**
   * Applies the indexing request to the partition and returns the engine's answer. A
   * RoutingIndexException when the request can't be routed: no routing system, environment,
   * partition or request, a request that is not an indexing request, or a partition that is not
   * part of the environment's current index.
   */
  public IndexingResponse index(SearchEnvironment pEnvironment, LogicalPartition pPartition, SearchEngineRequest pRequest)
      throws RoutingIndexException {
    if (mRoutingSystemService == null)
      throw new RoutingIndexException("No routingSystemService set on " + getName());
    if (pEnvironment == null || pEnvironment.isRemoved())
      throw new RoutingIndexException("No search environment to index into");
    if (pPartition == null || pPartition.isRemoved())
      throw new RoutingIndexException("No logical partition to index into");
    if (!(pRequest instanceof IndexingRequest))
      throw new RoutingIndexException("Not an indexing request: " + pRequest);
    SearchIndex index = pEnvironment.getCurrentIndex();
    if (index == null || !index.equals(pPartition.getParentIndex()))
      throw new RoutingIndexException("Logical partition " + pPartition.getId() + " is not in the index deployed in "
          + pEnvironment.getEnvName() + " (" + (index == null ? "none" : index.getId()) + ")");
    IndexingRequest request = (IndexingRequest) pRequest;

    IndexingResponse response = mRoutingSystemService.getSearchEngine().apply(pPartition.getId(), request);
    SearchEngineResponse answer = response.getSearchEngineResponse();
    LogicalPartitionSummary partitionSummary = pPartition.getIndexingSummary();
    if (request instanceof IndexDocument || request instanceof DeleteDocument || request instanceof DeleteDocuments)
      partitionSummary.addItemsIndexed(1);
    else if (request instanceof RankConfigLoad)
      partitionSummary.addRankConfigsIndexed(1);
    if (answer.getError() != null) {
      index.getIndexingSummary().incrementErrorCount();
      if (isLoggingDebug())
        logDebug("Error indexing " + request + " into " + pPartition.getId() + ": " + answer.getError());
    }

    RoutingIndexingEventService events = mRoutingSystemService.getRoutingIndexingEventService();
    events.fireIndexingEvent(new RoutingIndexingEvent(RoutingIndexingEventService.getSubscriptionKey(pEnvironment,
        pPartition), request, answer, null, null, false));
    return response;
  }
}
