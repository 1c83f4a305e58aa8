// Stand-in for the lock manager's atg.service.lockmanager.LockManagerException (checked): a lock
// could not be taken or released.
package atg.service.lockmanager;

public class LockManagerException extends Exception {
  public LockManagerException(String pMessage) { super(pMessage); }
}
