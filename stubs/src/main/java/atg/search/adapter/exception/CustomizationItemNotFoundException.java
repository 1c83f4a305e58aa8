// Stand-in for the search module's atg.search.adapter.exception.CustomizationItemNotFoundException.
package atg.search.adapter.exception;

public class CustomizationItemNotFoundException extends AdapterException {
  public CustomizationItemNotFoundException(String pMessage, Throwable pCause) { super(pMessage, pCause); }

  public CustomizationItemNotFoundException(String pMessage, Throwable pCause, String pItemId) {
    super(pMessage, pCause);
  }
}
