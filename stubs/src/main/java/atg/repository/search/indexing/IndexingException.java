// Stand-in for the repository indexing framework's atg.repository.search.indexing.IndexingException:
// the checked exception of document submission and of the indexing output configuration's loads.
package atg.repository.search.indexing;

public class IndexingException extends Exception {
  private static final long serialVersionUID = 1L;

  public IndexingException(String pMessage) {
    super(pMessage);
  }

  public IndexingException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }

  public IndexingException(Throwable pCause) {
    super(pCause);
  }
}
