// Stand-in for the repository indexing framework's atg.repository.search.indexing.LoaderResults:
// what one load of an indexing output configuration did (documents submitted, deleted, left
// unchanged, failed). Serializable, as a remote configuration returns it.
package atg.repository.search.indexing;

import java.io.Serializable;

public class LoaderResults implements Serializable {
  private static final long serialVersionUID = 1L;

  private final long mRunId;
  private final String mMode;
  private final String mContentId;
  private int mSubmittedCount;
  private int mDeletedCount;
  private int mUnchangedCount;
  private int mErrorCount;

  LoaderResults(long pRunId, String pMode, String pContentId) {
    mRunId = pRunId;
    mMode = pMode;
    mContentId = pContentId;
  }

  /** Numbers the loads of one configuration, so a cleanup can tell which load it is about. */
  public long getRunId() { return mRunId; }

  /** "Full" or "Incremental". */
  public String getMode() { return mMode; }

  /** The content id (IndexInfo.getContentId()) the load was for; null if none was given. */
  public String getContentId() { return mContentId; }

  public int getErrorCount() { return mErrorCount; }

  void addSubmitted() { mSubmittedCount++; }
  void addDeleted() { mDeletedCount++; }
  void addUnchanged() { mUnchangedCount++; }
  void addError() { mErrorCount++; }

  @Override
  public String toString() {
    return "LoaderResults[run " + mRunId + ", " + mMode + ", contentId=" + mContentId + ", submitted="
        + mSubmittedCount + ", deleted=" + mDeletedCount + ", unchanged=" + mUnchangedCount + ", errors="
        + mErrorCount + "]";
  }
}
