/*
 * Tests that a deployment starts sync definitions only for projects whose repository content
 * source is fed by a deployed indexing output config. Within those projects, only enabled
 * definitions that match the deployment run. The Store project has three definitions, and only
 * "catalog", matched by its explicit target and type, runs. "production-Incremental" has the wrong
 * type, and "production-Full" is disabled. The Blog project never runs, because its output config
 * was not deployed. Running a definition by id then starts it even though it is disabled. Syncs
 * run in their own threads, so the helper runs() polls the history before the assertions.
 */
package atg.searchadmin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.SyncService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Indexing started by a deployment, run from the module's start. */
public class SynchronizationInvokerServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /**
   * Output config path that the Store project's content source is fed by and that the deployment
   * call passes in.
   */
  private static final String OUTPUT_CONFIG = "/store/ProductOutputConfig";

  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static SyncService sSync;
  private static SynchronizationInvokerService sInvoker;

  @BeforeClass
  public static void start() throws Exception {
    TestModule.start(sFolder.getRoot());
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sSync = TestModule.sync();
    sInvoker = TestModule.invoker();
  }

  /** A project whose content source is fed by the given indexing output config of a repository. */
  private static SearchProject create(String pName, String pOutputConfig) throws Exception {
    SearchProject project = sProjects.createSearchProject(pName, "", false, "set", "", pName.toLowerCase(),
        Locale.ENGLISH);
    sContent.createContent(project.getIndex().getLogicalPartitions().get(0).getId(), "products",
        "$class=atg.searchadmin.adapter.content.impl.RepositoryAdapter\nType=repository\nLocal=true\n"
            + "IndexingOutputConfigPort=" + pOutputConfig + "\n",
        "products", "products", ContentSourceType.getUnstructured());
    return project;
  }

  /**
   * A full sync over all of the project's search environments, saved with the given enabled flag.
   */
  private static SyncTaskDefinition define(SearchProject pProject, String pName, boolean pEnabled) throws Exception {
    SyncTaskDefinition def = sSync.createFullSyncTaskDefinition(pProject, pName, pProject.getSearchEnvironments());
    def.setEnabled(pEnabled);
    sSync.saveSyncTaskDef(def);
    return def;
  }

  /** The names of the project's sync runs, once every run has ended. */
  private static List<String> runs(SearchProject pProject, int pCount) throws Exception {
    // Polls every 50 ms for up to 20 s, until at least pCount runs are in the history and no sync
    // is still recent; on timeout it returns whatever is there. With pCount 0 and nothing running
    // it returns at once, so an empty result only shows that nothing had started by then.
    long deadline = System.currentTimeMillis() + 20000;
    while ((sSync.getSyncTaskHistory(pProject).size() < pCount || !sSync.getRecentSyncTasks(pProject).isEmpty())
        && System.currentTimeMillis() < deadline)
      Thread.sleep(50);
    List<String> names = new ArrayList<>();
    for (Object task : sSync.getSyncTaskHistory(pProject))
      names.add(((SyncTask) task).getSubname());
    return names;
  }

  @Test
  public void aDeploymentRunsTheMatchingEnabledDefinitions() throws Exception {
    SearchProject store = create("Store", OUTPUT_CONFIG);
    define(store, "production-Incremental", true);
    SyncTaskDefinition byTarget = define(store, "catalog", true);
    // This definition's name does not follow the target-type form, so it can only match through
    // the target and type set here.
    byTarget.setCaDeploymentTarget("production");
    byTarget.setCaDeploymentType("Full");
    sSync.saveSyncTaskDef(byTarget);
    SyncTaskDefinition disabled = define(store, "production-Full", false);
    SearchProject blog = create("Blog", "/blog/PostOutputConfig");
    define(blog, "production-Full", true);

    // The lower-case type "full" still selects "catalog", whose type is "Full"; only OUTPUT_CONFIG
    // is passed as a deployed output config.
    sInvoker.executeIndexingJobsFor("production", "full", Collections.emptyMap(),
        Collections.singleton(OUTPUT_CONFIG), Collections.emptySet(), Collections.emptySet());
    assertEquals(Collections.singletonList("catalog"), runs(store, 1));
    // Checked after the Store run has ended; Blog's source is fed by "/blog/PostOutputConfig",
    // which was not deployed.
    assertTrue(runs(blog, 0).isEmpty());

    // a definition run by id, enabled or not
    String taskId = sInvoker.executeSynchronizationBySyncTaskDefId(disabled.getId());
    assertEquals("production-Full", sSync.getSyncTaskById(taskId).getSubname());
    // Waits for the second Store run to end, giving "catalog" plus "production-Full".
    assertEquals(2, runs(store, 2).size());
  }
}
