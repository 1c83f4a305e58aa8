package atg.searchadmin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.search.adapter.customization.CustomizationType;
import atg.search.client.RemoteSearchClient;
import atg.search.client.ServerConnectionFactory;
import atg.search.formhandlers.SearchContext;
import atg.searchadmin.SearchAdminMain;
import atg.searchadmin.audit.IndexReviewService;
import atg.searchadmin.repository.beans.AuditDataElement;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.SyncService;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The default language load a sync sends for a project that selects no language configuration. */
public class IndexLoaderDefaultLanguageTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  @Test
  public void aProjectWithoutLanguageItemGetsTheDefaultLanguageLoad() throws Exception {
    Nucleus nucleus = SearchAdminMain.start(sFolder.newFolder("data"));
    SearchProjectService projects = (SearchProjectService)
        nucleus.resolveName("/atg/searchadmin/repository/service/SearchProjectService");
    ContentService content = (ContentService) nucleus.resolveName("/atg/searchadmin/repository/service/ContentService");
    SyncService sync = (SyncService) nucleus.resolveName("/atg/searchadmin/repository/service/SyncService");
    SynchronizationInvokerService invoker = (SynchronizationInvokerService)
        nucleus.resolveName("/atg/searchadmin/core/SynchronizationInvokerService");
    IndexReviewService review = (IndexReviewService) nucleus.resolveName("/atg/searchadmin/audit/IndexReviewService");

    File root = sFolder.newFolder("docs");
    Files.writeString(new File(root, "a.txt").toPath(), "alpha");
    SearchProject project = projects.createSearchProject("Plain", "Plain", false, "Set", "set", "plain", Locale.ENGLISH);
    content.createContent(project.getIndex().getLogicalPartitions().get(0).getId(), "files",
        "$class=atg.searchadmin.adapter.base.FileAdapter\nrootPathList=" + root
        + "\nBlankExtensionsMapping=text\nUnspecifiedExtensionsMapping=text\n", "docs", "docs",
        ContentSourceType.getUnstructured());
    // a new project selects the default language; take that selection away
    content.deleteProjectCustomizationDataSelection(content.findProjectCustomizationDataSelection(
        content.getLocalCustomizationAdapterId(), project.getId(), CustomizationType.LANGUAGE_CONFIGURATION).getId());

    SyncTask task = sync.getSyncTaskById(invoker.executeBasicSynchronization("Plain", "full", "full", null));
    for (long end = System.currentTimeMillis() + 60000; task.getEndTime() == null && System.currentTimeMillis() < end;)
      Thread.sleep(50);
    assertNotNull("the sync ended", task.getEndTime());
    assertEquals(0, task.getErrorCount());
    assertEquals(1L, ((AuditDataElement) task.getAuditData().get("languages")).getValue());
    String env = projects.findPrimaryEnvironment(projects.getSearchProjectById(project.getId())).getEnvName();
    String dictionary = review.performDictionaryInspection(null, new SearchContext(new RemoteSearchClient(
        ServerConnectionFactory.create("local", null, 5, nucleus))), env).getXmlResponse();
    assertTrue(dictionary, dictionary.contains(
        "<Language name=\"english\" enabled=\"true\"><Adaptor name=\"general\" file=\"english/general.dict\"/></Language>"));
  }
}
