// Stand-in for the container's transaction manager (a javax.transaction TransactionManager that is
// also the UserTransaction): the stand-in repository is not transactional, so a transaction here
// only keeps its status for the thread it was begun on.
package atg.dtm;

import java.util.ArrayList;
import java.util.List;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;

/**
 * One transaction per thread at a time, as JTA has it: begin while one is active throws
 * NotSupportedException; suspend/resume move it off and back on a thread. setRollbackOnly is
 * remembered and makes commit roll back (throwing RollbackException). No resources take part
 * and there are no timeouts.
 */
public class LocalTransactionManager implements TransactionManager, UserTransaction {
  private final ThreadLocal<LocalTransaction> mCurrent = new ThreadLocal<>();

  /** A transaction of this manager: a status and the synchronizations to tell at its end. */
  final class LocalTransaction implements Transaction {
    private int mStatus = Status.STATUS_ACTIVE;
    private final List<Synchronization> mSynchronizations = new ArrayList<>();

    LocalTransactionManager owner() {
      return LocalTransactionManager.this;
    }

    public synchronized int getStatus() {
      return mStatus;
    }

    public synchronized void setRollbackOnly() {
      if (mStatus != Status.STATUS_ACTIVE && mStatus != Status.STATUS_MARKED_ROLLBACK)
        throw new IllegalStateException("transaction already completed");
      mStatus = Status.STATUS_MARKED_ROLLBACK;
    }

    public synchronized void registerSynchronization(Synchronization pSynchronization)
        throws RollbackException {
      if (mStatus == Status.STATUS_MARKED_ROLLBACK)
        throw new RollbackException("transaction is marked for rollback");
      if (mStatus != Status.STATUS_ACTIVE)
        throw new IllegalStateException("transaction already completed");
      mSynchronizations.add(pSynchronization);
    }

    public void commit() throws RollbackException {
      synchronized (this) {
        if (mStatus == Status.STATUS_MARKED_ROLLBACK) {
          complete(Status.STATUS_ROLLEDBACK);
          throw new RollbackException("transaction was marked for rollback and has been rolled back");
        }
        if (mStatus != Status.STATUS_ACTIVE)
          throw new IllegalStateException("transaction already completed");
        for (Synchronization synchronization : mSynchronizations)
          synchronization.beforeCompletion();
        complete(Status.STATUS_COMMITTED);
      }
    }

    public synchronized void rollback() {
      if (mStatus != Status.STATUS_ACTIVE && mStatus != Status.STATUS_MARKED_ROLLBACK)
        throw new IllegalStateException("transaction already completed");
      complete(Status.STATUS_ROLLEDBACK);
    }

    private void complete(int pStatus) {
      mStatus = pStatus;
      for (Synchronization synchronization : mSynchronizations)
        synchronization.afterCompletion(pStatus);
    }

    /**
     * Always throws SystemException, so no XAResource can join. A JTA Transaction would enlist the
     * resource and return true.
     */
    public boolean enlistResource(XAResource pResource) throws SystemException {
      throw new SystemException("the stand-in transaction manager takes no resources");
    }

    /**
     * Likewise always throws here, where JTA would delist the resource.
     */
    public boolean delistResource(XAResource pResource, int pFlag) throws SystemException {
      throw new SystemException("the stand-in transaction manager takes no resources");
    }
  }

  public void begin() throws NotSupportedException {
    if (mCurrent.get() != null)
      throw new NotSupportedException("a transaction is already active on this thread");
    mCurrent.set(new LocalTransaction());
  }

  public void commit() throws RollbackException, HeuristicMixedException,
      HeuristicRollbackException, SystemException {
    LocalTransaction transaction = current();
    mCurrent.remove();
    transaction.commit();
  }

  public void rollback() throws SystemException {
    LocalTransaction transaction = current();
    mCurrent.remove();
    transaction.rollback();
  }

  public void setRollbackOnly() throws SystemException {
    current().setRollbackOnly();
  }

  public int getStatus() {
    LocalTransaction transaction = mCurrent.get();
    return transaction == null ? Status.STATUS_NO_TRANSACTION : transaction.getStatus();
  }

  public Transaction getTransaction() {
    return mCurrent.get();
  }

  public Transaction suspend() {
    LocalTransaction transaction = mCurrent.get();
    mCurrent.remove();
    return transaction;
  }

  public void resume(Transaction pTransaction) throws InvalidTransactionException {
    if (mCurrent.get() != null)
      throw new IllegalStateException("a transaction is already active on this thread");
    if (!(pTransaction instanceof LocalTransaction)
        || ((LocalTransaction) pTransaction).owner() != this)
      throw new InvalidTransactionException("not a transaction of this manager: " + pTransaction);
    LocalTransaction transaction = (LocalTransaction) pTransaction;
    int status = transaction.getStatus();
    if (status != Status.STATUS_ACTIVE && status != Status.STATUS_MARKED_ROLLBACK)
      throw new InvalidTransactionException("transaction already completed");
    mCurrent.set(transaction);
  }

  /** Transactions never time out here; the value is accepted and not used. */
  public void setTransactionTimeout(int pSeconds) throws SystemException {
    if (pSeconds < 0)
      throw new SystemException("negative timeout: " + pSeconds);
  }

  private LocalTransaction current() {
    LocalTransaction transaction = mCurrent.get();
    if (transaction == null)
      throw new IllegalStateException("no transaction on this thread");
    return transaction;
  }
}
