/*
 * Checks the command lines that AdapterTestService's test run traces, against a module started
 * once for the class. A Recording subclass keeps only the trace messages that mention
 * processCommand. One test picks the adapter through a content source's adapter id, and the other
 * picks it by class name plus extra properties. The two files written in start give two
 * AddContentItem commands per run. Adding a missing folder to the source ids makes the run issue
 * none.
 */
package atg.searchadmin.adapter.base;

import static org.junit.Assert.assertEquals;

import atg.nucleus.Nucleus;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The adapter test run of AdapterTestService, over the started module. */
public class AdapterTestServiceTest {
  /**
   * One folder for the whole class holds both the module's data and the docs root.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static Nucleus sNucleus;
  private static File sDocs;

  @BeforeClass
  public static void start() throws Exception {
    // TestModule.start must run before the tests call TestModule.projects() or content().
    sNucleus = TestModule.start(sFolder.newFolder("data"));
    sDocs = sFolder.newFolder("docs");
    // Writing exactly two files is why each run expects two AddContentItem command lines.
    Files.write(new File(sDocs, "a.txt").toPath(), "a".getBytes("UTF-8"));
    Files.write(new File(sDocs, "b.txt").toPath(), "b".getBytes("UTF-8"));
  }

  /** A test service that keeps the command lines it logs. */
  private static class Recording extends AdapterTestService {
    final List<String> mCommands = new ArrayList<String>();

    @Override
    public void logTrace(String pMessage) {
      // Only command lines are kept and all other trace output is dropped, so the assertions count
      // commands alone.
      if (pMessage.contains("processCommand"))
        mCommands.add(pMessage);
    }
  }

  @Test
  public void testRunLogsEachCommandOfTheAdapterById() throws Exception {
    SearchProjectService projects = TestModule.projects();
    ContentService content = TestModule.content();
    SearchProject project = projects.createSearchProject("Adapters", "adapter test", false, "Files", "the files",
        "files", Locale.ENGLISH);
    // The content source's configuration is properties text: $class names the adapter class and
    // rootPathList gives the docs folder.
    ContentSource source = content.createContent(project.getIndex().getLogicalPartitions().get(0).getId(),
        "test files", "$class=" + TestFileAdapter.class.getName() + "\nrootPathList=" + sDocs.getPath() + "\n",
        "docs", "docs", ContentSourceType.getUnstructured());

    Recording service = new Recording();
    sNucleus.putElement("/atg/searchadmin/adapter/base/AdapterTestService", service);
    // The adapter comes from the content source just created, so its configuration supplies the
    // class and the root.
    service.setContentSourceAdapterId(source.getContentSourceAdapter().getId());
    service.setContentItemSourceIds(new String[] {sDocs.getPath()});
    service.testContentItemSource();
    // Each traced line starts with the session's source id, which is the docs path, followed by
    // the command; there is one line per file.
    assertEquals(List.of("AcquireSession[" + sDocs.getPath() + "] processCommand [AddContentItem]",
        "AcquireSession[" + sDocs.getPath() + "] processCommand [AddContentItem]"), service.mCommands);
  }

  /** By class name with its extra configuration; an unknown source id runs nothing. */
  @Test
  public void testRunByClassAndUnknownSource() throws Exception {
    Properties config = new Properties();
    config.setProperty("rootPathList", sDocs.getPath());
    Recording service = new Recording();
    service.setContentSourceAdapterClass(TestFileAdapter.class.getName());
    // Without a content source, the root comes from these extra properties, given in the same key
    // form as a source's configuration.
    service.setContentAdapterExtraConfig(config);
    service.setContentItemSourceIds(new String[] {sDocs.getPath()});
    service.testContentItemSource();
    assertEquals(2, service.mCommands.size());

    // The list is cleared so the second run's count starts from zero on the same service.
    service.mCommands.clear();
    // With a missing folder among the ids, the expected count is zero, not two, so the valid docs
    // root is not processed either.
    service.setContentItemSourceIds(new String[] {sDocs.getPath(), "/no/such/root"});
    service.testContentItemSource();
    assertEquals(0, service.mCommands.size());
  }
}
