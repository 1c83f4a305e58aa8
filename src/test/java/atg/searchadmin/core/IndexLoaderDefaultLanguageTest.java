/*
 * Starts the module, indexes a one-file folder in a project whose language customization selection
 * has been removed, and checks what language load the sync sent. The audit reports one language,
 * and the dictionary inspection of the deployed index shows english with its general adapter
 * enabled, which is the load a sync uses when no language item is selected.
 */
package atg.searchadmin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.search.adapter.customization.CustomizationType;
import atg.search.client.RemoteSearchClient;
import atg.search.client.ServerConnectionFactory;
import atg.search.formhandlers.SearchContext;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.AuditDataElement;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The default language load a sync sends for a project that selects no language configuration. */
public class IndexLoaderDefaultLanguageTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  @Test
  public void aProjectWithoutLanguageItemGetsTheDefaultLanguageLoad() throws Exception {
    // The module is started inside the test itself, since this class has one test only.
    Nucleus nucleus = TestModule.start(sFolder.newFolder("data"));
    SearchProjectService projects = TestModule.projects();
    ContentService content = TestModule.content();

    File root = sFolder.newFolder("docs");
    TestModule.write(root, "a.txt", "alpha");
    // An empty property string: no doc type mapping and no suppression.
    SearchProject project = TestModule.fileProject("Plain", "docs", root, "");
    // a new project selects the default language; take that selection away
    content.deleteProjectCustomizationDataSelection(content.findProjectCustomizationDataSelection(
        content.getLocalCustomizationAdapterId(), project.getId(), CustomizationType.LANGUAGE_CONFIGURATION).getId());

    // A full basic synchronization of "Plain"; TestModule.await waits for it to finish.
    SyncTask task = TestModule.await(TestModule.invoker().executeBasicSynchronization("Plain", "full", "full", null));
    assertEquals(0, task.getErrorCount());
    // Exactly one language was loaded, even though no language item is selected.
    assertEquals(1L, ((AuditDataElement) task.getAuditData().get("languages")).getValue());
    String env = projects.findPrimaryEnvironment(projects.getSearchProjectById(project.getId())).getEnvName();
    // Inspects the deployed index's dictionaries through a local client bound to this Nucleus.
    String dictionary = TestModule.review().performDictionaryInspection(null, new SearchContext(new RemoteSearchClient(
        ServerConnectionFactory.create("local", null, 5, nucleus))), env).getXmlResponse();
    assertTrue(dictionary, dictionary.contains(
        "<Language name=\"english\" enabled=\"true\"><Adaptor name=\"general\" file=\"english/general.dict\"/></Language>"));
  }
}
