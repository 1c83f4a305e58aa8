package atg.searchadmin.audit;

/**
 * Presents one Index Audit data element: a name and the type of its value.
 */
public class AuditElement {
  private String mName;
  private String mType;

  /**
   * Returns the name of this element.
   */
  public String getName() {
    return mName;
  }

  /**
   * Sets the name of this element.
   */
  public void setName(String pName) {
    mName = pName;
  }

  /**
   * Returns the type of this element.
   */
  public String getType() {
    return mType;
  }

  /**
   * Sets the type of this element.
   */
  public void setType(String pType) {
    mType = pType;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return mName;
  }
}
