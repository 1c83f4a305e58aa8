// Stand-in for the scheduler's atg.service.scheduler.SchedulableService: a component whose
// performScheduledTask runs on a Scheduler at the times of its Schedule while it is started.
package atg.service.scheduler;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

/**
 * Both properties are read through their getters, so a subclass may keep the scheduler in a
 * field of its own. Without a scheduler or a schedule the service starts without a job.
 */
public abstract class SchedulableService extends GenericService implements Schedulable {
  private Scheduler mScheduler;
  private Schedule mSchedule;
  // The scheduler the job was added to and its id, while registered.
  private Scheduler mJobScheduler;
  private int mJobId;

  public Scheduler getScheduler() {
    return mScheduler;
  }

  public void setScheduler(Scheduler pScheduler) {
    mScheduler = pScheduler;
  }

  public Schedule getSchedule() {
    return mSchedule;
  }

  public void setSchedule(Schedule pSchedule) {
    mSchedule = pSchedule;
  }

  /** Adds this service as a job (on a worker thread of its own) to getScheduler(). */
  @Override
  public void doStartService() throws ServiceException {
    Scheduler scheduler = getScheduler();
    Schedule schedule = getSchedule();
    synchronized (this) {
      if (mJobScheduler != null)
        return;
      if (scheduler == null || schedule == null) {
        if (isLoggingWarning() && (scheduler != null || schedule != null))
          logWarning("Not scheduled: " + (scheduler == null ? "no scheduler" : "no schedule"));
        return;
      }
      String name = getName() != null ? getName() : getClass().getSimpleName();
      mJobId = scheduler.addScheduledJob(
          new ScheduledJob(name, "performScheduledTask of " + name, name, schedule, this, 2));
      mJobScheduler = scheduler;
    }
  }

  /** Removes the job added at start. */
  @Override
  public void doStopService() throws ServiceException {
    synchronized (this) {
      if (mJobScheduler == null)
        return;
      mJobScheduler.removeScheduledJob(mJobId);
      mJobScheduler = null;
    }
  }
}
