// Stand-in for the scheduler's atg.service.scheduler.Scheduler: a component with one timer thread
// that runs each registered ScheduledJob at the times its Schedule gives.
package atg.service.scheduler;

import atg.nucleus.GenericService;
import atg.nucleus.ServiceException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Jobs are kept until removeScheduledJob, also once their schedule has no further run (their
 * next time is then -1), so an id handed out stays findable. The timer thread starts with the
 * service or with the first added job, whichever comes first; it and the worker threads are
 * daemon threads. A run that throws is logged and the job stays scheduled.
 */
public class Scheduler extends GenericService {
  private final Map<Integer, ScheduledJob> mJobs = new HashMap<>();
  private int mLastJobId;
  private Thread mTimerThread;
  private ExecutorService mWorkers;

  @Override
  public synchronized void doStartService() throws ServiceException {
    startTimer();
  }

  /** Stops the timer; runs in progress finish, and the jobs stay registered for a restart. */
  @Override
  public void doStopService() throws ServiceException {
    Thread timer;
    synchronized (this) {
      timer = mTimerThread;
      mTimerThread = null;
      if (mWorkers != null)
        mWorkers.shutdown();
      mWorkers = null;
      notifyAll();
    }
    if (timer != null && timer != Thread.currentThread()) {
      try {
        timer.join();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Registers the job, computes its first run from now and returns its id (1, 2, ...). The job's
   * getNextJobTime() is set when this returns.
   */
  public synchronized int addScheduledJob(ScheduledJob pJob) {
    if (pJob.mScheduler != null)
      throw new IllegalStateException("job already registered with a scheduler: " + pJob);
    int id = ++mLastJobId;
    pJob.mScheduler = this;
    pJob.mJobId = id;
    pJob.setNextJobTime(nextTime(pJob, System.currentTimeMillis()));
    mJobs.put(id, pJob);
    startTimer();
    notifyAll();
    return id;
  }

  /** The job registered under the id, or null. */
  public synchronized ScheduledJob findScheduledJob(int pJobId) {
    return mJobs.get(pJobId);
  }

  /** Unregisters the job; a run in progress finishes but no further run starts. Unknown ids are ignored. */
  public synchronized void removeScheduledJob(int pJobId) {
    ScheduledJob job = mJobs.remove(pJobId);
    if (job != null) {
      job.mScheduler = null;
      job.setNextJobTime(-1);
      notifyAll();
    }
  }

  private void startTimer() {
    if (mTimerThread != null)
      return;
    mWorkers = Executors.newCachedThreadPool(pTask -> {
      Thread worker = new Thread(pTask, "Scheduler job " + getName());
      worker.setDaemon(true);
      return worker;
    });
    mTimerThread = new Thread(this::runTimer, "Scheduler timer " + getName());
    mTimerThread.setDaemon(true);
    mTimerThread.start();
  }

  /** The timer loop: waits for the earliest due job and starts it. */
  private void runTimer() {
    while (true) {
      ScheduledJob job;
      ExecutorService workers;
      synchronized (this) {
        job = awaitDueJob();
        if (job == null)
          return;
        job.mRunning = true;
        workers = mWorkers;
      }
      ScheduledJob due = job;
      if (due.runsOnTimerThread())
        runJob(due);
      else {
        try {
          workers.execute(() -> runJob(due));
        } catch (RejectedExecutionException e) {
          // Stopped meanwhile: the job waits for a restart.
          synchronized (this) {
            due.mRunning = false;
          }
        }
      }
    }
  }

  /** Waits (holding the monitor) until a job is due; null when the timer is stopped. */
  private ScheduledJob awaitDueJob() {
    while (mTimerThread == Thread.currentThread()) {
      ScheduledJob earliest = null;
      for (ScheduledJob job : mJobs.values()) {
        if (job.mRunning || job.getNextJobTime() < 0)
          continue;
        if (earliest == null || job.getNextJobTime() < earliest.getNextJobTime())
          earliest = job;
      }
      long now = System.currentTimeMillis();
      if (earliest != null && earliest.getNextJobTime() <= now)
        return earliest;
      try {
        if (earliest == null)
          wait();
        else
          wait(earliest.getNextJobTime() - now);
      } catch (InterruptedException e) {
        return null;
      }
    }
    return null;
  }

  private void runJob(ScheduledJob pJob) {
    long start = System.currentTimeMillis();
    try {
      pJob.getSchedulable().performScheduledTask(this, pJob);
    } catch (RuntimeException | Error e) {
      if (isLoggingError())
        logError("Scheduled job " + pJob + " failed", e);
    } finally {
      synchronized (this) {
        pJob.mRunning = false;
        if (pJob.mScheduler == this)
          pJob.setNextJobTime(nextTime(pJob, start));
        notifyAll();
      }
    }
  }

  /** The schedule's next time after pLast; a schedule that throws gets no further run. */
  private long nextTime(ScheduledJob pJob, long pLast) {
    try {
      return pJob.getSchedule().getNextJobTime(pLast);
    } catch (RuntimeException e) {
      if (isLoggingError())
        logError("Schedule of job " + pJob + " failed; the job will not run again", e);
      return -1;
    }
  }
}
