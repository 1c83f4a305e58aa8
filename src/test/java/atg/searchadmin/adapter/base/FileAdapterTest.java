/*
 * Tests the file content adapter through projects built by TestModule.fileProject. It covers
 * status messages for readable and missing roots, one tracking store per root across full and
 * incremental syncs, suppression of quoted names, and suppression after the tracking state is
 * taken from the shared record. start caches the module's services in static fields that the
 * helpers use. The source helper builds a comma-separated rootPathList and a
 * SuppressedFilesMapping line. sync waits for the task and asserts that every step succeeded, and
 * extendedStatus turns the callback-based extended status into a blocking call.
 */
package atg.searchadmin.adapter.base;

import static atg.searchadmin.TestModule.await;
import static atg.searchadmin.TestModule.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.search.adapter.content.ConfigurationStatus;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentItemSource;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.TestModule;
import atg.searchadmin.core.SynchronizationInvokerService;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceTargetIds;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file adapter's status checks and its tracking of several roots, run from the module's start. */
public class FileAdapterTest {
  /**
   * The folder is shared by the whole class, so all tests use one module data directory, including
   * its searchadmin/filetrack stores.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static File sData;
  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static SynchronizationInvokerService sInvoker;
  private static RoutingSystemService sRouting;

  @BeforeClass
  public static void start() throws Exception {
    sData = sFolder.newFolder("data");
    TestModule.start(sData);
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sInvoker = TestModule.invoker();
    sRouting = TestModule.routing();
  }

  /** A project with a file content source on the roots (a rootPathList) in its first content set. */
  private static ContentSource source(String pName, File... pRoots) throws Exception {
    // The default suppression pattern is *.bak, so the .bak files the tests write are left out of
    // counts and documents.
    return source(pName, "*.bak", pRoots);
  }

  private static ContentSource source(String pName, String pSuppressedFiles, File... pRoots) throws Exception {
    StringBuilder roots = new StringBuilder();
    // Roots are joined by commas with none before the first, so roots x and y give "x,y".
    for (File root : pRoots)
      roots.append(roots.length() == 0 ? "" : ",").append(root);
    SearchProject project = TestModule.fileProject(pName, pName, roots, "SuppressedFilesMapping=" + pSuppressedFiles + "\n");
    // This takes the project's first content source; fileProject is expected to create the single
    // one used here.
    return (ContentSource) sProjects.getContentByProject(project).iterator().next();
  }

  private static ConfigurationStatus extendedStatus(ContentItemSource pSource) throws Exception {
    CompletableFuture<ConfigurationStatus> result = new CompletableFuture<ConfigurationStatus>();
    // The status arrives through a callback, and completing the future with it lets the test
    // block; get fails with a TimeoutException if nothing arrives within 20 seconds.
    pSource.getExtendedStatus(result::complete, Locale.ENGLISH);
    return result.get(20, TimeUnit.SECONDS);
  }

  /** Runs a sync of the project and checks that every step succeeded. */
  private static void sync(String pProjectName, String pType) throws Exception {
    // await blocks until the started task ends; the same string serves as both the task name and
    // the sync type.
    SyncTask task = await(sInvoker.executeBasicSynchronization(pProjectName, pType, pType, null));
    // Each assertion message names the step type and its errors, so a failing step is identified.
    for (Object step : task.getSyncSteps())
      assertEquals(((SyncStepStatus) step).getSyncStepType().getEnum() + " " + ((SyncStepStatus) step).getErrors(),
          "Succeeded", ((SyncStepStatus) step).getStatus().toString());
  }

  @Test
  public void statusReportsTheFoldersAndTheMissingOne() throws Exception {
    File root = sFolder.newFolder("status");
    write(root, "a.txt", "alpha");
    // b.bak matches the default *.bak pattern and is not counted.
    write(root, "b.bak", "suppressed");
    File sub = new File(root, "sub");
    assertTrue(sub.mkdir());
    write(sub, "c.txt", "gamma");
    File missing = new File(sFolder.getRoot(), "nowhere");
    // The second root does not exist; the adapter's simple status lists the readable root as an
    // info and the missing one as an error.
    ContentSource source = source("Status", root, missing);
    ContentItemAdapter adapter = sContent.getContentItemAdapterInstance(source.getContentSourceAdapter().getId());

    ConfigurationStatus status = adapter.getSimpleStatus(Locale.ENGLISH);
    assertEquals(Arrays.asList("Directory '" + root + "' exists and can be read."), Arrays.asList(status.getInfos()));
    assertEquals(Arrays.asList("Root directory '" + missing + "' does not exist."), Arrays.asList(status.getErrors()));
    // The readable root's own status has no errors; the missing root's error shows only in the
    // adapter's overall status.
    assertEquals(0, adapter.getContentItemSource(root.getPath()).getSimpleStatus(Locale.ENGLISH).getErrors().length);

    ConfigurationStatus extended = extendedStatus(adapter.getContentItemSource(root.getPath()));
    // a.txt and sub/c.txt make 2 files, and root plus sub make 2 directories; b.bak is suppressed.
    assertEquals(Arrays.asList(root + " contains 2 files in 2 directories."), Arrays.asList(extended.getInfos()));
    assertEquals(0, extended.getErrors().length);
    // For the missing root, the extended status has no infos and exactly one error ending in its
    // path.
    extended = extendedStatus(adapter.getContentItemSource(missing.getPath()));
    assertEquals(0, extended.getInfos().length);
    assertEquals(1, extended.getErrors().length);
    assertTrue(extended.getErrors()[0],
        extended.getErrors()[0].endsWith("Directory does not exist or is not a directory: " + missing));
  }

  @Test
  public void eachRootKeepsItsOwnTrackingStore() throws Exception {
    File first = sFolder.newFolder("first");
    File second = sFolder.newFolder("second");
    write(first, "a.txt", "alpha");
    write(second, "b.txt", "beta");
    ContentSource source = source("Roots", first, second);
    // The full sync comes first, so the incremental syncs have stored state to compare against.
    sync("Roots", "full");
    write(second, "c.txt", "gamma");
    // unchanged files of one root are not taken for deleted files of the other
    sync("Roots", "incremental");
    // A second incremental sync with nothing changed must keep 3 documents (a, b, c), so neither
    // root's files were dropped.
    sync("Roots", "incremental");
    SearchProject project = sProjects.getSearchProjectsByName("Roots").iterator().next();
    assertEquals(3, sRouting.getSearchEngine().getDocumentCount(
        project.getCurrentIndex().getLogicalPartitions().get(0).getId()));

    File track = new File(sData, "searchadmin/filetrack");
    // Store names start with the content source id and a dash; those ending in _cur number one per
    // root, two here.
    String[] stores = track.list((dir, name) -> name.startsWith(source.getId() + "-") && name.endsWith("_cur"));
    assertEquals(2, stores.length);
    // deleting the content source removes its tracking stores
    sContent.deleteContent(source.getId(), true);
    // After the deletion, no file with the source's id prefix is left in the tracking folder.
    assertEquals(0, track.list((dir, name) -> name.startsWith(source.getId() + "-")).length);
  }

  @Test
  public void quotedSuppressedNamesNextToEachOtherAreBothSuppressed() throws Exception {
    File root = sFolder.newFolder("quoted");
    write(root, "a.txt", "alpha");
    write(root, "old notes.txt", "suppressed");
    write(root, "draft notes.txt", "suppressed");
    // Both names contain a space, and the quotes keep each name whole; the two quoted names are
    // separated by one space.
    ContentSource source = source("Quoted", "\"old notes.txt\" \"draft notes.txt\"", root);
    ContentItemAdapter adapter = sContent.getContentItemAdapterInstance(source.getContentSourceAdapter().getId());
    // Only a.txt is counted, giving 1 file in 1 directory, so both quoted names were suppressed.
    assertEquals(Arrays.asList(root + " contains 1 files in 1 directories."),
        Arrays.asList(extendedStatus(adapter.getContentItemSource(root.getPath())).getInfos()));
  }

  @Test
  public void stateCopiedBackFromTheShareStillSuppressesFiles() throws Exception {
    File root = sFolder.newFolder("shared");
    write(root, "a.txt", "alpha");
    write(root, "b.bak", "suppressed");
    ContentSource source = source("Shared", root);
    sync("Shared", "full");
    // the index the source last went to is not the current one, so the tracking state comes from the share
    SearchProject project = sProjects.getSearchProjectsByName("Shared").iterator().next();
    ContentSourceTargetIds target = (ContentSourceTargetIds) project.getSharedContentSourceIdToTargetIds()
        .get(source.getId());
    // The shared target record now points at another index id and is written back, so the next
    // sync takes its state from the share.
    target.setIndexId("elsewhere");
    target.writeInstance();
    write(root, "c.txt", "gamma");
    sync("Shared", "incremental");
    project = sProjects.getSearchProjectsByName("Shared").iterator().next();
    // The expected count is 2 (a.txt and c.txt): b.bak stays suppressed after the state is copied
    // back.
    assertEquals(2, sRouting.getSearchEngine().getDocumentCount(
        project.getCurrentIndex().getLogicalPartitions().get(0).getId()));
  }
}
