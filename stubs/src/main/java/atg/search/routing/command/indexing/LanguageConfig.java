// Stand-in for the search engine's atg.search.routing.command.indexing.LanguageConfig: the
// configuration of one language: its names, whether it is enabled, its dictionary adaptors and
// its bridges to other languages.
package atg.search.routing.command.indexing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LanguageConfig implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private List<LanguageName> mNames = new ArrayList<>();
  private boolean mEnabled = true;
  private List<LanguageAdaptorFile> mAdaptorFiles = new ArrayList<>();
  private List<LanguageBridgeFile> mBridgeFiles = new ArrayList<>();

  /** The names of the language (LanguageName elements), in configuration order. */
  public List getNames() { return mNames; }
  public void addName(LanguageName pName) { mNames.add(pName); }

  /** The first main name, or null if none is marked main. */
  public String getMainLanguageNameString() {
    for (LanguageName name : mNames) {
      if (name.getMain())
        return name.getLanguage();
    }
    return null;
  }

  public boolean isEnabled() { return mEnabled; }
  public void setEnabled(boolean pEnabled) { mEnabled = pEnabled; }

  /** LanguageAdaptorFile elements; may be null. */
  public List getAdaptorFiles() { return mAdaptorFiles; }
  public void setAdaptorFiles(List pAdaptorFiles) { mAdaptorFiles = pAdaptorFiles; }

  /** LanguageBridgeFile elements; may be null. */
  public List getBridgeFiles() { return mBridgeFiles; }
  public void setBridgeFiles(List pBridgeFiles) { mBridgeFiles = pBridgeFiles; }

  /** A copy with its own lists (the list elements are shared). */
  @Override
  public Object clone() {
    try {
      LanguageConfig copy = (LanguageConfig) super.clone();
      copy.mNames = new ArrayList<>(mNames);
      copy.mAdaptorFiles = mAdaptorFiles == null ? null : new ArrayList<>(mAdaptorFiles);
      copy.mBridgeFiles = mBridgeFiles == null ? null : new ArrayList<>(mBridgeFiles);
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return "LanguageConfig[" + mNames + (mEnabled ? "" : ", disabled") + ", " + mAdaptorFiles + ", "
        + mBridgeFiles + "]";
  }
}
