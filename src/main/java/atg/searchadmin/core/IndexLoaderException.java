package atg.searchadmin.core;

import atg.search.SearchAdminException;

/**
 * This exception is thrown when the index loader cannot run or finish a
 * synchronization task.
 *
 */
public class IndexLoaderException extends SearchAdminException {

  /**
   * Constructs an IndexLoaderException with no message.
   */
  public IndexLoaderException() {
  }

  /**
   * Constructs an IndexLoaderException
   *
   * @param pMessage
   */
  public IndexLoaderException(String pMessage) {
    super(pMessage);
  }

  /**
   * Constructs an IndexLoaderException
   *
   * @param pCause
   */
  public IndexLoaderException(Throwable pCause) {
    super(pCause);
  }

  /**
   * Constructs an IndexLoaderException
   *
   * @param pMessage
   * @param pCause
   */
  public IndexLoaderException(String pMessage, Throwable pCause) {
    super(pMessage, pCause);
  }
}
