// Stand-in for the search engine's atg.search.routing.command.inspect.IndexViewNode: one entry of
// an index view (a category or a property name under the viewed path).
package atg.search.routing.command.inspect;

import java.io.Serializable;

public class IndexViewNode implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mValue;

  public IndexViewNode() {
  }

  public IndexViewNode(String pValue) {
    mValue = pValue;
  }

  public String getValue() { return mValue; }
  public void setValue(String pValue) { mValue = pValue; }

  @Override
  public String toString() {
    return mValue;
  }
}
