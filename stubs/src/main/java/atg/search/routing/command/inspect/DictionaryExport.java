// Stand-in for the search engine's atg.search.routing.command.inspect.DictionaryExport: exports a
// dictionary term with its forms for a part of speech.
package atg.search.routing.command.inspect;

import atg.search.routing.utils.Language;

public class DictionaryExport extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mTerm;
  private String mPos;
  private Language mLanguage;

  public String getTerm() { return mTerm; }
  public void setTerm(String pTerm) { mTerm = pTerm; }

  /** Part of speech, or null for all. */
  public String getPos() { return mPos; }
  public void setPos(String pPos) { mPos = pPos; }

  public Language getLanguage() { return mLanguage; }
  public void setLanguage(Language pLanguage) { mLanguage = pLanguage; }
}
