package atg.searchadmin.core;

/** 
 * This exception is thrown when a synchronization task is cancelled because
 * the project is busy running some other synchronization.
 * 
 */
public class ProjectBusyException extends IndexLoaderException {
	/** Class version string. */
	@SuppressWarnings("nls")
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/ProjectBusyException.java#2 $$Change: 651448 $";

	/**
	 * Default constructor, no parameter.
	 */
	public ProjectBusyException() {
		super();
	}

	/**
	 * Constructor with string parameter specifying the message the exception
	 * holds.
	 * 
	 * @param pMessage the string message that the exception holds.
	 */
	public ProjectBusyException(String pMessage) {
		// SyncTaskJob.run throws this with QUEUED_PROJECT_MESSAGE when the index loader returns no
		// task.
		super(pMessage);
	}

	/**
	 * Constructor with Throwable parameter.
	 * 
	 * @param pCause the Throwable of the exception.
	 */
	public ProjectBusyException(Throwable pCause) {
		// Keeps the cause so the underlying failure stays reachable through getCause.
		super(pCause);
	}

	/**
	 * Constructor with string parameter specifying the message the exception
	 * holds and the Throwable of the exception.
	 * 
	 * @param pMessage the message that the exception holds.
	 * @param pCause the Throwable of the exception
	 */
	public ProjectBusyException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}  // end of class ProjectBusyException
