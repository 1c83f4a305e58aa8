// Stand-in for the monitor's atg.service.perfmonitor.PerfStackMismatchException (checked): an
// operation was ended that is not the one last started on the thread.
package atg.service.perfmonitor;

public class PerfStackMismatchException extends Exception {
  public PerfStackMismatchException(String pMessage) { super(pMessage); }
}
