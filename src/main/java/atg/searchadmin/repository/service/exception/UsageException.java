package atg.searchadmin.repository.service.exception;

import atg.search.exception.ObjectException;

/**
 * This exception is thrown when a direct call to an abstract
 * method or similar usage problem is encountered.
 *
 */
public class UsageException extends ObjectException {
    public static String CLASS_VERSION =
            "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
                    "repository/service/exception/UsageException.java#2 $$Change: 651448 $";

    public UsageException(String msg) {
        super(msg);
    }

    /**
     * The cause is typed Exception, not Throwable, so an Error cannot be wrapped through this
     * constructor.
     */
    public UsageException(String pMessage, Exception pCausingException) {
        super(pMessage, pCausingException);
    }
}
