// Stand-in for the routing system's atg.search.routing.RoutingIndexException (checked): an indexing request could not be routed to or applied by the search engine.
package atg.search.routing;

public class RoutingIndexException extends Exception {
  private static final long serialVersionUID = 1L;

  public RoutingIndexException(String pMessage) { super(pMessage); }
  public RoutingIndexException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
