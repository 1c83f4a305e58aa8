// Stand-in for the search engine's atg.search.routing.command.indexing.Options: text-processing
// options for indexing text. The only option the module uses is the text's language.
package atg.search.routing.command.indexing;

import atg.search.routing.utils.Language;

import java.io.Serializable;

public class Options implements Serializable {
  private static final long serialVersionUID = 1L;

  private Language mLanguage;

  public Language getLanguage() { return mLanguage; }
  public void setLanguage(Language pLanguage) { mLanguage = pLanguage; }

  /** An independent copy. */
  public Options cloneOptions() {
    Options copy = new Options();
    copy.mLanguage = mLanguage;
    return copy;
  }

  /** Takes from pOther every option not set here (content-level options win over project ones). */
  public void mergeFrom(Options pOther) {
    if (pOther == null)
      return;
    if (mLanguage == null)
      mLanguage = pOther.mLanguage;
  }

  @Override
  public String toString() {
    return "Options[language=" + mLanguage + "]";
  }
}
