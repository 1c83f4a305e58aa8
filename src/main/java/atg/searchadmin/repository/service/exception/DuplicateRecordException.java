package atg.searchadmin.repository.service.exception;

/**
 * This exception is intended to be thrown when an attempt is
 * made to perform a database persist operation with a record
 * that already exists in the database according to any
 * type of unique constraint rules.
 * 
 */

public class DuplicateRecordException extends Exception {
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
          "repository/service/exception/DuplicateRecordException.java#2 $$Change: 651448 $";
  /**
   * This is fixed so serialized instances stay compatible. Subclasses declare their own value.
   */
  private static final long serialVersionUID = -3282295976019741671L;

  /**
   * Message and cause are both null here.
   */
  public DuplicateRecordException() {
  }

  /**
   * Constructs a DuplicateRecordException
   *
   * @param pMessage
   * @param pCause
   */
  public DuplicateRecordException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }

  /**
   * Constructs a DuplicateRecordException
   *
   * @param pMessage
   */
  public DuplicateRecordException(String pMessage) {
    super(pMessage);
  }

  /**
   * Constructs a DuplicateRecordException
   *
   * @param pCause
   */
  public DuplicateRecordException(Throwable pCause) {
    super(pCause);
  }
}
