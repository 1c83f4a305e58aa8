// Stand-in for the search client's atg.search.client.ServerConnectionFactory: makes connections to
// the search engine. Only the "local" kind exists here: it reaches the engine stand-in through the
// RoutingSystemService registered in the given Nucleus at ROUTING_SYSTEM_SERVICE_PATH.
package atg.search.client;

import atg.nucleus.Nucleus;
import atg.search.routing.RoutingSystemService;

public class ServerConnectionFactory {
  /** Where the local connection finds the routing system. */
  public static final String ROUTING_SYSTEM_SERVICE_PATH = "/atg/search/routing/RoutingSystemService";

  private ServerConnectionFactory() {
  }

  /**
   * A connection of the given kind. pAddress names the engine for remote kinds; "local" takes none.
   * pMaxConnections: requests that may run at once over the connection.
   */
  public static ServerConnection create(String pKind, String pAddress, int pMaxConnections, Nucleus pNucleus)
      throws SearchClientException {
    if (!"local".equals(pKind))
      throw new SearchClientException("Unknown connection kind '" + pKind + "'; only \"local\" is available");
    if (pNucleus == null)
      throw new SearchClientException("A local connection needs a Nucleus");
    Object found = pNucleus.resolveName(ROUTING_SYSTEM_SERVICE_PATH);
    if (!(found instanceof RoutingSystemService))
      throw new SearchClientException("No RoutingSystemService is registered at " + ROUTING_SYSTEM_SERVICE_PATH);
    return new ServerConnection((RoutingSystemService) found, pMaxConnections);
  }
}
