// Stand-in for the monitor's atg.service.perfmonitor.PerformanceMonitor: checks that each thread
// ends its monitored operations in the reverse order it started them. Disabled unless enabled.
package atg.service.perfmonitor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public final class PerformanceMonitor {
  private static volatile boolean sEnabled;
  private static final ThreadLocal<Deque<String>> sStacks = ThreadLocal.withInitial(ArrayDeque::new);

  private PerformanceMonitor() {
  }

  public static boolean isEnabled() {
    return sEnabled;
  }

  public static void setEnabled(boolean pEnabled) {
    sEnabled = pEnabled;
  }

  /** Pushes the operation on the thread's stack; does nothing while disabled. */
  public static void startOperation(String pOperation, String pParameter) {
    if (sEnabled)
      sStacks.get().push(key(pOperation, pParameter));
  }

  /**
   * Pops the operation from the thread's stack; does nothing while disabled.
   *
   * @throws PerfStackMismatchException if it is not the last one started. The stack is then cut
   *     back to below the operation if it was started earlier, and left alone otherwise.
   */
  public static void endOperation(String pOperation, String pParameter)
      throws PerfStackMismatchException {
    if (!sEnabled)
      return;
    Deque<String> stack = sStacks.get();
    String key = key(pOperation, pParameter);
    if (key.equals(stack.peek())) {
      stack.pop();
      return;
    }
    String top = stack.peek();
    boolean started = false;
    for (Iterator<String> it = stack.iterator(); it.hasNext(); )
      started |= it.next().equals(key);
    if (started) {
      while (!key.equals(stack.pop())) {
        // drop the operations started after it and never ended
      }
    }
    throw new PerfStackMismatchException("Ending " + key + " but the last operation started is "
        + (top == null ? "none" : top));
  }

  private static String key(String pOperation, String pParameter) {
    return pOperation + "(" + pParameter + ")";
  }
}
