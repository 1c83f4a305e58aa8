// Stand-in for the container's atg.dtm.UserTransactionDemarcation: brackets a piece of work in a
// transaction of a javax.transaction UserTransaction.
package atg.dtm;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

/**
 * There is no JNDI server to look the UserTransaction up in: every demarcation uses the default
 * set with setDefaultUserTransaction (the start sets the transaction manager it gives the other
 * components), or else one LocalTransactionManager shared by the JVM. begin() joins the
 * thread's transaction or begins one; end() commits only what it began, rolling it back instead
 * if it was marked rollback-only. end() without a successful begin, or a second end(), does
 * nothing.
 */
public class UserTransactionDemarcation {
  private static UserTransaction sDefaultUserTransaction;

  private final UserTransaction mUserTransaction = getDefaultUserTransaction();
  private boolean mActive;
  private boolean mBegun;

  /** Sets the UserTransaction that demarcations created from now on use. */
  public static synchronized void setDefaultUserTransaction(UserTransaction pUserTransaction) {
    sDefaultUserTransaction = pUserTransaction;
  }

  private static synchronized UserTransaction getDefaultUserTransaction() {
    if (sDefaultUserTransaction == null)
      sDefaultUserTransaction = new LocalTransactionManager();
    return sDefaultUserTransaction;
  }

  /** The UserTransaction this demarcation works on (never null). */
  public UserTransaction getUserTransaction() {
    return mUserTransaction;
  }

  public void begin() throws TransactionDemarcationException {
    if (mActive)
      throw new TransactionDemarcationException("this demarcation has already begun");
    try {
      if (mUserTransaction.getStatus() == Status.STATUS_NO_TRANSACTION) {
        mUserTransaction.begin();
        mBegun = true;
      } else {
        mBegun = false;
      }
    } catch (Exception e) {
      throw new TransactionDemarcationException("could not begin a transaction", e);
    }
    mActive = true;
  }

  public void end() throws TransactionDemarcationException {
    if (!mActive)
      return;
    mActive = false;
    if (!mBegun)
      return;
    try {
      if (mUserTransaction.getStatus() == Status.STATUS_MARKED_ROLLBACK)
        mUserTransaction.rollback();
      else
        mUserTransaction.commit();
    } catch (Exception e) {
      throw new TransactionDemarcationException("could not end the transaction", e);
    }
  }
}
