package atg.searchadmin.repository.service.exception;

import atg.search.exception.ObjectException;

/**
 * Exception specifying which database property is missing, on top of the regular
 * information provided by an <code>ObjectException</code>.
 *
 */
public class MissingRequiredPropertyException extends ObjectException {
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
          "repository/service/exception/MissingRequiredPropertyException.java#2 $$Change: 651448 $";

  /**
   * The name of the missing property.
   */
  private String mMissingPropertyName;

  /**
   * Gets the missingPropertyName value.
   *
   * @return missingPropertyName
   */
  public String getMissingPropertyName() {
    return mMissingPropertyName;
  }

  /**
   * Sets the missingPropertyName value.
   *
   * @param pMissingPropertyName
   */
  public void setMissingPropertyName(String pMissingPropertyName) {
    mMissingPropertyName = pMissingPropertyName;
  }

  /**
   * Constructs a new exception with the specified detail message, cause, id of the offending object,
   * the item descriptor of the relevant object, and the cause.
   *
   * @param message             the detail message
   * @param cause               the cause
   * @param pId                 the dynamo ID from the RepositoryItem
   * @param pItemDescriptor     the name of the item descriptor
   * @param pMissingPropertyName the missing property name
   */
  public MissingRequiredPropertyException(String message, Throwable cause, String pId, String pItemDescriptor,
                                          String pMissingPropertyName) {
    // The id and item descriptor go to ObjectException. Only this constructor also records the
    // missing property name.
    super(message, cause, pId, pItemDescriptor);

    setMissingPropertyName(pMissingPropertyName);
  }

  /**
   * Constructs a new exception with the specified detail message and cause.
   *
   * @param message the detail message
   * @param cause   the cause
   */
  public MissingRequiredPropertyException(String message, Throwable cause) {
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
  public MissingRequiredPropertyException(Throwable cause) {
    super(cause);
  }

  /**
   * Constructs a new exception with the specified detail message.
   *
   * @param message the detail message
   */
  public MissingRequiredPropertyException(String message) {
    super(message);
  }

  /**
   * @return String message for this instance.
   */
  @Override
  public String getMessage() {
    // The name is always appended. If it was never set, the text ends in
    // "MissingPropertyName=null". For example, base text "bad item" with name "title" gives "bad
    // item, MissingPropertyName=title".
    return super.getMessage() + ", MissingPropertyName=" + getMissingPropertyName();
  }
}
