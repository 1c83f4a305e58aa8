// Stand-in for the search engine's atg.search.routing.utils.SearchMessageNode: one element of an
// XML message from the engine, with its attributes, text and child elements.
package atg.search.routing.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchMessageNode {
  private final String mName;
  private final Map<String, String> mAttributes = new LinkedHashMap<>();
  private final List<SearchMessageNode> mChildren = new ArrayList<>();
  private final StringBuilder mText = new StringBuilder();

  SearchMessageNode(String pName) {
    mName = pName;
  }

  void addAttribute(String pName, String pValue) {
    mAttributes.put(pName, pValue);
  }

  void addChild(SearchMessageNode pChild) {
    mChildren.add(pChild);
  }

  void appendText(String pText) {
    mText.append(pText);
  }

  /** The element name. */
  public String getName() {
    return mName;
  }

  /** The first child element with this name, or null. */
  public SearchMessageNode getChild(String pName) {
    for (SearchMessageNode child : mChildren) {
      if (child.mName.equals(pName))
        return child;
    }
    return null;
  }

  /**
   * The element written back as XML: attributes in document order, then the element's own text
   * (trimmed) and its children. Two equal elements give equal strings.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    write(sb);
    return sb.toString();
  }

  private void write(StringBuilder pOut) {
    pOut.append('<').append(mName);
    for (Map.Entry<String, String> attr : mAttributes.entrySet()) {
      pOut.append(' ').append(attr.getKey()).append("=\"").append(escape(attr.getValue())).append('"');
    }
    String text = mText.toString().trim();
    if (text.isEmpty() && mChildren.isEmpty()) {
      pOut.append("/>");
      return;
    }
    pOut.append('>').append(escape(text));
    for (SearchMessageNode child : mChildren)
      child.write(pOut);
    pOut.append("</").append(mName).append('>');
  }

  private static String escape(String pText) {
    return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
