// Stand-in for the routing model's enumeration atg.repository.search.routing.beans.SearchEnvironmentDeployType:
// how an environment takes new indexes. toString() gives the value stored in the repository.
package atg.repository.search.routing.beans;

public enum SearchEnvironmentDeployType {
  AUTOMATIC("automatic");

  private final String mValue;

  SearchEnvironmentDeployType(String pValue) {
    mValue = pValue;
  }

  public static SearchEnvironmentDeployType getAutomatic() { return AUTOMATIC; }

  /** The constant whose stored value this is, or null for null. */
  static SearchEnvironmentDeployType fromValue(Object pValue) {
    for (SearchEnvironmentDeployType type : values())
      if (type.mValue.equals(pValue))
        return type;
    if (pValue == null)
      return null;
    throw new IllegalArgumentException("Not a deploy type: " + pValue);
  }

  @Override
  public String toString() {
    return mValue;
  }
}
