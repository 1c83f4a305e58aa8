package atg.searchadmin.repository.service.exception;

import atg.search.exception.ObjectException;

/**
 * Exception that is thrown if a SearchProject is not found according to the
 * search criteria supplied.
 *
 */
public class SearchProjectNotFoundException extends ObjectException {
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
          "repository/service/exception/SearchProjectNotFoundException.java#2 $$Change: 651448 $";

  /**
   * Constructs a new exception with the specified detail message, cause, id of the offending object,
   * the item descriptor of the relevant object, and the cause.
   *
   * @param message the detail message
   * @param cause   the cause
   * @param pId     the dynamo ID from the RepositoryItem
   */
  public SearchProjectNotFoundException(String message, Throwable cause, String pId, String pItemDescriptor) {
    super(message, cause, pId, pItemDescriptor);
  }

  /**
   * Constructs a new exception with the specified detail message and cause.
   *
   * @param message the detail message
   * @param cause   the cause
   */
  public SearchProjectNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Constructs a new exception with the specified cause and a detail
   * message of <tt>(cause==null ? null : cause.toString())</tt>
   * (which typically contains the class and
   * detail message of <tt>cause</tt>).
   * <p/>
   * This constructor is useful for throwables that are little more than
   * wrappers for other throwables.
   *
   * @param cause the cause
   */
  public SearchProjectNotFoundException(Throwable cause) {
    super(cause);
  }

  /**
   * Constructs a new exception with the specified detail message.
   *
   * @param message the detail message
   */
  public SearchProjectNotFoundException(String message) {
    super(message);
  }
}
