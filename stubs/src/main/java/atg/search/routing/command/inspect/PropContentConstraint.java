// Stand-in for the search engine's atg.search.routing.command.inspect.PropContentConstraint: a
// search condition "meta property has this value".
package atg.search.routing.command.inspect;

import java.io.Serializable;

public class PropContentConstraint implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mName;
  private String mValue;

  public String getName() { return mName; }
  public void setName(String pName) { mName = pName; }

  public String getValue() { return mValue; }
  public void setValue(String pValue) { mValue = pValue; }

  @Override
  public String toString() {
    return mName + "=" + mValue;
  }
}
