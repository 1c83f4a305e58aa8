// Part of the search engine stand-in (atg.search.routing.engine): writes the engine's XML answers
// (elements, attributes, escaped text).
package atg.search.routing.engine;

import java.util.ArrayDeque;
import java.util.Deque;

final class XmlBuilder {
  private final StringBuilder mOut = new StringBuilder();
  private final Deque<String> mOpen = new ArrayDeque<>();
  /** True while the last started element's start tag is not yet closed (attributes may follow). */
  private boolean mInStartTag;

  XmlBuilder start(String pName) {
    closeStartTag();
    mOut.append('<').append(pName);
    mOpen.push(pName);
    mInStartTag = true;
    return this;
  }

  XmlBuilder attr(String pName, Object pValue) {
    if (!mInStartTag)
      throw new IllegalStateException("attribute " + pName + " outside a start tag");
    if (pValue != null)
      mOut.append(' ').append(pName).append("=\"").append(escape(String.valueOf(pValue))).append('"');
    return this;
  }

  XmlBuilder text(String pText) {
    closeStartTag();
    if (pText != null)
      mOut.append(escape(pText));
    return this;
  }

  /** Closes the innermost open element. */
  XmlBuilder end() {
    String name = mOpen.pop();
    if (mInStartTag) {
      mOut.append("/>");
      mInStartTag = false;
    } else {
      mOut.append("</").append(name).append('>');
    }
    return this;
  }

  private void closeStartTag() {
    if (mInStartTag) {
      mOut.append('>');
      mInStartTag = false;
    }
  }

  static String escape(String pText) {
    StringBuilder sb = new StringBuilder(pText.length());
    for (int i = 0; i < pText.length(); i++) {
      char c = pText.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default:
          // control characters can't appear in XML 1.0
          sb.append(c < 0x20 && c != '\n' && c != '\r' && c != '\t' ? ' ' : c);
      }
    }
    return sb.toString();
  }

  /** The XML written so far; every element must be closed. */
  @Override
  public String toString() {
    if (!mOpen.isEmpty())
      throw new IllegalStateException("unclosed elements " + mOpen);
    return mOut.toString();
  }
}
