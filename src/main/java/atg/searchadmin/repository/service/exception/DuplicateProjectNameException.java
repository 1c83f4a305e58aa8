package atg.searchadmin.repository.service.exception;

/**
 * Exception that is thrown if there is an attempt make a duplicate
 * entry with regards to the search project name property
 *
 */
public class DuplicateProjectNameException extends DuplicateRecordException {
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
          "repository/service/exception/DuplicateProjectNameException.java#2 $$Change: 651448 $";
  /**
   * This is fixed so serialized instances stay compatible. Changing it makes instances serialized
   * with the old value fail to deserialize.
   */
  private static final long serialVersionUID = -7496549405292020636L;

  /**
   * Message and cause are both null here.
   */
  public DuplicateProjectNameException() {
  }

  /**
   * Constructs a DuplicateProjectNameException
   *
   * @param pMessage
   * @param pCause
   */
  public DuplicateProjectNameException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }

  /**
   * Constructs a DuplicateProjectNameException
   *
   * @param pMessage
   */
  public DuplicateProjectNameException(String pMessage) {
    super(pMessage);
  }

  /**
   * Constructs a DuplicateProjectNameException
   *
   * @param pCause
   */
  public DuplicateProjectNameException(Throwable pCause) {
    super(pCause);
  }
}
