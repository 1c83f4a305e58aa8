// Stand-in for the repository indexing framework's atg.repository.search.indexing.DocumentSubmitter:
// the receiver of the documents an indexing output configuration produces, one session per load.
package atg.repository.search.indexing;

public interface DocumentSubmitter {
  /** Starts a load; pIndexingMode is "Full" for a bulk load, "Incremental" otherwise. */
  DocumentSubmitterSession beginSession(String pIndexingMode) throws IndexingException;

  /** Ends a load that ran to its end. */
  void endSession(DocumentSubmitterSession pSession) throws IndexingException;

  /** Ends a load that was stopped before its end. */
  void cancelSession(DocumentSubmitterSession pSession) throws IndexingException;
}
