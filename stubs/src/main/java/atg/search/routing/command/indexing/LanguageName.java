// Stand-in for the search engine's atg.search.routing.command.indexing.LanguageName: one name of a
// configured language. The main name identifies the language ("english"); a display name is for
// people ("English"); a name that is neither is the short name ("en").
package atg.search.routing.command.indexing;

import java.io.Serializable;

public class LanguageName implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mLanguage;
  private boolean mDisplay;
  private boolean mMain;

  public LanguageName() {
  }

  public LanguageName(String pLanguage, boolean pMain, boolean pDisplay) {
    mLanguage = pLanguage;
    mMain = pMain;
    mDisplay = pDisplay;
  }

  /** The name itself. */
  public String getLanguage() { return mLanguage; }
  public void setLanguage(String pLanguage) { mLanguage = pLanguage; }

  public boolean getDisplay() { return mDisplay; }

  public boolean getMain() { return mMain; }

  @Override
  public String toString() {
    return mLanguage + (mMain ? "(main)" : "") + (mDisplay ? "(display)" : "");
  }
}
