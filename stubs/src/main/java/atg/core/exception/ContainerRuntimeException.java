// Stand-in for the container's atg.core.exception.ContainerRuntimeException.
package atg.core.exception;

public class ContainerRuntimeException extends RuntimeException {
  public ContainerRuntimeException(String pMessage) { super(pMessage); }
  public ContainerRuntimeException(Throwable pCause) { super(pCause); }
  public ContainerRuntimeException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
