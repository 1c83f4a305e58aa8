// Part of the search engine stand-in (atg.search.routing.engine): how the stand-in splits text into
// words (runs of letters and digits, lower-cased) and decodes XML/HTML character references.
package atg.search.routing.engine;

import atg.search.routing.command.SearchEngineResponse;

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

  /**
   * The text with the five predefined entities, "&nbsp;" (a space) and numeric character
   * references replaced.
   */
  static String decodeEntities(String pText) {
    return SearchEngineResponse.decodeEntities(pText.replace("&nbsp;", " "));
  }
}
