package atg.searchadmin.core;

/**
 * Exception thrown when SyncTaskJob fails.
 * <p>
 * 
 */
public class SyncTaskJobException extends Exception {
    // -------------------------------------------------------------------------
    // Constants:
    // -------------------------------------------------------------------------
    /** Class version string. */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/SyncTaskJobException.java#2 $$Change: 651448 $";

    // -------------------------------------------------------------------------
    // Constructors:
    // -------------------------------------------------------------------------

    /**
     * Default Constructor.
     */
    public SyncTaskJobException() {
        // This is a checked exception, so callers must catch or declare it. SyncTaskJob.run
        // catches it and logs it.
        super();
    }

    /**
     * Constructor with string message for exception. This message will only be
     * set once during construction.
     * 
     * @param pMessage a string description of the exception.
     */
    public SyncTaskJobException(String pMessage) {
        super(pMessage);
    }

    /**
     * Constructor with string message and Throwable for exception. The message
     * and throwable will only be set once during construction.
     * 
     * @param pMessage a string description of the exception.
     * @param pCause the cause of this exception.
     */
    public SyncTaskJobException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }

    /**
     * Constructor with Throwable.
     * 
     * @param pCause cause of exception.
     */
    public SyncTaskJobException(Throwable pCause) {
        // SyncTaskJob.doExecute uses this constructor to wrap IndexLoaderException and
        // SearchAdminException. The original failure stays available through getCause.
        super(pCause);
    }
}
