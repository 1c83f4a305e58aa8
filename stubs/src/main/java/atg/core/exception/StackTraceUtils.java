// Stand-in for the container's atg.core.exception.StackTraceUtils.
package atg.core.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {
  /** The printed stack trace; the two limits are ignored (the module passes -1, -1). */
  public static String getStackTrace(Throwable pThrowable, int pMaxLines, int pMaxCauses) {
    StringWriter out = new StringWriter();
    pThrowable.printStackTrace(new PrintWriter(out));
    return out.toString();
  }
}
