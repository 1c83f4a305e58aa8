// Stand-in for the search module's atg.search.SearchAdminException (checked).
package atg.search;

public class SearchAdminException extends Exception {
  public SearchAdminException() { }
  public SearchAdminException(String pMessage) { super(pMessage); }
  public SearchAdminException(Throwable pCause) { super(pCause); }
  public SearchAdminException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
