// Stand-in for the container's logging interface (atg.nucleus.logging.ApplicationLogging):
// the members that the module calls through this type.
package atg.nucleus.logging;

public interface ApplicationLogging {
  boolean isLoggingError();
  boolean isLoggingWarning();
  boolean isLoggingInfo();
  boolean isLoggingDebug();
  boolean isLoggingTrace();
  void logError(String pMessage);
  void logError(Throwable pThrowable);
  void logError(String pMessage, Throwable pThrowable);
  void logWarning(String pMessage);
  void logWarning(String pMessage, Throwable pThrowable);
  void logInfo(String pMessage);
  void logDebug(String pMessage);
  void logTrace(String pMessage);
}
