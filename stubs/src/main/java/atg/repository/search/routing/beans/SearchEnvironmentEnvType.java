// Stand-in for the routing model's enumeration atg.repository.search.routing.beans.SearchEnvironmentEnvType:
// the kind of a search environment. toString() gives the value stored in the repository.
package atg.repository.search.routing.beans;

public enum SearchEnvironmentEnvType {
  INDEXING("indexing"), STAGING("staging"), PRODUCTION("production"), WORKBENCH("workbench");

  private final String mValue;

  SearchEnvironmentEnvType(String pValue) {
    mValue = pValue;
  }

  public static SearchEnvironmentEnvType getIndexing() { return INDEXING; }
  public static SearchEnvironmentEnvType getStaging() { return STAGING; }
  public static SearchEnvironmentEnvType getProduction() { return PRODUCTION; }
  public static SearchEnvironmentEnvType getWorkbench() { return WORKBENCH; }

  /** The constant whose stored value this is, or null for null. */
  static SearchEnvironmentEnvType fromValue(Object pValue) {
    for (SearchEnvironmentEnvType type : values())
      if (type.mValue.equals(pValue))
        return type;
    if (pValue == null)
      return null;
    throw new IllegalArgumentException("Not a search environment type: " + pValue);
  }

  @Override
  public String toString() {
    return mValue;
  }
}
