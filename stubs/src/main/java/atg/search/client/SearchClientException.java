// Stand-in for the search client's atg.search.client.SearchClientException (checked): a search or
// inspect request could not be sent or answered.
package atg.search.client;

public class SearchClientException extends Exception {
  private static final long serialVersionUID = 1L;

  public SearchClientException(String pMessage) { super(pMessage); }
  public SearchClientException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
