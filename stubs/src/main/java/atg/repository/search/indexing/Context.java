// Stand-in for the repository indexing framework's atg.repository.search.indexing.Context: what a
// document submitter is told about the document being submitted (its URL, the hash of its text and
// its locale).
package atg.repository.search.indexing;

import java.util.Locale;

public class Context {
  private final String mCurrentURL;
  private final String mIndexingHashValue;
  private final Locale mCurrentDocumentLocale;

  public Context(String pCurrentURL, String pIndexingHashValue, Locale pCurrentDocumentLocale) {
    mCurrentURL = pCurrentURL;
    mIndexingHashValue = pIndexingHashValue;
    mCurrentDocumentLocale = pCurrentDocumentLocale;
  }

  /** The stable URL of the document; the same item always gets the same URL. */
  public String getCurrentURL() {
    return mCurrentURL;
  }

  /** A hash of the rendered document text; it changes when the text does. */
  public String getIndexingHashValue() {
    return mIndexingHashValue;
  }

  /** The locale of the document; may be null. */
  public Locale getCurrentDocumentLocale() {
    return mCurrentDocumentLocale;
  }

  @Override
  public String toString() {
    return "Context[" + mCurrentURL + ", hash=" + mIndexingHashValue + ", locale=" + mCurrentDocumentLocale + "]";
  }
}
