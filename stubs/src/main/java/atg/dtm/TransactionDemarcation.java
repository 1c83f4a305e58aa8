// Stand-in for the container's atg.dtm.TransactionDemarcation: brackets a piece of work in a
// transaction of a javax.transaction TransactionManager.
package atg.dtm;

import javax.transaction.Status;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

/**
 * One demarcation covers one begin ... end. Demarcations nest: an inner one either joins the
 * transaction of the outer one or runs a transaction of its own while the outer one is suspended,
 * as its mode says. end() commits only a transaction this demarcation began (rolling it back
 * instead if it was marked rollback-only) and then resumes what it suspended. end() without a
 * successful begin, or a second end(), does nothing.
 */
public class TransactionDemarcation {
  /** Mode: join the thread's transaction, or begin one if there is none (the default). */
  private static final int MODE_JOIN_OR_BEGIN = 3;
  /** Mode: suspend the thread's transaction, if any, and begin a new one. */
  private static final int MODE_BEGIN_NEW = 4;

  private TransactionManager mManager;
  private boolean mActive;
  private boolean mBegun;
  private Transaction mSuspended;

  /** Begins with the default mode: joins the current transaction or begins one. */
  public void begin(TransactionManager pManager) throws TransactionDemarcationException {
    begin(pManager, MODE_JOIN_OR_BEGIN);
  }

  /**
   * @param pMode 3 joins the thread's transaction or begins one; 4 suspends the thread's
   *     transaction and begins a new one. Other modes are refused.
   */
  public void begin(TransactionManager pManager, int pMode) throws TransactionDemarcationException {
    if (mActive)
      throw new TransactionDemarcationException("this demarcation has already begun");
    if (pManager == null)
      throw new TransactionDemarcationException("no transaction manager");
    if (pMode != MODE_JOIN_OR_BEGIN && pMode != MODE_BEGIN_NEW)
      throw new TransactionDemarcationException("unsupported transaction mode " + pMode);
    Transaction suspended = null;
    boolean begun = false;
    try {
      if (pMode == MODE_BEGIN_NEW)
        suspended = pManager.suspend();
      if (pManager.getTransaction() == null) {
        pManager.begin();
        begun = true;
      }
    } catch (Exception e) {
      resume(pManager, suspended);
      throw new TransactionDemarcationException("could not begin a transaction", e);
    }
    mManager = pManager;
    mSuspended = suspended;
    mBegun = begun;
    mActive = true;
  }

  /** Ends the demarcation, committing what it began. */
  public void end() throws TransactionDemarcationException {
    end(false);
  }

  /**
   * Ends the demarcation. With pRollback a transaction it began is rolled back, and a joined
   * one is marked rollback-only so that its owner rolls it back.
   */
  public void end(boolean pRollback) throws TransactionDemarcationException {
    if (!mActive)
      return;
    mActive = false;
    TransactionManager manager = mManager;
    Transaction suspended = mSuspended;
    mManager = null;
    mSuspended = null;
    Exception failure = null;
    try {
      if (mBegun) {
        if (pRollback || manager.getStatus() == Status.STATUS_MARKED_ROLLBACK)
          manager.rollback();
        else
          manager.commit();
      } else if (pRollback && manager.getTransaction() != null) {
        manager.setRollbackOnly();
      }
    } catch (Exception e) {
      failure = e;
    }
    boolean resumed = resume(manager, suspended);
    if (failure != null)
      throw new TransactionDemarcationException("could not end the transaction", failure);
    if (!resumed)
      throw new TransactionDemarcationException("could not resume the suspended transaction");
  }

  /** Puts a suspended transaction back on the thread; false if that failed. */
  private static boolean resume(TransactionManager pManager, Transaction pSuspended) {
    if (pSuspended == null)
      return true;
    try {
      pManager.resume(pSuspended);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
