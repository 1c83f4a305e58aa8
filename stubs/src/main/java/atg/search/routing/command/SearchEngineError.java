// Stand-in for the error part of a search engine response (SearchEngineResponse.getError()).
package atg.search.routing.command;

import java.io.Serializable;

public class SearchEngineError implements Serializable {
  private static final long serialVersionUID = 1L;

  private ErrorCategory mCategory;
  private String mDescription;
  private boolean mFatal;

  public SearchEngineError() {
  }

  public SearchEngineError(ErrorCategory pCategory, String pDescription, boolean pFatal) {
    mCategory = pCategory;
    mDescription = pDescription;
    mFatal = pFatal;
  }

  public ErrorCategory getCategory() { return mCategory; }

  public String getDescription() { return mDescription; }
  public void setDescription(String pDescription) { mDescription = pDescription; }

  /** A fatal error stops the indexing run; a non-fatal one is recorded and indexing goes on. */
  public boolean isFatal() { return mFatal; }

  @Override
  public String toString() {
    return (mFatal ? "fatal " : "") + mCategory + ": " + mDescription;
  }
}
