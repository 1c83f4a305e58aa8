// Stand-in for the search module's atg.search.adapter.exception.AdapterException.
package atg.search.adapter.exception;

import atg.search.SearchAdminException;

public class AdapterException extends SearchAdminException {
  public AdapterException(String pMessage) { super(pMessage); }
  public AdapterException(Throwable pCause) { super(pCause); }
  public AdapterException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
