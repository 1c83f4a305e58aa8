// Stand-in for the lock manager's atg.service.lockmanager.ClientLockManager: named exclusive write
// locks within this JVM, held by owner objects.
package atg.service.lockmanager;

import atg.nucleus.GenericService;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A lock belongs to an owner object (compared by identity), not to a thread: it may be taken on
 * one thread and released on another. The same owner may take a lock it holds again; it is free
 * once released as often as it was taken. An owner may hold any number of names.
 */
public class ClientLockManager extends GenericService {
  /** Who holds a name, and how many times. */
  private static final class Hold {
    final Object mOwner;
    int mCount = 1;

    Hold(Object pOwner) {
      mOwner = pOwner;
    }
  }

  private final Map<String, Hold> mHolds = new HashMap<>();
  // The name each waiting owner waits for, for deadlock detection.
  private final Map<Object, String> mWaiting = new IdentityHashMap<>();

  /**
   * Takes the write lock pName for pOwner, waiting up to pTimeout milliseconds while another
   * owner holds it (a timeout of 0 or less does not wait).
   *
   * @throws DeadlockException if the holder is itself waiting, directly or through other owners,
   *     for a lock pOwner holds
   * @throws TimeExceededException if the lock is still held by another owner when the time is
   *     up, or the wait is interrupted (the interrupt status is kept)
   */
  public synchronized void acquireWriteLock(String pName, Object pOwner, long pTimeout)
      throws DeadlockException, TimeExceededException {
    if (pName == null || pOwner == null)
      throw new IllegalArgumentException("a lock needs a name and an owner");
    long deadline = System.currentTimeMillis() + Math.max(pTimeout, 0);
    while (true) {
      Hold hold = mHolds.get(pName);
      if (hold == null) {
        mHolds.put(pName, new Hold(pOwner));
        return;
      }
      if (hold.mOwner == pOwner) {
        hold.mCount++;
        return;
      }
      if (waitsFor(hold.mOwner, pOwner))
        throw new DeadlockException("Waiting for lock " + pName + " held by " + hold.mOwner
            + " would deadlock: it waits for a lock held by " + pOwner);
      long remaining = deadline - System.currentTimeMillis();
      if (remaining <= 0)
        throw new TimeExceededException("Lock " + pName + " still held by " + hold.mOwner
            + " after " + pTimeout + " ms");
      mWaiting.put(pOwner, pName);
      try {
        wait(remaining);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new TimeExceededException("Interrupted while waiting for lock " + pName);
      } finally {
        mWaiting.remove(pOwner);
      }
    }
  }

  /**
   * Releases one hold of pName by pOwner.
   *
   * @throws LockManagerException if pOwner does not hold pName
   */
  public synchronized void releaseWriteLock(String pName, Object pOwner)
      throws LockManagerException {
    Hold hold = mHolds.get(pName);
    if (hold == null || hold.mOwner != pOwner)
      throw new LockManagerException("Lock " + pName + " is not held by " + pOwner);
    if (--hold.mCount == 0) {
      mHolds.remove(pName);
      notifyAll();
    }
  }

  /** Whether pOwner waits, directly or through a chain of holders, for a lock pTarget holds. */
  private boolean waitsFor(Object pOwner, Object pTarget) {
    Object owner = pOwner;
    // Each step follows one waiting owner, so a chain is never longer than the waiters.
    for (int steps = 0; steps <= mWaiting.size(); steps++) {
      if (owner == pTarget)
        return true;
      String name = mWaiting.get(owner);
      Hold hold = name == null ? null : mHolds.get(name);
      if (hold == null)
        return false;
      owner = hold.mOwner;
    }
    return false;
  }
}
