package atg.searchadmin.transaction;

import atg.searchadmin.transaction.exception.TransactionException;

/**
 * Base interface of all classes that run code in one transaction.
 * @see atg.searchadmin.transaction.TransactionService#runTransaction(TransactionRunner)
 * 
 */
public interface TransactionRunner {
	/**
	 * Implementations are passed to TransactionService.runTransaction. Any exception they throw,
	 * checked or unchecked, ends the transaction with a rollback.
	 */
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/transaction/TransactionRunner.java#2 $$Change: 651448 $";

	/**
	 * The runTransaction method should be overridden by users to perform any
	 * code within one transaction. This method shouldn't be called directly but
	 * called by {@link atg.searchadmin.transaction.TransactionService}.
	 * @throws atg.searchadmin.transaction.exception.TransactionException
	 *             if the work in the transaction fails
	 */
	public void runTransaction() throws TransactionException;
}
