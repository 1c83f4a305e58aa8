// Stand-in for the search client's atg.search.client.RemoteSearchClient: a SearchClient over a
// ServerConnection. An inspect request is answered from the current index of the environment it
// names (InspectRequest.getSearchEnvironmentName()).
package atg.search.client;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.inspect.InspectRequest;
import atg.search.routing.command.search.SearchResponse;

import java.util.ArrayList;
import java.util.List;

public class RemoteSearchClient implements SearchClient {
  private final ServerConnection mConnection;

  public RemoteSearchClient(ServerConnection pConnection) {
    mConnection = pConnection;
  }

  @Override
  public SearchSession beginSession() {
    return new SearchSession();
  }

  /**
   * Sends the request in the session (a request without chain token gets the session's). A
   * SearchClientException when the environment is unknown or has no index, or the engine can't
   * answer the request.
   */
  @Override
  public SearchResponse search(InspectRequest pRequest, SearchSession pSession) throws SearchClientException {
    if (pRequest == null)
      throw new SearchClientException("No request");
    if (pSession == null)
      throw new SearchClientException("No search session");
    String envName = pRequest.getSearchEnvironmentName();
    if (envName == null)
      throw new SearchClientException("The request names no search environment: " + pRequest);
    if (pRequest.getRequestChainToken() == null)
      pRequest.setRequestChainToken(pSession.getToken());
    pSession.countRequest();
    mConnection.acquire();
    try {
      RoutingSystemService rss = mConnection.getRoutingSystemService();
      SearchEnvironment env = rss.getSearchEnvironmentByName(envName);
      if (env == null)
        throw new SearchClientException("No search environment named '" + envName + "'");
      SearchIndex index = env.getCurrentIndex();
      if (index == null || index.isRemoved())
        throw new SearchClientException("Search environment '" + envName + "' has no index deployed");
      List<String> partitionIds = new ArrayList<>();
      for (LogicalPartition lp : index.getLogicalPartitions())
        partitionIds.add(lp.getId());
      return rss.getSearchEngine().inspect(partitionIds, pRequest);
    } catch (RuntimeException e) {
      throw new SearchClientException("The search engine could not answer " + pRequest + ": " + e.getMessage(), e);
    } finally {
      mConnection.release();
    }
  }
}
