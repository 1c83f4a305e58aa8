// Stand-in helper for the scheduler package (atg.service.scheduler): a Schedule that repeats every
// N milliseconds, for the periodic passes of SchedulableService components.
package atg.service.scheduler;

public class PeriodicSchedule implements Schedule {
  private final long mPeriod;

  /** @param pPeriod the time between the starts of two runs, in milliseconds (> 0) */
  public PeriodicSchedule(long pPeriod) {
    if (pPeriod <= 0)
      throw new IllegalArgumentException("period must be positive: " + pPeriod);
    mPeriod = pPeriod;
  }

  /** One period after the given time: the first run comes one period after the job is added. */
  public long getNextJobTime(long pLastOccurrenceTime) {
    return pLastOccurrenceTime + mPeriod;
  }

  @Override
  public String toString() {
    return "every " + mPeriod + " ms";
  }
}
