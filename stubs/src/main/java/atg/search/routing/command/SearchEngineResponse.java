// Stand-in for the search engine's atg.search.routing.command.SearchEngineResponse: the engine's
// answer to one request: an error (null when the request succeeded), the answer as XML text, and
// the free index space.
package atg.search.routing.command;

import java.io.Serializable;

public class SearchEngineResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  private SearchEngineError mError;
  private String mXmlResponse;
  private long mSpaceFreeBytes = -1;

  /** The error, or null if the request succeeded. */
  public SearchEngineError getError() { return mError; }
  public void setError(SearchEngineError pError) { mError = pError; }

  /** The engine's answer as XML text, as sent (entities still escaped). */
  public String getXmlResponse() { return mXmlResponse; }
  public void setXmlResponse(String pXmlResponse) { mXmlResponse = pXmlResponse; }

  /**
   * The XML answer made readable for people: the five predefined XML entities and numeric
   * character references are replaced by their characters. Null when there is no answer.
   */
  public String getXmlResponseDecoded() {
    return decodeEntities(mXmlResponse);
  }

  /**
   * The text with the five predefined XML entities and numeric character references replaced by
   * their characters (also the engine stand-in's decoding); null for null.
   */
  public static String decodeEntities(String pText) {
    if (pText == null)
      return null;
    StringBuilder sb = new StringBuilder(pText.length());
    int i = 0;
    while (i < pText.length()) {
      char c = pText.charAt(i);
      int semi = (c == '&') ? pText.indexOf(';', i) : -1;
      if (semi > i && semi - i <= 10) {
        String entity = pText.substring(i + 1, semi);
        String decoded = decodeEntity(entity);
        if (decoded != null) {
          sb.append(decoded);
          i = semi + 1;
          continue;
        }
      }
      sb.append(c);
      i++;
    }
    return sb.toString();
  }

  private static String decodeEntity(String pEntity) {
    switch (pEntity) {
      case "lt": return "<";
      case "gt": return ">";
      case "amp": return "&";
      case "quot": return "\"";
      case "apos": return "'";
      default:
        try {
          if (pEntity.startsWith("#x") || pEntity.startsWith("#X"))
            return new String(Character.toChars(Integer.parseInt(pEntity.substring(2), 16)));
          if (pEntity.startsWith("#"))
            return new String(Character.toChars(Integer.parseInt(pEntity.substring(1))));
        } catch (IllegalArgumentException e) {
          return null;
        }
        return null;
    }
  }

  /** Free bytes left for the index, or -1 when the engine did not say. 0 means the index is full. */
  public long getSpaceFreeBytes() { return mSpaceFreeBytes; }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[error=" + mError + ", xml=" + mXmlResponse + "]";
  }
}
