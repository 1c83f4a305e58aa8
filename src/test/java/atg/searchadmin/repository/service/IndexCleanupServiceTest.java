/*
 * Checks which sync tasks and search indexes the cleanup service removes, on a module started once
 * inside a temporary folder. Helpers create a project with a chosen minimum of inactive indexes,
 * find its unscheduled full sync definition, list the index ids in its history, and test whether
 * an index still exists in routing. One test runs four real syncs and then the scheduled entry
 * point. The other tests make tasks with generateSyncTask without running them, to cover orphan
 * and unfinished tasks and back-dated end times, and call cleanIndexes directly.
 */
package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.search.routing.RoutingRepositoryException;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.TestModule;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.service.scheduler.Scheduler;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The cleanup of inactive indexes and their sync history, run from the module's start. */
public class IndexCleanupServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /**
   * All set once in start() and shared by the tests; each test uses its own project name, so the
   * histories stay apart.
   */
  private static SearchProjectService sProjects;
  private static SyncService sSync;
  private static IndexLoader sIndexLoader;
  private static IndexCleanupService sCleanup;
  private static RoutingSystemService sRouting;
  private static Scheduler sScheduler;

  @BeforeClass
  public static void start() throws Exception {
    Nucleus nucleus = TestModule.start(sFolder.getRoot());
    sProjects = TestModule.projects();
    sSync = TestModule.sync();
    sIndexLoader = TestModule.loader();
    sCleanup = (IndexCleanupService) nucleus.resolveName("/atg/searchadmin/repository/service/IndexCleanupService");
    sRouting = TestModule.routing();
    sScheduler = TestModule.scheduler();
  }

  /** A project that keeps pMin inactive indexes, and no more than that by count. */
  private static SearchProject create(String pName, int pMin) throws Exception {
    SearchProject project = sProjects.createSearchProject(pName, "", false, "set", "", pName.toLowerCase(),
        Locale.ENGLISH);
    project.setMinInactiveIndexes(pMin);
    // With this setting at zero, what the tests expect to be kept follows from pMin and, in the
    // age test, the day limit.
    project.setNMostRecentlySync(0);
    sProjects.updateSearchProject(project);
    return project;
  }

  private static BaseSyncTask fullTask(SearchProject pProject) {
    // Returns the base task of the first definition without a schedule and throws if there is
    // none, so every project passed here must have an unscheduled definition.
    for (Object def : pProject.getSyncTaskDefinitions())
      if (((SyncTaskDefinition) def).getSchedule() == null)
        return ((SyncTaskDefinition) def).getBaseSyncTask();
    throw new IllegalStateException("no full sync task");
  }

  private static List<String> historyIndexIds(SearchProject pProject) {
    List<String> ids = new ArrayList<>();
    // History order is kept, and a task without an index contributes null, so unfinished tasks
    // still show up in the list.
    for (Object task : sSync.getSyncTaskHistory(pProject))
      ids.add(((SyncTask) task).getIndex() == null ? null : ((SyncTask) task).getIndex().getId());
    return ids;
  }

  private static boolean indexExists(String pId) {
    try {
      // A RoutingRepositoryException is treated the same as a null result: the index is reported
      // as gone.
      return sRouting.getSearchIndex(pId) != null;
    } catch (RoutingRepositoryException e) {
      return false;
    }
  }

  @Test
  public void theScheduledRunDeletesInactiveIndexesBeyondTheMinimum() throws Exception {
    SearchProject project = create("Docs", 1);
    File files = sFolder.newFolder("files");
    TestModule.write(files, "a.txt", "some text");
    TestModule.addFiles(project.getIndex().getLogicalPartitions().get(0).getId(), "files", files, "");
    List<String> indexes = new ArrayList<>();
    // Each sync is waited for until the recent list is empty, capped at 20 seconds. Ids are
    // inserted at the front, so syncs producing A, B, C and D leave [D, C, B, A], with the newest
    // first.
    for (int i = 0; i < 4; i++) {
      SyncTask task = sIndexLoader.executeSyncTask(fullTask(project), null);
      long deadline = System.currentTimeMillis() + 20000;
      while (!sSync.getRecentSyncTasks(project).isEmpty() && System.currentTimeMillis() < deadline)
        Thread.sleep(50);
      indexes.add(0, task.getIndex().getId());
    }
    // The newest sync's index is expected to have become the project's current index.
    assertEquals(indexes.get(0), project.getCurrentIndex().getId());

    // Called directly with a null job rather than waiting for the scheduler. With a minimum of 1,
    // the history should shrink to [D, C] and the indexes of B and A should be deleted.
    sCleanup.performScheduledTask(sScheduler, null);
    // the current index and the newest inactive one are kept
    assertEquals(indexes.subList(0, 2), historyIndexIds(project));
    assertEquals(Arrays.asList(true, true, false, false),
        Arrays.asList(indexExists(indexes.get(0)), indexExists(indexes.get(1)), indexExists(indexes.get(2)),
            indexExists(indexes.get(3))));
  }

  @Test
  public void unfinishedTasksAndProjectsWithoutCurrentIndexAreCleanedToo() throws Exception {
    // a project that never had a current index, with a task whose index is used nowhere
    SearchProject noCurrent = create("NoCurrent", 0);
    // The project never ran a sync, so it has no current index, and this task's fresh index is
    // referenced only by the task.
    String orphanIndex = sSync.generateSyncTask(fullTask(noCurrent), true, sRouting.createSearchIndex())
        .getIndex().getId();
    // a project with two unfinished tasks without index
    SearchProject unfinished = create("Unfinished", 0);
    // Two generated tasks with a null index stand for syncs that never got as far as an index.
    sSync.generateSyncTask(fullTask(unfinished), true, null);
    sSync.generateSyncTask(fullTask(unfinished), true, null);
    assertEquals(2, sSync.getSyncTaskHistory(unfinished).size());

    sCleanup.cleanIndexes();
    assertTrue(sSync.getSyncTaskHistory(noCurrent).isEmpty());
    assertTrue(!indexExists(orphanIndex));
    assertTrue(sSync.getSyncTaskHistory(unfinished).isEmpty());
  }

  @Test
  public void theAgeLimitCountsPartsOfADay() throws Exception {
    SearchProject project = create("Aged", 0);
    // With a one-day limit, the task that ended 36 hours (1.5 days) ago is expected to go, and the
    // one that ended 12 hours (0.5 days) ago is expected to stay.
    project.setNMostRecentlySync(10);
    project.setSyncLastnDays(1);
    sProjects.updateSearchProject(project);
    String old = finished(project, 36), recent = finished(project, 12);
    sCleanup.cleanIndexes();
    assertEquals(Arrays.asList(recent), historyIndexIds(project));
    assertTrue(!indexExists(old));
  }

  /** A task of the project on a new index, that ended the given hours ago; returns its index id. */
  private static String finished(SearchProject pProject, int pHoursAgo) throws Exception {
    SyncTask task = sSync.generateSyncTask(fullTask(pProject), true, sRouting.createSearchIndex());
    // The L suffix makes the product a long, so 36 hours gives 129,600,000 ms subtracted from now.
    task.setEndTime(new Timestamp(System.currentTimeMillis() - pHoursAgo * 3600000L));
    // Written back so that cleanIndexes reads the back-dated end time from the repository.
    task.writeInstance();
    return task.getIndex().getId();
  }
}
