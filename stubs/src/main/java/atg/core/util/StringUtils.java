// Stand-in for the container's atg.core.util.StringUtils: the string helpers the module calls.
package atg.core.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
  public static boolean isEmpty(String pString) {
    return pString == null || pString.length() == 0;
  }

  public static boolean isBlank(String pString) {
    return pString == null || pString.trim().length() == 0;
  }

  /** The parts between the separators, empty parts kept. */
  public static String[] splitStringAtCharacter(String pString, char pSeparator) {
    return splitStringAtString(pString, String.valueOf(pSeparator));
  }

  /** The parts between the separators, empty parts kept. */
  public static String[] splitStringAtString(String pString, String pSeparator) {
    List<String> parts = new ArrayList<>();
    int start = 0;
    for (int at; (at = pString.indexOf(pSeparator, start)) >= 0; start = at + pSeparator.length())
      parts.add(pString.substring(start, at));
    parts.add(pString.substring(start));
    return parts.toArray(new String[0]);
  }

  /** The parts between the separators, where a doubled separator stands for itself. */
  public static String[] splitStringAtCharacterWithQuoting(String pString, char pSeparator) {
    List<String> parts = new ArrayList<>();
    StringBuilder part = new StringBuilder();
    for (int i = 0; i < pString.length(); i++) {
      char c = pString.charAt(i);
      if (c != pSeparator) {
        part.append(c);
      } else if (i + 1 < pString.length() && pString.charAt(i + 1) == pSeparator) {
        part.append(c);
        i++;
      } else {
        parts.add(part.toString());
        part.setLength(0);
      }
    }
    parts.add(part.toString());
    return parts.toArray(new String[0]);
  }
}
