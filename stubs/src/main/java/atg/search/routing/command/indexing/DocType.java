// Stand-in for the search engine's atg.search.routing.command.indexing.DocType: the format of a
// document's bytes, which tells the engine how to extract its text. Each type has a lower-case
// name used in extension mappings (".txt=text,.htm=html", see FileAdapter's ExtensionToDocTypes).
package atg.search.routing.command.indexing;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DocType implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final Map<String, DocType> sByName = new LinkedHashMap<>();

  /** Format not known: the engine guesses from the content. */
  public static final DocType UNKNOWN = new DocType("unknown");
  /** Plain text. */
  public static final DocType TEXTDOC = new DocType("text");
  /** HTML. */
  public static final DocType HTMLDOC = new DocType("html");
  /** XHTML (what the repository adapter sends). */
  public static final DocType XHTMLDOC = new DocType("xhtml");
  /** Generic XML. */
  public static final DocType XMLDOC = new DocType("xml");
  /** PDF. */
  public static final DocType PDFDOC = new DocType("pdf");
  /** Word-processor document. */
  public static final DocType MSWORDDOC = new DocType("msword");
  /** Rich text format. */
  public static final DocType RTFDOC = new DocType("rtf");

  private final String mName;

  private DocType(String pName) {
    mName = pName;
    sByName.put(pName, this);
  }

  /** The type's name, e.g. "html". */
  public String getName() {
    return mName;
  }

  /**
   * The type with this name, ignoring case and surrounding blanks; null for null or an unknown
   * name (e.g. "suppress", which extension mappings use to skip files).
   */
  public static DocType getDocTypeForName(String pName) {
    if (pName == null)
      return null;
    return sByName.get(pName.trim().toLowerCase());
  }

  private Object readResolve() throws ObjectStreamException {
    DocType type = sByName.get(mName);
    return type == null ? this : type;
  }

  @Override
  public String toString() {
    return mName;
  }
}
