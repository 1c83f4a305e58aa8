// Stand-in for the container's atg.dtm.TransactionDemarcationException (checked): a transaction
// could not be begun or ended.
package atg.dtm;

public class TransactionDemarcationException extends Exception {
  public TransactionDemarcationException(String pMessage) { super(pMessage); }
  public TransactionDemarcationException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
