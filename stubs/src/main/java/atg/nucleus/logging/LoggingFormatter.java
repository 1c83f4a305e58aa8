// Stand-in for the container's atg.nucleus.logging.LoggingFormatter: logs through the
// ApplicationLogging it was given, and drops the message when there is none.
package atg.nucleus.logging;

public class LoggingFormatter implements ApplicationLogging {
  private final ApplicationLogging mLogger;

  public LoggingFormatter() {
    this(null);
  }

  public LoggingFormatter(ApplicationLogging pLogger) {
    mLogger = pLogger;
  }

  public boolean isLoggingError() { return mLogger != null && mLogger.isLoggingError(); }
  public boolean isLoggingWarning() { return mLogger != null && mLogger.isLoggingWarning(); }
  public boolean isLoggingInfo() { return mLogger != null && mLogger.isLoggingInfo(); }
  public boolean isLoggingDebug() { return mLogger != null && mLogger.isLoggingDebug(); }
  public boolean isLoggingTrace() { return mLogger != null && mLogger.isLoggingTrace(); }
  public void logError(String pMessage) { if (mLogger != null) mLogger.logError(pMessage); }
  public void logError(Throwable pThrowable) { if (mLogger != null) mLogger.logError(pThrowable); }
  public void logError(String pMessage, Throwable pThrowable) { if (mLogger != null) mLogger.logError(pMessage, pThrowable); }
  public void logWarning(String pMessage) { if (mLogger != null) mLogger.logWarning(pMessage); }
  public void logWarning(String pMessage, Throwable pThrowable) { if (mLogger != null) mLogger.logWarning(pMessage, pThrowable); }
  public void logInfo(String pMessage) { if (mLogger != null) mLogger.logInfo(pMessage); }
  public void logDebug(String pMessage) { if (mLogger != null) mLogger.logDebug(pMessage); }
  public void logTrace(String pMessage) { if (mLogger != null) mLogger.logTrace(pMessage); }
}
