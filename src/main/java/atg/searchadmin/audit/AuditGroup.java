package atg.searchadmin.audit;

import java.util.List;

/**
 * Presents a group of Index Audit data elements.
 */
public class AuditGroup extends AuditElement {
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/audit/AuditGroup.java#2 $$Change: 651448 $";

  /**
   * Stays null until setElements is called. The parser assigns a fresh list to every group tag,
   * and LanguagesElementSet builds its list lazily.
   */
  private List<AuditElement> mElements;

  /**
   * Returns elements of this group.
   */
  public List<AuditElement> getElements() {
    return mElements;
  }

  /**
   * Sets elements of this group.
   *
   * @param pElements
   *          elements of this group
   */
  public void setElements(List<AuditElement> pElements) {
    mElements = pElements;
  }

  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return super.toString();
  }
}
