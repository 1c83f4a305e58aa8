package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.searchadmin.SearchAdminMain;
import atg.searchadmin.core.EstimationResultCallbackImpl;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.repository.beans.ContentSourceType;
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
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

import javax.ejb.FinderException;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The sync history of a project and the status of its entries, run from the module's start. */
public class HistoryServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static SyncService sSync;
  private static HistoryService sHistory;
  private static IndexLoader sIndexLoader;

  @BeforeClass
  public static void start() throws Exception {
    Nucleus nucleus = SearchAdminMain.start(sFolder.getRoot());
    sProjects = (SearchProjectService) nucleus.resolveName("/atg/searchadmin/repository/service/SearchProjectService");
    sContent = (ContentService) nucleus.resolveName("/atg/searchadmin/repository/service/ContentService");
    sSync = (SyncService) nucleus.resolveName("/atg/searchadmin/repository/service/SyncService");
    sHistory = (HistoryService) nucleus.resolveName("/atg/searchadmin/repository/service/HistoryService");
    sIndexLoader = (IndexLoader) nucleus.resolveName("/atg/searchadmin/core/IndexLoader");
  }

  @Test
  public void aSyncIsRecentWhileRunningAndFinishedInTheHistory() throws Exception {
    SearchProject project = sProjects.createSearchProject("History", "", false, "set", "", "history", Locale.ENGLISH);
    File files = sFolder.newFolder("files");
    Files.writeString(new File(files, "a.txt").toPath(), "some text");
    sContent.createContent(project.getIndex().getLogicalPartitions().get(0).getId(), "files",
        "$class=atg.searchadmin.adapter.base.FileAdapter\nrootPathList=" + files
            + "\nBlankExtensionsMapping=text\nUnspecifiedExtensionsMapping=text\n",
        "files", "files", ContentSourceType.getUnstructured());
    // a full sync that waits after the estimation until it is told to go on
    SyncTaskDefinition paused = sSync.createFullSyncTaskDefinition(project, "paused", project.getSearchEnvironments());
    paused.getBaseSyncTask().setPauseIndexing(true);
    sSync.saveSyncTaskDef(paused);

    SyncTask task = sIndexLoader.executeSyncTask(paused.getBaseSyncTask(), null);
    EstimationResultCallbackImpl estimation = null;
    long deadline = System.currentTimeMillis() + 20000;
    while ((estimation == null || !estimation.isWaiting()) && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      estimation = (EstimationResultCallbackImpl) sIndexLoader.getEstimationResultCallbackByProjectId(project.getId());
    }
    assertTrue("the sync did not reach its estimation", estimation != null && estimation.isWaiting());
    assertEquals(Collections.singletonList(task), sSync.getRecentSyncTasks(project));
    assertEquals(HistoryService.RUNNING_ESTIMATION, sHistory.getCurrentStatus(task));
    assertTrue(sHistory.getIndexingSummary(task).isEstimationRunning());
    assertNotNull(sHistory.getCurrentStart(task));
    assertNull(sHistory.getCurrentEnd(task));

    estimation.setShouldComplete(true);
    while (sHistory.getCurrentEnd(task) == null && System.currentTimeMillis() < deadline)
      Thread.sleep(50);
    assertEquals(HistoryService.FINISHED, sHistory.getCurrentStatus(task));
    assertTrue(sSync.getRecentSyncTasks(project).isEmpty());
    assertEquals(Collections.singletonList(task), sSync.getSyncTaskHistory(project));
  }

  @Test
  public void deleteHistoryEntryDeletesItsSteps() throws Exception {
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

    sHistory.deleteHistoryEntry(entry.getId());
    assertFalse(exists(() -> homes.getHistoryDataHome().findByPrimaryKey(entry.getId())));
    assertFalse(exists(() -> homes.getSyncStepStatusHome().findByPrimaryKey(step.getId())));
  }

  private interface Finder {
    Object find() throws FinderException;
  }

  private static boolean exists(Finder pFinder) {
    try {
      return pFinder.find() != null;
    } catch (FinderException e) {
      return false;
    }
  }
}
