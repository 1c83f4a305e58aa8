// Stand-in for the lock manager's atg.service.lockmanager.DeadlockException: waiting for a lock
// would wait forever, because its holder waits for the requester.
package atg.service.lockmanager;

public class DeadlockException extends LockManagerException {
  public DeadlockException(String pMessage) { super(pMessage); }
}
