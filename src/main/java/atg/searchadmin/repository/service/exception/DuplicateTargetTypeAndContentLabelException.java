package atg.searchadmin.repository.service.exception;

/**
 * Exception that is thrown if there is an attempt make a duplicate
 * entry with regards to the target type and content label property
 * combination.
 * 
 */
public class DuplicateTargetTypeAndContentLabelException extends DuplicateRecordException {
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/" +
          "repository/service/exception/DuplicateTargetTypeAndContentLabelException.java#2 $$Change: 651448 $";
  /**
   * This is fixed so serialized instances stay compatible. Changing it breaks deserialization of
   * instances written with the old value.
   */
  private static final long serialVersionUID = -4217431324722253258L;

  /**
   * Message and cause are both null here.
   */
  public DuplicateTargetTypeAndContentLabelException() {
  }
  
  /**
   * Constructs a DuplicateTargetTypeAndContentLabelException
   * 
   * @param pMessage
   * @param pCause
   */
  public DuplicateTargetTypeAndContentLabelException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
  
  /**
   * Constructs a DuplicateTargetTypeAndContentLabelException
   * 
   * @param pMessage
   */
  public DuplicateTargetTypeAndContentLabelException(String pMessage) {
    super(pMessage);
  }
  
  /**
   * Constructs a DuplicateTargetTypeAndContentLabelException
   * 
   * @param pCause
   */
  public DuplicateTargetTypeAndContentLabelException(Throwable pCause) {
    super(pCause);
  }
}
