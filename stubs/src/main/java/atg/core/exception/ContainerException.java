// Stand-in for the container's atg.core.exception.ContainerException (checked).
package atg.core.exception;

public class ContainerException extends Exception {
  public ContainerException() { }
  public ContainerException(String pMessage) { super(pMessage); }
  public ContainerException(Throwable pCause) { super(pCause); }
  public ContainerException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
