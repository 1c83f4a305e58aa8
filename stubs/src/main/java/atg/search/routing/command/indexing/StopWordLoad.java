// Stand-in for the search engine's atg.search.routing.command.indexing.StopWordLoad: loads a term
// weight (stop word) list for one language into the index (LoadStopWords).
package atg.search.routing.command.indexing;

import atg.search.routing.utils.Language;

public class StopWordLoad extends FileLoadRequest {
  private static final long serialVersionUID = 1L;

  private Language mLanguage;

  public RequestTagType getRequestEnum() { return RequestTagType.STOP_WORD_LOAD; }

  /** The language the list is for; null until set. */
  public Language getLanguage() { return mLanguage; }
  public void setLanguage(Language pLanguage) { mLanguage = pLanguage; }
}
