// Stand-in for the data model's atg.datamodel.DataModelException: the checked failure of setting up
// repository homes (a repository, item descriptor or query that can't be found or parsed).
package atg.datamodel;

public class DataModelException extends Exception {
  public DataModelException(String pMessage) { super(pMessage); }
  public DataModelException(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
