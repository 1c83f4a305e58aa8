// Stand-in for the search engine's atg.search.routing.command.indexing.LanguageAdaptorFile: a
// named dictionary adaptor of a language and the engine file that holds it.
package atg.search.routing.command.indexing;

import java.io.Serializable;

public class LanguageAdaptorFile implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mName;
  private String mFile;

  public LanguageAdaptorFile() {
  }

  public LanguageAdaptorFile(String pName, String pFile) {
    mName = pName;
    mFile = pFile;
  }

  public String getName() { return mName; }
  public void setName(String pName) { mName = pName; }

  /** The adaptor's file, relative to the engine's directory. */
  public String getFile() { return mFile; }
  public void setFile(String pFile) { mFile = pFile; }

  @Override
  public String toString() {
    return "adaptor " + mName + "=" + mFile;
  }
}
