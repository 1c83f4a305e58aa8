package atg.searchadmin.transaction.exception;

/**
 * This exception carries the exception that made a transaction fail.
 *
 */
public class TransactionException extends Exception {

  /**
   * Constructs a TransactionException
   *
   * @param pSourceException the exception that made the transaction fail
   */
  public TransactionException(Throwable pSourceException) {
    super(pSourceException);
  }

  /**
   * Returns the exception that made the transaction fail.
   *
   * @return the source exception
   */
  public Throwable getSourceException() {
    return getCause();
  }
}
