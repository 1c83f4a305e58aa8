// Stand-in for the repository's atg.repository.RemovedItemException: thrown (unchecked) when a
// value is asked of an item that has been removed from its repository.
package atg.repository;

public class RemovedItemException extends RuntimeException {
  public RemovedItemException(String pMessage) { super(pMessage); }
}
