// Stand-in for the routing system's atg.search.routing.IndexDeploymentException (checked): an index could not be deployed to a search environment.
package atg.search.routing;

public class IndexDeploymentException extends Exception {
  private static final long serialVersionUID = 1L;

  public IndexDeploymentException(String pMessage) { super(pMessage); }
  public IndexDeploymentException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
