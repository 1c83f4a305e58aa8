package atg.searchadmin.repository.service;

import atg.searchadmin.transaction.TransactionRunner;
import atg.searchadmin.transaction.exception.TransactionException;

import java.util.Collection;
import java.util.Iterator;

/**
 * This class is a helper class for the repository search services.  It's primary
 * purpose is as a wrapper for the <code>TransactionRunner</code> running multiple
 * jobs.
 *
 */
public abstract class CollectionRunner implements TransactionRunner {

	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/CollectionRunner.java#2 $$Change: 651448 $";

	private Collection mCollection;

	/**
	 * Kept by reference, not copied, so changes made to the collection before runTransaction are
	 * seen by it.
	 */
	public CollectionRunner(Collection pObjectsToSave) {
		mCollection = pObjectsToSave;
	}

	/**
	 * The method executes the runTransaction method repeatedly for each item
	 * in the collection.
	 *
	 * @throws TransactionException
	 */
	public void runTransaction() throws TransactionException {
		// Items run in iteration order within this one call. An exception from any item stops the
		// loop, and the remaining items are not run.
		for (Iterator iterator = mCollection.iterator(); iterator.hasNext();) {
			runTransaction(iterator.next());
		}
	}
	
	/**
	 * This method is called in a transaction context.
	 *
	 * @param pObject
	 * @throws TransactionException
	 */
	public abstract void runTransaction(Object pObject) throws TransactionException;
}
