// Stand-in for the scheduler's atg.service.scheduler.Schedule: tells when a job runs next.
package atg.service.scheduler;

public interface Schedule {
  /**
   * The time (milliseconds since the epoch) of the next run after a run at pLastOccurrenceTime,
   * or -1 when there is no further run. The Scheduler passes the time the job was added for the
   * first run and the start time of the previous run afterwards.
   */
  long getNextJobTime(long pLastOccurrenceTime);
}
