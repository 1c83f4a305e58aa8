/*
 * Connects repository indexing to an acquire session. beginSession hands out a session object
 * bound to the current logger and acquire session, and endSession or cancelSession notifies the
 * acquire session with done or cancelled. The logger and acquire session are taken first from the
 * explicitly set fields and otherwise from static per-thread holders, so a thread can place its
 * own values there before calling beginSession. Calls are expected to run as beginSession followed
 * by either endSession or cancelSession; the session argument to those two is only logged.
 */
package atg.searchadmin.adapter.content.impl;

import atg.nucleus.GenericService;
import atg.nucleus.logging.ApplicationLogging;
import atg.repository.search.indexing.DocumentSubmitter;
import atg.repository.search.indexing.DocumentSubmitterSession;
import atg.repository.search.indexing.IndexingException;
import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.AcquireSessionStatus;

/**
 * Document submitter that hands repository documents to an acquire session.
 */
public class RepositoryIndexingDocumentSubmitter extends GenericService implements DocumentSubmitter {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/RepositoryIndexingDocumentSubmitter.java#2 $$Change: 651448 $";
	/**
	 * An explicitly set logger takes precedence over the per-thread one.
	 */
	private ApplicationLogging mLoggerObject = null;

	private AcquireSession mAcquireSessionObject = null;

	/**
	 * The ThreadLocal is static, so it is shared by every instance and holds a separate value for
	 * each calling thread.
	 */
	public static ThreadLocal mLogger = new ThreadLocal();

	public static ThreadLocal mAcquireSession = new ThreadLocal();

	/**
	 * Retrieve the logger.
	 * 
	 * @return the logger
	 */
	public ApplicationLogging getLogger() {
		if (mLoggerObject != null) {
			return mLoggerObject;
		}
		if (mLogger.get() != null) {
			return (ApplicationLogging) mLogger.get();
		}
		// With no logger set anywhere, the service's own GenericService logging is used.
		return this;
	}

	/**
	 * @see #getLogger()
	 * @param pLogger
	 */
	public void setLogger(ApplicationLogging pLogger) {
		mLoggerObject = pLogger;
	}

	/**
	 * Retrieve the Acquire Session.
	 * 
	 * @return the acquire session.
	 */
	public AcquireSession getAcquireSession() {
		if (mAcquireSessionObject != null) {
			return mAcquireSessionObject;
		}
		// Returns null when neither the field nor the current thread's value is set.
		return (AcquireSession) mAcquireSession.get();
	}

	/**
	 * Set the acquire session.
	 * 
	 * @param pSession
	 *            the acquire session.
	 */
	public void setAcquireSession(AcquireSession pSession) {
		mAcquireSessionObject = pSession;
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitter#beginSession(java.lang.String)
	 */
	public DocumentSubmitterSession beginSession(String pIndexingMode) throws IndexingException {
		if (getLogger().isLoggingDebug())
			getLogger().logDebug("beginSession(" + pIndexingMode + ")");

		// The new session keeps the logger and acquire session resolved at this moment, and later
		// thread-local changes do not reach it.
		return new RepositoryIndexingDocumentSubmitterSession(getLogger(), getAcquireSession());
	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitter#endSession(DocumentSubmitterSession)
	 */
	public void endSession(DocumentSubmitterSession pSubmitterSession) throws IndexingException {
		if (getLogger().isLoggingDebug())
			getLogger().logDebug("endSession(" + pSubmitterSession + ")");

		// Done is sent to the acquire session resolved now, not necessarily the one captured by
		// the session object.
		getAcquireSession().notify(AcquireSessionStatus.EDone);

	}

	/**
	 * @see atg.repository.search.indexing.DocumentSubmitter#cancelSession(DocumentSubmitterSession)
	 */
	public void cancelSession(DocumentSubmitterSession pSubmitterSession) throws IndexingException {
		if (getLogger().isLoggingDebug())
			getLogger().logDebug("cancelSession(" + pSubmitterSession + ")");

		// Cancelled is sent in the same way to the acquire session resolved at call time.
		getAcquireSession().notify(AcquireSessionStatus.ECancelled);
	}
}
