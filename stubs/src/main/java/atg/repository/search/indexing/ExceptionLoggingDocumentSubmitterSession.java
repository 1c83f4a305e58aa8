// Stand-in for the repository indexing framework's
// atg.repository.search.indexing.ExceptionLoggingDocumentSubmitterSession: a session that can be
// told about a document that could not be produced, without stopping the load.
package atg.repository.search.indexing;

public interface ExceptionLoggingDocumentSubmitterSession extends DocumentSubmitterSession {
  void reportException(String pDocumentUrl, Throwable pThrowable);
}
