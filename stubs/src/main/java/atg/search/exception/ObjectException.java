// Stand-in for the search module's atg.search.exception.ObjectException: an error about one
// repository object, which may carry the object's id and item descriptor.
package atg.search.exception;

public class ObjectException extends Exception {
  private String mId;
  private String mItemDescriptor;

  public ObjectException(String pMessage) { super(pMessage); }
  public ObjectException(Throwable pCause) { super(pCause); }
  public ObjectException(String pMessage, Throwable pCause) { super(pMessage, pCause); }

  public ObjectException(String pMessage, Throwable pCause, String pId, String pItemDescriptor) {
    super(pMessage, pCause);
    mId = pId;
    mItemDescriptor = pItemDescriptor;
  }

  public String getId() { return mId; }
  public String getItemDescriptor() { return mItemDescriptor; }
}
