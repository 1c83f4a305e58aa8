/*
 * Tests RepositoryAdapter in syncs over registeredImplementation items of the module's in-memory
 * SearchAdminRepository, read through an IndexingOutputConfig registered in Nucleus. Helpers
 * create items, register the config at a path, build a project with one repository content source
 * per path, run a sync and wait for indexing, and reduce the engine's listing to its Result URLs.
 * One test checks a full sync and then an incremental one, with the config's cleanup count and
 * results. The other names a missing config path and checks that the content step fails and that
 * the good config's cleanup reports failure.
 */
package atg.searchadmin.adapter.content.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.repository.memory.MemoryItem;
import atg.repository.memory.MemoryRepository;
import atg.repository.search.indexing.IndexingOutputConfig;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.inspect.SearchSet;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusError;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.SyncService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The repository content adapter in syncs from the start, over an IndexingOutputConfig of the
 * module's own repository's registeredImplementation items.
 */
public class RepositoryAdapterTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static Nucleus sNucleus;
  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static SyncService sSync;
  private static MemoryRepository sRepository;

  @BeforeClass
  public static void start() throws Exception {
    sNucleus = TestModule.start(sFolder.newFolder("data"));
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sSync = TestModule.sync();
    // The repository is cast to MemoryRepository so items can be created and removed directly.
    sRepository = (MemoryRepository) sNucleus.resolveName("/atg/searchadmin/SearchAdminRepository");
  }

  private static MemoryItem item(String pId) throws Exception {
    // The id is also used in the Name property, so "alpha" gets the name "alpha parser".
    MemoryItem item = sRepository.createItem(pId, "registeredImplementation");
    item.setPropertyValue("Name", pId + " parser");
    sRepository.addItem(item);
    return item;
  }

  private static IndexingOutputConfig outputConfig(String pPath) {
    IndexingOutputConfig ioc = new IndexingOutputConfig();
    ioc.setRepository(sRepository);
    ioc.setItemDescriptorName("registeredImplementation");
    // Registering at pPath lets a content source find the config through its
    // IndexingOutputConfigPort property.
    sNucleus.putElement(pPath, ioc);
    return ioc;
  }

  /** A project with a repository content source per IndexingOutputConfig path. */
  private static SearchProject project(String pName, String... pIocPaths) throws Exception {
    SearchProject project = sProjects.createSearchProject(pName, pName, false, "Items", "the items",
        pName.toLowerCase(), Locale.ENGLISH);
    // Each path gives a separate structured content source in the project's first partition, named
    // by the path.
    for (String path : pIocPaths)
      sContent.createContent(project.getIndex().getLogicalPartitions().get(0).getId(), "implementations",
          "$class=" + RepositoryAdapter.class.getName() + "\nType=repository\nLocal=true\n"
              + "IndexingOutputConfigPort=" + path + "\n", path, "implementations", ContentSourceType.getStructured());
    return project;
  }

  /** Runs a sync of the project and gives its steps. */
  private static List<SyncStepStatus> sync(String pProjectName, String pType) throws Exception {
    // executeBasicSynchronization returns a task id; after awaitIndexing, the steps are read from
    // SyncService by that id.
    String taskId = TestModule.invoker().executeBasicSynchronization(pProjectName, pType, pType, null);
    TestModule.awaitIndexing();
    List<SyncStepStatus> steps = new ArrayList<SyncStepStatus>();
    for (Object step : sSync.getSyncTaskById(taskId).getSyncSteps())
      steps.add((SyncStepStatus) step);
    return steps;
  }

  /** The URLs of the documents of the project's current index. */
  private static String documents(SearchProject pProject) throws Exception {
    RoutingSystemService routing = TestModule.routing();
    SearchProject project = sProjects.getSearchProjectById(pProject.getId());
    List<String> partitions = List.of(project.getCurrentIndex().getLogicalPartitions().get(0).getId());
    // Removes the SearchSet wrapper and each Result's fixed attributes, leaving only the `<Result
    // url="..."` pieces run together, as the two expected strings show.
    return routing.getSearchEngine().inspect(partitions, new SearchSet()).getXmlResponse()
        .replaceAll("<SearchSet[^>]*>|</SearchSet>| docType=\"xhtml\" language=\"english\" docSet=\"/Solutions/implementations\"/>", "");
  }

  @Test
  public void fullAndIncrementalSyncsFeedOneDocumentPerItem() throws Exception {
    item("alpha");
    MemoryItem beta = item("beta");
    IndexingOutputConfig ioc = outputConfig("/test/ImplementationsOutputConfig");
    SearchProject project = project("Repo", "/test/ImplementationsOutputConfig");

    sync("Repo", "full");
    assertEquals("<Result url=\"/SearchAdminRepository/registeredImplementation?id=alpha\""
        + "<Result url=\"/SearchAdminRepository/registeredImplementation?id=beta\"", documents(project));
    // The full sync ran the cleanup callback once.
    assertEquals(1, ioc.getCleanupCount());

    // beta is removed and gamma added before the incremental sync, so the index must drop one item
    // and gain one.
    sRepository.removeItem(beta);
    item("gamma");
    sync("Repo", "incremental");
    assertEquals("<Result url=\"/SearchAdminRepository/registeredImplementation?id=alpha\""
        + "<Result url=\"/SearchAdminRepository/registeredImplementation?id=gamma\"", documents(project));
    // the cleanup callback ran at the commit of each sync
    assertEquals(2, ioc.getCleanupCount());
    assertEquals(Boolean.TRUE, ioc.getLastCleanupSuccess());
    // The last cleanup reports the Incremental mode of the second sync.
    assertEquals("Incremental", ioc.getLastCleanupResults().getMode());
  }

  /** A content source whose IndexingOutputConfig is missing fails the content step; the other is rolled back. */
  @Test
  public void missingOutputConfigFailsTheSyncAndRollsBack() throws Exception {
    IndexingOutputConfig ioc = outputConfig("/test/GoodOutputConfig");
    // Both paths go to one project; only the first is registered, so the second source cannot find
    // its config.
    project("Broken", "/test/GoodOutputConfig", "/test/MissingOutputConfig");
    SyncStepStatus content = null;
    // The loop keeps the last step whose type is content_step.
    for (SyncStepStatus step : sync("Broken", "full"))
      if ("content_step".equals(step.getSyncStepType().getEnum().toString()))
        content = step;
    assertEquals("content_step Failed", content.getSyncStepType().getEnum() + " " + content.getStatus());
    List<String> errors = new ArrayList<String>();
    for (Object error : content.getErrors())
      errors.add(((SyncStepStatusError) error).getErrorMessage());
    // The error message starts with the missing path.
    assertTrue(errors.toString(), errors.contains("/test/MissingOutputConfig: Cannot find IndexingOutputConfig"));
    // The good config's cleanup still ran once, but it reports failure because the sync did not
    // succeed.
    assertEquals(1, ioc.getCleanupCount());
    assertEquals(Boolean.FALSE, ioc.getLastCleanupSuccess());
  }
}
