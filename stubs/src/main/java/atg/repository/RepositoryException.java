// Stand-in for the repository's atg.repository.RepositoryException: the checked failure of a
// repository operation.
package atg.repository;

public class RepositoryException extends Exception {
  public RepositoryException(String pMessage) { super(pMessage); }
  public RepositoryException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
