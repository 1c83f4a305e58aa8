// Stand-in for the search module's atg.search.exception.ObjectNotFoundException.
package atg.search.exception;

public class ObjectNotFoundException extends ObjectException {
  public ObjectNotFoundException(String pMessage) { super(pMessage); }
  public ObjectNotFoundException(Throwable pCause) { super(pCause); }
  public ObjectNotFoundException(String pMessage, Throwable pCause) { super(pMessage, pCause); }

  public ObjectNotFoundException(String pMessage, Throwable pCause, String pId, String pItemDescriptor) {
    super(pMessage, pCause, pId, pItemDescriptor);
  }
}
