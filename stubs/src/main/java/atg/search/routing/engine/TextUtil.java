// Part of the search engine stand-in (atg.search.routing.engine): how the stand-in splits text into
// words (runs of letters and digits, lower-cased) and decodes XML/HTML character references.
package atg.search.routing.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class TextUtil {
  private TextUtil() {
  }

  /** The words of the text in order, lower-cased; none for null. */
  static List<String> words(String pText) {
    List<String> words = new ArrayList<>();
    if (pText == null)
      return words;
    int start = -1;
    for (int i = 0; i <= pText.length(); i++) {
      boolean inWord = i < pText.length() && Character.isLetterOrDigit(pText.charAt(i));
      if (inWord && start < 0)
        start = i;
      else if (!inWord && start >= 0) {
        words.add(pText.substring(start, i).toLowerCase(Locale.ROOT));
        start = -1;
      }
    }
    return words;
  }

  /** The text with the five predefined entities and numeric character references replaced. */
  static String decodeEntities(String pText) {
    if (pText.indexOf('&') < 0)
      return pText;
    StringBuilder sb = new StringBuilder(pText.length());
    int i = 0;
    while (i < pText.length()) {
      char c = pText.charAt(i);
      int semi = c == '&' ? pText.indexOf(';', i) : -1;
      String decoded = semi > i && semi - i <= 10 ? decode(pText.substring(i + 1, semi)) : null;
      if (decoded != null) {
        sb.append(decoded);
        i = semi + 1;
      } else {
        sb.append(c);
        i++;
      }
    }
    return sb.toString();
  }

  private static String decode(String pEntity) {
    switch (pEntity) {
      case "lt": return "<";
      case "gt": return ">";
      case "amp": return "&";
      case "quot": return "\"";
      case "apos": return "'";
      case "nbsp": return " ";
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
}
