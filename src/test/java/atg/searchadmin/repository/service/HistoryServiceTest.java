/*
 * Exercises the sync history service on a module that is started once for the class inside a
 * temporary folder. The first test starts a paused full sync over a one-file project. While the
 * estimation is held, it expects the task to be listed as recent with a running-estimation status,
 * a start time and no end time. It then releases the estimation, polls for an end time, and
 * expects the task to have moved from the recent list into the history as finished. The second
 * test builds a history entry with one step by hand and checks that deleting the entry removes
 * both items.
 */
package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.searchadmin.TestModule;
import atg.searchadmin.core.EstimationResultCallbackImpl;
import atg.searchadmin.repository.beans.HistoryData;
import atg.searchadmin.repository.beans.SearchAdminRepositoryHomes;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusStatus;
import atg.searchadmin.repository.beans.SyncStepTypeEnum;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;

import java.io.File;
import java.util.Collections;

import javax.ejb.FinderException;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The sync history of a project and the status of its entries, run from the module's start. */
public class HistoryServiceTest {
  /**
   * JUnit creates this folder before start() runs and removes it after the last test, so both
   * tests share one module and one root folder.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /**
   * Set once in start() and shared, so projects and tasks made by one test stay in the module
   * while the other runs.
   */
  private static SyncService sSync;
  private static HistoryService sHistory;

  @BeforeClass
  public static void start() throws Exception {
    Nucleus nucleus = TestModule.start(sFolder.getRoot());
    sSync = TestModule.sync();
    sHistory = (HistoryService) nucleus.resolveName("/atg/searchadmin/repository/service/HistoryService");
  }

  @Test
  public void aSyncIsRecentWhileRunningAndFinishedInTheHistory() throws Exception {
    File files = sFolder.newFolder("files");
    TestModule.write(files, "a.txt", "some text");
    SearchProject project = TestModule.fileProject("History", "files", files, "");
    // a full sync that waits after the estimation until it is told to go on
    SyncTaskDefinition paused = sSync.createFullSyncTaskDefinition(project, "paused", project.getSearchEnvironments());
    // The definition is saved after setting the flag and before the run starts, and the assertions
    // after awaitEstimation rely on the run being held at the estimation stage.
    paused.getBaseSyncTask().setPauseIndexing(true);
    sSync.saveSyncTaskDef(paused);

    SyncTask task = TestModule.loader().executeSyncTask(paused.getBaseSyncTask(), null);
    // The returned callback holds the run until setShouldComplete(true) is called, so every
    // running-state check has to sit between this line and that call.
    EstimationResultCallbackImpl estimation = TestModule.awaitEstimation(project);
    assertEquals(Collections.singletonList(task), sSync.getRecentSyncTasks(project));
    assertEquals(HistoryService.RUNNING_ESTIMATION, sHistory.getCurrentStatus(task));
    assertTrue(sHistory.getIndexingSummary(task).isEstimationRunning());
    assertNotNull(sHistory.getCurrentStart(task));
    assertNull(sHistory.getCurrentEnd(task));

    estimation.setShouldComplete(true);
    // Polls in 50 ms steps for at most 20 seconds; if the deadline passes, the loop ends and the
    // status assertion below fails instead of hanging.
    long deadline = System.currentTimeMillis() + 20000;
    while (sHistory.getCurrentEnd(task) == null && System.currentTimeMillis() < deadline)
      Thread.sleep(50);
    assertEquals(HistoryService.FINISHED, sHistory.getCurrentStatus(task));
    assertTrue(sSync.getRecentSyncTasks(project).isEmpty());
    assertEquals(Collections.singletonList(task), sSync.getSyncTaskHistory(project));
  }

  @Test
  public void deleteHistoryEntryDeletesItsSteps() throws Exception {
    // The entry and its step are written straight through the repository homes, not by a sync, and
    // the step is written before it is linked so that the entry's write stores a link to an
    // existing item.
    SearchAdminRepositoryHomes homes = sHistory.getRepositoryHomes();
    HistoryData entry = homes.getHistoryDataHome().create();
    SyncStepStatus step = homes.getSyncStepStatusHome().create();
    step.setSyncStepType(sSync.getSyncStepType(SyncStepTypeEnum.getContentStep()));
    step.setStepOption(sSync.getSyncStepOption(SyncStepOptionOptionType.getContentBuildIndex()));
    step.setStatus(SyncStepStatusStatus.getSucceeded());
    step.setErrorCount(0);
    step.writeInstance();
    entry.getSyncStepStatuses().add(step);
    entry.writeInstance();

    // Deleting by id is expected to remove the linked step status as well as the entry itself.
    sHistory.deleteHistoryEntry(entry.getId());
    assertFalse(exists(() -> homes.getHistoryDataHome().findByPrimaryKey(entry.getId())));
    assertFalse(exists(() -> homes.getSyncStepStatusHome().findByPrimaryKey(step.getId())));
  }

  /**
   * Exists because a lambda given to Supplier cannot throw the checked FinderException that
   * findByPrimaryKey declares.
   */
  private interface Finder {
    Object find() throws FinderException;
  }

  /**
   * A FinderException and a null result are both reported as false, so either way of signalling a
   * missing item makes the assertions pass.
   */
  private static boolean exists(Finder pFinder) {
    try {
      return pFinder.find() != null;
    } catch (FinderException e) {
      return false;
    }
  }
}
