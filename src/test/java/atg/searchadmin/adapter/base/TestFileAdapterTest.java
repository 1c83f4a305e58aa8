/*
 * Runs a full sync of a project whose one content source uses TestFileAdapter over two roots, one
 * of them missing, and then inspects the search engine. The listing of all documents must hold
 * exactly the two files, with their paths as URLs in the docs set, and a query for "beta" must
 * match one.
 */
package atg.searchadmin.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.inspect.SearchSet;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** TestFileAdapter as a content source's adapter class, in a sync from the start. */
public class TestFileAdapterTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /** A full sync puts one document per file of the valid roots (a missing root gives none) into the engine. */
  @Test
  public void syncPutsOneDocumentPerFileIntoTheEngine() throws Exception {
    // With only one test, the module is started inside it rather than in a class setup.
    TestModule.start(sFolder.newFolder("data"));
    SearchProjectService projects = TestModule.projects();
    ContentService content = TestModule.content();
    RoutingSystemService routing = TestModule.routing();

    File docs = sFolder.newFolder("docs");
    File a = new File(docs, "a.txt"), b = new File(docs, "sub/b.txt");
    // b sits in a subfolder, so the expected result shows that the walk descends into directories.
    b.getParentFile().mkdirs();
    Files.write(a.toPath(), "alpha text".getBytes("UTF-8"));
    Files.write(b.toPath(), "beta text".getBytes("UTF-8"));

    SearchProject project = projects.createSearchProject("Tests", "test files", false, "Files", "the files",
        "files", Locale.ENGLISH);
    content.createContent(project.getIndex().getLogicalPartitions().get(0).getId(), "test files",
        "$class=" + TestFileAdapter.class.getName() + "\nrootPathList=" + docs.getPath() + ","
            + new File(docs, "missing").getPath() + "\n", "docs", "docs", ContentSourceType.getUnstructured());
    // awaitIndexing waits for indexing to finish before the engine is read.
    TestModule.invoker().executeBasicSynchronization("Tests", "first", "full", null);
    TestModule.awaitIndexing();

    // The project is read again after the sync, and the first partition of its current index is
    // queried.
    project = projects.getSearchProjectById(project.getId());
    List<String> partitions = List.of(project.getCurrentIndex().getLogicalPartitions().get(0).getId());
    // The exact string depends on a coming before b and on a page size of 10 holding both results.
    assertEquals("<SearchSet total=\"2\" pageNum=\"0\" pageSize=\"10\">"
        + "<Result url=\"" + a.getPath() + "\" docType=\"unknown\" language=\"english\" docSet=\"/Documents/docs\"/>"
        + "<Result url=\"" + b.getPath() + "\" docType=\"unknown\" language=\"english\" docSet=\"/Documents/docs\"/>"
        + "</SearchSet>", routing.getSearchEngine().inspect(partitions, new SearchSet()).getXmlResponse());
    SearchSet beta = new SearchSet();
    beta.addTerm("beta");
    // Only b.txt contains "beta", so the term query totals 1.
    assertTrue(routing.getSearchEngine().inspect(partitions, beta).getXmlResponse().contains("total=\"1\""));
  }
}
