// Stand-in for the scheduler's atg.service.scheduler.ScheduledJob: one job registered with a
// Scheduler, pairing a Schedule with the Schedulable it runs.
package atg.service.scheduler;

public class ScheduledJob {
  private final String mJobName;
  private final String mJobDescription;
  private final String mSourceName;
  private final Schedule mSchedule;
  private final Schedulable mSchedulable;
  private final int mThreadingMode;

  // Kept by the Scheduler that holds this job, under that Scheduler's monitor.
  Scheduler mScheduler;
  int mJobId;
  boolean mRunning;
  private volatile long mNextJobTime = -1;

  /**
   * @param pThreadingMode 0 runs the job on the scheduler's timer thread, so a long run delays
   *     every other job; any other value runs it on a worker thread of its own. Either way one
   *     job never runs twice at once: its next time is computed when a run has finished.
   */
  public ScheduledJob(String pJobName, String pJobDescription, String pSourceName,
      Schedule pSchedule, Schedulable pSchedulable, int pThreadingMode) {
    if (pSchedule == null || pSchedulable == null)
      throw new IllegalArgumentException("a scheduled job needs a schedule and a target");
    mJobName = pJobName;
    mJobDescription = pJobDescription;
    mSourceName = pSourceName;
    mSchedule = pSchedule;
    mSchedulable = pSchedulable;
    mThreadingMode = pThreadingMode;
  }

  /** The time of the next run, or -1 when there is none (or the job is not registered). */
  public long getNextJobTime() {
    return mNextJobTime;
  }

  void setNextJobTime(long pTime) {
    mNextJobTime = pTime;
  }

  Schedule getSchedule() {
    return mSchedule;
  }

  Schedulable getSchedulable() {
    return mSchedulable;
  }

  boolean runsOnTimerThread() {
    return mThreadingMode == 0;
  }

  @Override
  public String toString() {
    // The schedule is named by its class: its own toString may need resources it lacks.
    return mJobName + " (" + mJobDescription + ", from " + mSourceName + ", "
        + mSchedule.getClass().getSimpleName() + ")";
  }
}
