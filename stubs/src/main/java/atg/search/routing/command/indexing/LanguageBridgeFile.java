// Stand-in for the search engine's atg.search.routing.command.indexing.LanguageBridgeFile: a
// bridge dictionary from a language to another (target) language, and the engine file holding it.
package atg.search.routing.command.indexing;

import java.io.Serializable;

public class LanguageBridgeFile implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mTargetLanguageName;
  private String mFile;

  public LanguageBridgeFile() {
  }

  public LanguageBridgeFile(String pTargetLanguageName, String pFile) {
    mTargetLanguageName = pTargetLanguageName;
    mFile = pFile;
  }

  /** The main name of the target language. */
  public String getTargetLanguageName() { return mTargetLanguageName; }

  /** The bridge's file, relative to the engine's directory. */
  public String getFile() { return mFile; }
  public void setFile(String pFile) { mFile = pFile; }

  @Override
  public String toString() {
    return "bridge to " + mTargetLanguageName + "=" + mFile;
  }
}
