package atg.searchadmin.audit;

import atg.search.routing.command.inspect.Audit;

import java.util.ArrayList;
import java.util.List;

/**
 * Audit group whose elements are the languages reported by the index audit; the elements are
 * built lazily on first access and cannot be replaced.
 */
public class LanguagesElementSet extends AuditGroup {
  public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/audit/LanguagesElementSet.java#2 $$Change: 651448 $";

  /*
   * (non-Javadoc)
   * @see atg.searchadmin.audit.AuditGroup#getElements()
   */
  @Override
  public List<AuditElement> getElements() {
    // Locking the instance lets concurrent first calls build and store the list only once.
    synchronized (this) {
      List<AuditElement> elements = super.getElements();
      // This class ignores setElements, so the list stays null until first read. It is then built
      // from the audit's language fields, with a name but no type.
      if (elements == null) {
        elements = new ArrayList<AuditElement>();
        for (String lan : Audit.Response.getLangFields()) {
          AuditElement el = new AuditElement();
          el.setName(lan);
          elements.add(el);
        }
        super.setElements(elements);
      }
      return elements;
    }
  }

  /*
   * (non-Javadoc)
   * @see atg.searchadmin.audit.AuditGroup#setElements(java.util.List)
   */
  @Override
  public void setElements(List<AuditElement> pElements) {
    // Do nothing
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
