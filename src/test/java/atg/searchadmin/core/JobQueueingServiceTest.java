/*
 * Tests the queue that holds sync tasks which could not start, against a module started once for
 * the class. The first test checks that enqueueing is keyed on the job id, and that entries can be
 * read back by their queue id and deleted. The second test fills the only indexing thread with a
 * paused sync, so a second sync is refused and queued. It then checks that a scheduled pass leaves
 * that entry queued while the thread is busy, and that the first sync's thread end drains it. Both
 * tests leave the queue empty, and the first test's exact-list assertion needs it empty at its
 * start.
 */
package atg.searchadmin.core;

import static atg.searchadmin.TestModule.awaitEstimation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.QueuedTask;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.SyncService;
import atg.service.scheduler.Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The queue of sync tasks that could not run at once, run from the module's start. */
public class JobQueueingServiceTest {
  /**
   * A single folder serves the whole class and is removed after the last test; its root is the
   * module's data directory.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static SyncService sSync;
  private static IndexLoader sIndexLoader;
  private static JobQueueingService sQueue;
  private static Scheduler sScheduler;

  /**
   * Starts the module once for both tests; the queue is resolved by its Nucleus path, and the
   * other services come from TestModule.
   */
  @BeforeClass
  public static void start() throws Exception {
    Nucleus nucleus = TestModule.start(sFolder.getRoot());
    sSync = TestModule.sync();
    sIndexLoader = TestModule.loader();
    sQueue = (JobQueueingService) nucleus.resolveName("/atg/searchadmin/core/JobQueueingService");
    sScheduler = TestModule.scheduler();
  }

  /**
   * Base sync task ids in the order getAllQueuedTasks returns them, so the assertions also check
   * the queue order.
   */
  private static List<String> queuedIds() throws Exception {
    List<String> ids = new ArrayList<>();
    for (QueuedTask queued : sQueue.getAllQueuedTasks())
      ids.add(queued.getBaseSyncTaskId());
    return ids;
  }

  /** Lets the waiting sync go on and waits until its thread, with its end-of-session queue pass, is over. */
  private static void complete(EstimationResultCallbackImpl pEstimation) throws Exception {
    // The thread is read before the sync is released, so the join waits on the thread that was
    // held.
    Thread indexingThread = pEstimation.getWaitingThread();
    pEstimation.setShouldComplete(true);
    // The join is capped at 20 s; if the thread runs longer, the test goes on and the assertions
    // see the state at that moment.
    indexingThread.join(20000);
  }

  @Test
  public void queueKeepsOneEntryPerJobUntilDeleted() throws Exception {
    assertTrue(sQueue.enqueueJob("job-a"));
    // A second enqueue of the same job id returns false and adds nothing, so the queue ends up
    // with two entries rather than three.
    assertFalse(sQueue.enqueueJob("job-a"));
    assertTrue(sQueue.enqueueJob("job-b"));
    assertEquals(Arrays.asList("job-a", "job-b"), queuedIds());

    // Each entry is looked up by its queue id and must give back the same base task; the entry is
    // then deleted.
    for (QueuedTask queued : sQueue.getAllQueuedTasks()) {
      assertEquals(queued.getBaseSyncTaskId(), sQueue.getQueuedTaskById(queued.getId()).getBaseSyncTaskId());
      sQueue.deleteQueuedTask(queued.getId());
    }
    assertTrue(queuedIds().isEmpty());
  }

  @Test
  public void aTaskRefusedWhileTheIndexingThreadsAreBusyIsQueuedAndRunLater() throws Exception {
    File files = sFolder.newFolder("files");
    TestModule.write(files, "a.txt", "some text");
    SearchProject project = TestModule.fileProject("Queue", "files", files, "");
    // two syncs that wait after their estimation until told to go on
    SyncTaskDefinition paused = sSync.createFullSyncTaskDefinition(project, "paused", project.getSearchEnvironments());
    paused.getBaseSyncTask().setPauseIndexing(true);
    sSync.saveSyncTaskDef(paused);
    SyncTaskDefinition waiting = sSync.createFullSyncTaskDefinition(project, "waiting", project.getSearchEnvironments());
    waiting.getBaseSyncTask().setPauseIndexing(true);
    sSync.saveSyncTaskDef(waiting);

    // one indexing thread at most, held by the first sync
    sIndexLoader.setMaxIndexingThreadsCount(1);
    // With the limit of one, this sync takes the only indexing thread and stops after its
    // estimation until completed.
    sIndexLoader.executeSyncTask(paused.getBaseSyncTask(), null);
    EstimationResultCallbackImpl first = awaitEstimation(project);

    String waitingId = waiting.getBaseSyncTask().getId();
    // A null result means the sync did not start; it goes onto the queue instead.
    assertNull(sIndexLoader.executeSyncTask(waiting.getBaseSyncTask(), null));
    assertEquals(Arrays.asList(waitingId), queuedIds());
    // A scheduled pass while the thread is still held must leave the entry where it is.
    sQueue.performScheduledTask(sScheduler, null);
    assertEquals("taken from the queue while the thread is busy", Arrays.asList(waitingId), queuedIds());

    complete(first);
    // the first thread's end runs it, with no scheduled pass
    assertTrue(queuedIds().isEmpty());
    // The queued sync now holds the thread and is paused after its own estimation, so it is
    // released too.
    complete(awaitEstimation(project));
    // A set of subnames is used because the order of the history is not asserted.
    Collection<String> names = new HashSet<>();
    for (Object task : sSync.getSyncTaskHistory(project))
      names.add(((SyncTask) task).getSubname());
    assertEquals(new HashSet<>(Arrays.asList("paused", "waiting")), names);
  }
}
