// Stand-in for the lock manager's atg.service.lockmanager.TimeExceededException: a lock stayed
// held by another owner for the whole timeout.
package atg.service.lockmanager;

public class TimeExceededException extends LockManagerException {
  public TimeExceededException(String pMessage) { super(pMessage); }
}
