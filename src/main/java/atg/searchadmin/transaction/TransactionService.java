package atg.searchadmin.transaction;

import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.searchadmin.transaction.exception.TransactionException;

import javax.transaction.TransactionManager;

/**
 * This service provides the way to run code within a transaction, which is
 * rolled back if the code does not complete normally.
 * 
 */
public class TransactionService extends GenericService {
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/transaction/TransactionService.java#2 $$Change: 651448 $";

	private TransactionManager mTransactionManager;

	public TransactionManager getTransactionManager() {
		return this.mTransactionManager;
	}

	public void setTransactionManager(TransactionManager pTransactionManager) {
		this.mTransactionManager = pTransactionManager;
	}

	/**
	 * The method runTransaction runs {@link atg.searchadmin.transaction.TransactionRunner}
	 * in transaction.
	 * @param pRunner the code to run in the transaction
	 * @throws atg.searchadmin.transaction.exception.TransactionException
	 *             if the transaction can't be demarcated or the runner fails
	 */
	public void runTransaction(TransactionRunner pRunner)
			throws TransactionException {
		// This flag starts true and is cleared only after the runner returns normally. Any
		// exception from begin or from the runner therefore reaches the finally block with
		// rollback still set.
		boolean rollback = true;

		TransactionDemarcation td = new TransactionDemarcation();
		try {
			td.begin(getTransactionManager());
			pRunner.runTransaction();
			rollback = false;
		} catch (TransactionDemarcationException tde) {
			// Only demarcation failures are wrapped here; a TransactionException thrown by the
			// runner propagates unchanged.
			throw new TransactionException(tde);
		} finally {
			try {
				// If ending the transaction fails, the new exception replaces any exception
				// already propagating from the runner.
				td.end(rollback);
			} catch (TransactionDemarcationException tde) {
				throw new TransactionException(tde);
			}
		}

	}
}
