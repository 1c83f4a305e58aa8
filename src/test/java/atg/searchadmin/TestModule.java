package atg.searchadmin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.audit.IndexReviewService;
import atg.searchadmin.core.EstimationResultCallbackImpl;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.core.SynchronizationInvokerService;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.SyncService;
import atg.service.scheduler.Scheduler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The setup the tests share: the module a test class starts (one per JVM) and its components,
 * projects with a file content source, and the waits for syncs.
 */
public final class TestModule {
  private static Nucleus sNucleus;

  private TestModule() {
  }

  /** Starts the module on the data directory; the components below are resolved from its Nucleus. */
  public static Nucleus start(File pData) throws Exception {
    sNucleus = SearchAdminMain.start(pData);
    return sNucleus;
  }

  public static SearchProjectService projects() {
    return (SearchProjectService) sNucleus.resolveName("/atg/searchadmin/repository/service/SearchProjectService");
  }

  public static ContentService content() {
    return (ContentService) sNucleus.resolveName("/atg/searchadmin/repository/service/ContentService");
  }

  public static SyncService sync() {
    return (SyncService) sNucleus.resolveName("/atg/searchadmin/repository/service/SyncService");
  }

  public static IndexLoader loader() {
    return (IndexLoader) sNucleus.resolveName("/atg/searchadmin/core/IndexLoader");
  }

  public static SynchronizationInvokerService invoker() {
    return (SynchronizationInvokerService) sNucleus.resolveName("/atg/searchadmin/core/SynchronizationInvokerService");
  }

  public static RoutingSystemService routing() {
    return (RoutingSystemService) sNucleus.resolveName("/atg/search/routing/RoutingSystemService");
  }

  public static IndexReviewService review() {
    return (IndexReviewService) sNucleus.resolveName("/atg/searchadmin/audit/IndexReviewService");
  }

  public static Scheduler scheduler() {
    return (Scheduler) sNucleus.resolveName("/atg/service/scheduler/Scheduler");
  }

  public static File write(File pDir, String pName, String pText) throws IOException {
    File file = new File(pDir, pName);
    Files.writeString(file.toPath(), pText);
    return file;
  }

  /**
   * The project pName (so described, its first content set "pName set" labelled pName in lower
   * case) with the file content source pSource over the roots in that set (see addFiles).
   */
  public static SearchProject fileProject(String pName, String pSource, Object pRoots, String pConfig)
      throws Exception {
    SearchProject project = projects().createSearchProject(pName, pName, false, pName + " set", "set",
        pName.toLowerCase(), Locale.ENGLISH);
    addFiles(project.getIndex().getLogicalPartitions().get(0).getId(), pSource, pRoots, pConfig);
    return project;
  }

  /**
   * A file content source pName (also its document set; its adapter "pName files") in the content
   * set, over the roots (a rootPathList) with files without or with an unknown extension taken for
   * text, and the further configuration lines pConfig.
   */
  public static ContentSource addFiles(String pSetId, String pName, Object pRoots, String pConfig) throws Exception {
    return content().createContent(pSetId, pName + " files", "$class=atg.searchadmin.adapter.base.FileAdapter\n"
        + "rootPathList=" + pRoots + "\nBlankExtensionsMapping=text\nUnspecifiedExtensionsMapping=text\n" + pConfig,
        pName, pName, ContentSourceType.getUnstructured());
  }

  /** Waits for the sync task to end. */
  public static SyncTask await(String pId) throws Exception {
    SyncTask task = sync().getSyncTaskById(pId);
    for (long end = System.currentTimeMillis() + 60000; task.getEndTime() == null && System.currentTimeMillis() < end;)
      Thread.sleep(50);
    assertNotNull("the sync ended", task.getEndTime());
    return task;
  }

  /** Waits for the indexing threads (the sessions of the syncs started) to end. */
  public static void awaitIndexing() throws InterruptedException {
    for (Thread thread : Thread.getAllStackTraces().keySet())
      if (thread instanceof IndexLoader.IndexingThread)
        thread.join(60000);
  }

  /** The estimation callback of the project's sync once the sync waits on it after its estimation. */
  public static EstimationResultCallbackImpl awaitEstimation(SearchProject pProject) throws Exception {
    EstimationResultCallbackImpl estimation = null;
    long deadline = System.currentTimeMillis() + 20000;
    while ((estimation == null || !estimation.isWaiting()) && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      estimation = (EstimationResultCallbackImpl) loader().getEstimationResultCallbackByProjectId(pProject.getId());
    }
    assertTrue("the sync did not reach its estimation", estimation != null && estimation.isWaiting());
    return estimation;
  }
}
