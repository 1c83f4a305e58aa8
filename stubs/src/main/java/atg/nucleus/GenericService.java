// Stand-in for the container's atg.nucleus.GenericService: a component with a name, a place in
// the global Nucleus, start and stop hooks, and logging to standard error under flags
// (error, warning and info on; debug and trace off, as the container's defaults).
package atg.nucleus;

import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.naming.ComponentNameResolver;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.Servlet;

public class GenericService implements ApplicationLogging, ComponentNameResolver {
  private static final Pattern ARGUMENT = Pattern.compile("\\{(\\d+)((?:\\.\\w+)*)\\}");

  String mName;
  Nucleus mNucleus;
  private boolean mLoggingError = true;
  private boolean mLoggingWarning = true;
  private boolean mLoggingInfo = true;
  private boolean mLoggingDebug;
  private boolean mLoggingTrace;

  public void doStartService() throws ServiceException {
  }

  public void doStopService() throws ServiceException {
  }

  /** The last part of the path this component is registered under. */
  public String getName() {
    return mName;
  }

  public Nucleus getNucleus() {
    return mNucleus != null ? mNucleus : Nucleus.getGlobalNucleus();
  }

  /** The component at the absolute path, or null. */
  public Object resolveName(String pName) {
    return getNucleus().resolveName(pName);
  }

  /** The servlet that shows this component's administration page. */
  public Servlet getAdminServlet() {
    return createAdminServlet();
  }

  protected Servlet createAdminServlet() {
    return new ServiceAdminServlet(this, getNucleus());
  }

  public boolean isLoggingError() { return mLoggingError; }
  public boolean isLoggingWarning() { return mLoggingWarning; }
  public boolean isLoggingInfo() { return mLoggingInfo; }
  public boolean isLoggingDebug() { return mLoggingDebug; }
  public boolean isLoggingTrace() { return mLoggingTrace; }

  public void logError(String pMessage) { log("error", pMessage, null); }
  public void logError(Throwable pThrowable) { log("error", null, pThrowable); }
  public void logError(String pMessage, Throwable pThrowable) { log("error", pMessage, pThrowable); }
  public void logWarning(String pMessage) { log("warning", pMessage, null); }
  public void logWarning(String pMessage, Throwable pThrowable) { log("warning", pMessage, pThrowable); }
  public void logInfo(String pMessage) { log("info", pMessage, null); }
  public void logDebug(String pMessage) { log("debug", pMessage, null); }
  public void logDebug(Throwable pThrowable) { log("debug", null, pThrowable); }
  public void logDebug(String pMessage, Throwable pThrowable) { log("debug", pMessage, pThrowable); }
  public void logTrace(String pMessage) { log("trace", pMessage, null); }

  public void vlogDebug(String pPattern, Object... pArgs) {
    if (isLoggingDebug()) logDebug(format(pPattern, pArgs));
  }

  public void vlogError(String pPattern, Object... pArgs) {
    if (isLoggingError()) logError(format(pPattern, pArgs));
  }

  public void vlogError(Throwable pThrowable, String pPattern, Object... pArgs) {
    if (isLoggingError()) logError(format(pPattern, pArgs), pThrowable);
  }

  public void vlogWarning(Throwable pThrowable, String pPattern, Object... pArgs) {
    if (isLoggingWarning()) logWarning(format(pPattern, pArgs), pThrowable);
  }

  /** Puts each argument in the place of {n}, or the bean property path of {n.a.b}. */
  private static String format(String pPattern, Object[] pArgs) {
    Matcher matcher = ARGUMENT.matcher(pPattern);
    StringBuffer out = new StringBuffer();
    while (matcher.find()) {
      int index = Integer.parseInt(matcher.group(1));
      Object value = pArgs != null && index < pArgs.length ? pArgs[index] : null;
      for (String property : matcher.group(2).split("\\.")) {
        if (property.isEmpty() || value == null)
          continue;
        try {
          Method getter = value.getClass().getMethod(
              "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1));
          value = getter.invoke(value);
        } catch (ReflectiveOperationException e) {
          value = null;
        }
      }
      matcher.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(value)));
    }
    matcher.appendTail(out);
    return out.toString();
  }

  /**
   * Every level is printed straight to standard error here, trace after the line; the container's
   * GenericService instead sends each message as a log event to its log listeners.
   */
  private void log(String pLevel, String pMessage, Throwable pThrowable) {
    System.err.println("**** " + pLevel + "\t" + new java.util.Date() + "\t" + mName + "\t"
        + (pMessage != null ? pMessage : String.valueOf(pThrowable)));
    if (pThrowable != null)
      pThrowable.printStackTrace();
  }
}
