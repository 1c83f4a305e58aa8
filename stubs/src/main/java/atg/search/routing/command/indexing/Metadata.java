// Stand-in for the search engine's atg.search.routing.command.indexing.Metadata: one meta property
// (name, value) added to a document when it is indexed.
package atg.search.routing.command.indexing;

import java.io.Serializable;

public class Metadata implements Serializable {
  private static final long serialVersionUID = 1L;

  /** How the value joins values the document already has under the same name. */
  public enum AddMode {
    /** Added next to existing values. */
    APPEND,
    /** Replaces existing values. */
    REPLACE
  }

  private String mName;
  private String mContent;
  private AddMode mMode = AddMode.APPEND;

  public String getName() { return mName; }
  public void setName(String pName) { mName = pName; }

  public String getContent() { return mContent; }
  public void setContent(String pContent) { mContent = pContent; }

  public AddMode getMode() { return mMode; }
  public void setMode(AddMode pMode) { mMode = pMode; }

  @Override
  public String toString() {
    return mName + "=" + mContent + "(" + mMode + ")";
  }
}
