/*
 * A JUnit test that checks start on a fresh temporary data directory: each listed component path
 * must resolve in the returned Nucleus. It then creates a search project through
 * SearchProjectService and checks that a lookup by name finds it.
 */
package atg.searchadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import atg.nucleus.Nucleus;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.SearchProjectService;

import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchAdminMainTest {
  @Rule
  public TemporaryFolder mFolder = new TemporaryFolder();

  @Test
  public void startResolvesEveryComponentAndCreatesAProject() throws Exception {
    // The temporary folder is the data directory, so the copied language files and the created
    // directories live there and are removed with the folder.
    Nucleus nucleus = SearchAdminMain.start(mFolder.getRoot());
    String[] paths = {
        "/atg/searchadmin/repository/service/InitialService", "/atg/searchadmin/transaction/TransactionService",
        "/atg/searchadmin/repository/service/RepositoryService", "/atg/searchadmin/repository/service/SearchProjectService",
        "/atg/searchadmin/repository/service/ContentService", "/atg/searchadmin/repository/service/HistoryService",
        "/atg/searchadmin/repository/service/AdvancedSettingService", "/atg/searchadmin/repository/service/ServiceFactory",
        "/atg/searchadmin/adapter/ServiceFactory", "/atg/searchadmin/repository/service/SyncService",
        "/atg/searchadmin/core/IndexLoader", "/atg/searchadmin/core/stage/IndexingPipelineSessionService",
        "/atg/searchadmin/core/stage/PartitionDispatchStage", "/atg/searchadmin/core/JobQueueingService",
        "/atg/searchadmin/core/SynchronizationInvokerService", "/atg/searchadmin/core/AdapterClassInvokerService",
        "/atg/searchadmin/schedule/SynchronizationTaskScheduleService", "/atg/searchadmin/repository/service/IndexCleanupService",
        "/atg/searchadmin/audit/IndexReviewService", "/atg/searchadmin/atgsearchengine/LanguageConfigurationService",
        "/atg/searchadmin/atgsearchengine/ATGSearchIndexingService", "/atg/searchadmin/adapter/base/FileAdapterConfiguration",
        "/atg/searchadmin/adapter/base/filetrack/FileSystemTraverser", "/atg/searchadmin/adapter/repository/RepositoryAdapterService",
        "/atg/searchadmin/adapter/loader/ItemDescriptionDecoder", "/atg/searchadmin/utils/SearchFileTyperService",
        "/atg/searchadmin/SearchAdminConfig"};
    // The path is the assertion message, so a failure names the component that did not resolve.
    for (String path : paths)
      assertNotNull(path, nucleus.resolveName(path));

    SearchProjectService projects = (SearchProjectService)
        nucleus.resolveName("/atg/searchadmin/repository/service/SearchProjectService");
    // A project named "Docs" with one content set, "Manuals", for the English locale.
    SearchProject project = projects.createSearchProject("Docs", "Documentation", false,
        "Manuals", "The manuals", "manuals", Locale.ENGLISH);
    // The first project found under the name "Docs" must equal the one just created.
    assertEquals(project, projects.getSearchProjectsByName("Docs").iterator().next());
  }
}
