// Stand-in for the container's atg.core.net.URLUtils.
package atg.core.net;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class URLUtils {
  /** The text escaped for a URL query value. */
  public static String escapeUrlString(String pString) {
    return URLEncoder.encode(pString, StandardCharsets.UTF_8);
  }
}
