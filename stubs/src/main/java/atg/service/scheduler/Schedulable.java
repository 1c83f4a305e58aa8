// Stand-in for the scheduler's atg.service.scheduler.Schedulable: the target a job runs.
package atg.service.scheduler;

public interface Schedulable {
  /** Called by the Scheduler each time pJob is due. */
  void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob);
}
