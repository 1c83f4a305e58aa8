// Stand-in for the routing model's enumeration
// atg.repository.search.routing.beans.SearchEnvironmentRollbackPolicyType: what an environment does
// when a deployment fails. toString() gives the value stored in the repository.
package atg.repository.search.routing.beans;

public enum SearchEnvironmentRollbackPolicyType {
  LENIENT("lenient");

  private final String mValue;

  SearchEnvironmentRollbackPolicyType(String pValue) {
    mValue = pValue;
  }

  public static SearchEnvironmentRollbackPolicyType getLenient() { return LENIENT; }

  /** The constant whose stored value this is, or null for null. */
  static SearchEnvironmentRollbackPolicyType fromValue(Object pValue) {
    for (SearchEnvironmentRollbackPolicyType type : values())
      if (type.mValue.equals(pValue))
        return type;
    if (pValue == null)
      return null;
    throw new IllegalArgumentException("Not a rollback policy type: " + pValue);
  }

  @Override
  public String toString() {
    return mValue;
  }
}
