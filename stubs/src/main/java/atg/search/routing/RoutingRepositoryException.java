// Stand-in for the routing system's atg.search.routing.RoutingRepositoryException (checked): the routing repository (indexes, partitions, environments) could not do what was asked.
package atg.search.routing;

public class RoutingRepositoryException extends Exception {
  private static final long serialVersionUID = 1L;

  public RoutingRepositoryException(String pMessage) { super(pMessage); }
  public RoutingRepositoryException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
