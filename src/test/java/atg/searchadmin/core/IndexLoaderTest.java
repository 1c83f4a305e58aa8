/*
 * Starts the module once and drives syncs of file-system content sources through the
 * synchronization invoker and the index loader, then checks step statuses, audit counts, tracking
 * stores and the engine's documents. In start, the partition dispatch stage is given a recording
 * index service, which logs a summary of every request into sSent and passes the request on. The
 * tests clear sSent before the runs they inspect. Helpers look up sync definitions and steps,
 * build tracking store paths and query the engine with SearchSet or Dictionary inspection. Tests
 * for cancel and pause poll the loader while a sync runs on its own thread.
 */
package atg.searchadmin.core;

import static atg.searchadmin.TestModule.await;
import static atg.searchadmin.TestModule.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchEnvironmentDeployType;
import atg.repository.search.routing.beans.SearchEnvironmentEnvType;
import atg.repository.search.routing.beans.SearchEnvironmentRollbackPolicyType;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.RoutingIndexException;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.DocumentRequest;
import atg.search.routing.command.indexing.FileLoadRequest;
import atg.search.routing.command.indexing.IndexingResponse;
import atg.search.routing.command.inspect.Dictionary;
import atg.search.routing.command.inspect.SearchSet;
import atg.searchadmin.TestModule;
import atg.searchadmin.audit.IndexReviewService;
import atg.searchadmin.core.stage.PartitionDispatchStage;
import atg.searchadmin.repository.beans.AuditDataElement;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusError;
import atg.searchadmin.repository.beans.SyncStepStatusStatus;
import atg.searchadmin.repository.beans.SyncStepTypeEnum;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.SyncService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Indexing (sync) of a file-system content source, run from the module's start. */
public class IndexLoaderTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /**
   * Captures a result's URL and doc type from the engine's SearchSet XML.
   */
  private static final Pattern RESULT = Pattern.compile("<Result url=\"([^\"]*)\" docType=\"([^\"]*)\"");

  private static File sData;
  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static SyncService sSync;
  private static IndexLoader sLoader;
  private static SynchronizationInvokerService sInvoker;
  private static RoutingSystemService sRouting;
  private static IndexReviewService sReview;
  /** What reached the engine: "<request class> <document URL or data set content>". */
  private static final List<String> sSent = Collections.synchronizedList(new ArrayList<String>());

  @BeforeClass
  public static void start() throws Exception {
    sData = sFolder.newFolder("data");
    Nucleus nucleus = TestModule.start(sData);
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sSync = TestModule.sync();
    sLoader = TestModule.loader();
    sInvoker = TestModule.invoker();
    sRouting = TestModule.routing();
    sReview = TestModule.review();
    // the dispatch stage's index service, recording what it sends on to the engine
    RoutingIndexService recorder = new RoutingIndexService() {
      @Override
      public IndexingResponse index(SearchEnvironment pEnv, LogicalPartition pLp, SearchEngineRequest pRequest)
          throws RoutingIndexException {
        // Document requests are recorded by URL and file loads (customization data sets) by
        // content; any other request is recorded with an empty text.
        String what = pRequest instanceof DocumentRequest ? ((DocumentRequest) pRequest).getDocUrl()
            : pRequest instanceof FileLoadRequest ? ((FileLoadRequest) pRequest).getFileContent() : "";
        // Newlines become spaces, so an entry such as "DictionaryLoad
        // <dictionary>...</dictionary>" can be matched as one line.
        sSent.add(pRequest.getClass().getSimpleName() + " " + what.replace("\n", " "));
        return super.index(pEnv, pLp, pRequest);
      }
    };
    // The recorder must be given the routing system service before the stage uses it.
    recorder.setRoutingSystemService(sRouting);
    ((PartitionDispatchStage) nucleus.resolveName("/atg/searchadmin/core/stage/PartitionDispatchStage"))
        .setRoutingIndexService(recorder);
  }

  /** A project whose first content set has a file content source on the folder. */
  private static SearchProject project(String pName, File pRoot) throws Exception {
    // .htm maps to html and .txt to text; *.bak names and .tmp extensions are suppressed.
    return TestModule.fileProject(pName, pName, pRoot, "ExtensionToDocTypes=.htm\\=html,.txt\\=text\n"
        + "SuppressedFilesMapping=*.bak\nSuppressedExtensionsMapping=.tmp\n");
  }

  /** The project's definition with that subname's base task. */
  private static BaseSyncTask definition(SearchProject pProject, String pSubname) {
    // Returns the first definition whose base task has that subname and fails the test if none
    // does.
    for (Object def : pProject.getSyncTaskDefinitions())
      if (((SyncTaskDefinition) def).getBaseSyncTask().getSubname().equals(pSubname))
        return ((SyncTaskDefinition) def).getBaseSyncTask();
    throw new AssertionError("no definition " + pSubname);
  }

  private static SyncStepStatus step(SyncTask pTask, SyncStepTypeEnum pType) {
    for (Object o : pTask.getSyncSteps())
      if (((SyncStepStatus) o).getSyncStepType().getEnum().equals(pType))
        return (SyncStepStatus) o;
    // Null when the task has no step of that type.
    return null;
  }

  /** Step type to status of every step. */
  private static Map<String, String> statuses(SyncTask pTask) {
    // Keyed by the step type's string and sorted, so a whole map can be compared with a TreeMap of
    // expected statuses.
    Map<String, String> result = new TreeMap<String, String>();
    for (Object o : pTask.getSyncSteps())
      result.put(((SyncStepStatus) o).getSyncStepType().getEnum().toString(), ((SyncStepStatus) o).getStatus().toString());
    return result;
  }

  private static void assertAll(SyncTask pTask, String pStatus) {
    // On failure the message lists every step's status.
    for (String status : statuses(pTask).values())
      assertEquals(statuses(pTask).toString(), pStatus, status);
  }

  private static List<String> partitions(SearchIndex pIndex) {
    List<String> ids = new ArrayList<String>();
    for (LogicalPartition lp : pIndex.getLogicalPartitions())
      ids.add(lp.getId());
    return ids;
  }

  /**
   * A tracking store directory ("_cur", "_new", "_old") of the project's content source (named
   * after it: the runs' content sources are copies of it), locally or on the deployment share.
   */
  private static File tracking(SearchProject pProject, String pSuffix) {
    // Local store: <data>/searchadmin/filetrack/<content source id><suffix>.
    return tracking(new File(sData, "searchadmin/filetrack"), pProject, pSuffix);
  }

  private static File tracking(File pFolder, SearchProject pProject, String pSuffix) {
    // Uses the project's first content source; its id names the store directory.
    return new File(pFolder, ((ContentSource) sProjects.getContentByProject(pProject).iterator().next()).getId() + pSuffix);
  }

  /**
   * The engine's documents of the index that hold all the words: file name (the end of the URL,
   * which is the item id "adapter root path") to doc type.
   */
  private static Map<String, String> documents(SearchIndex pIndex, String... pWords) {
    // One page of 1000 holds every result for these small folders; with no words no form is added,
    // and the search returns all the index's documents.
    SearchSet request = new SearchSet();
    request.setPageSize(1000);
    for (String word : pWords)
      request.addForm(word);
    Matcher m = RESULT.matcher(sRouting.getSearchEngine().inspect(partitions(pIndex), request).getXmlResponse());
    Map<String, String> docs = new TreeMap<String, String>();
    while (m.find())
      assertNull("one document per file", docs.put(m.group(1).substring(m.group(1).lastIndexOf('/') + 1), m.group(2)));
    return docs;
  }

  @Test
  public void fullSyncIndexesTheFolderDeploysAndAudits() throws Exception {
    File root = sFolder.newFolder("full");
    write(root, "a.txt", "alpha words");
    write(root, "b.htm", "<html><body>beta</body></html>");
    write(root, "README", "gamma");
    write(root, "c.bak", "suppressed by name");
    write(root, "d.tmp", "suppressed by extension");
    SearchProject project = project("Full", root);

    // A basic "full" synchronization of project "Full".
    SyncTask task = await(sInvoker.executeBasicSynchronization("Full", "full run", "full", null));
    assertAll(task, "Succeeded");
    assertEquals(0, task.getErrorCount());
    project = sProjects.getSearchProjectById(project.getId());
    SearchIndex index = project.getCurrentIndex();
    // The sync built a new index, different from the project's index property, and made it current
    // for both the project and its primary environment.
    assertEquals(task.getIndex(), index);
    assertNotEquals(project.getIndex(), index);
    assertEquals(index, sProjects.findPrimaryEnvironment(project).getCurrentIndex());
    Map<String, String> docs = new TreeMap<String, String>();
    docs.put("README", "text");
    docs.put("a.txt", "text");
    docs.put("b.htm", "html");
    // README has no extension but is still indexed as text, while c.bak and d.tmp are suppressed
    // and absent.
    assertEquals(docs, documents(index));
    assertEquals(Collections.singleton("a.txt"), documents(index, "alpha").keySet());
    assertEquals(Collections.singleton("b.htm"), documents(index, "beta").keySet());

    // the history's task with its counts; the suppressed files counted in the session reach the
    // audit, on the task's content source
    assertTrue(sSync.getSyncTaskHistory(project).contains(task));
    // Three documents: two text (a.txt, README) and one html (b.htm).
    assertEquals(3L, ((AuditDataElement) task.getAuditData().get("totalDocuments")).getValue());
    assertEquals(2L, ((AuditDataElement) task.getAuditData().get("documents.text")).getValue());
    assertEquals(1L, ((AuditDataElement) task.getAuditData().get("documents.html")).getValue());
    ContentSource selection = (ContentSource) task.getContentSourceSetSelections().iterator().next();
    Map<String, Map<String, String>> suppressed = sReview.getSuppressedData(selection);
    // Each suppression property reports its pattern with a count of one.
    assertEquals("{*.bak=1}", String.valueOf(suppressed.get("SuppressedFilesMapping")));
    assertEquals("{.tmp=1}", String.valueOf(suppressed.get("SuppressedExtensionsMapping")));
  }

  @Test
  public void incrementalSyncSendsTheChangesOnly() throws Exception {
    File root = sFolder.newFolder("incremental");
    write(root, "keep.txt", "unchanged");
    File change = write(root, "change.txt", "before");
    File delete = write(root, "delete.txt", "deleted");
    SearchProject project = project("Incremental", root);
    // The full run creates the tracking store that the incremental run compares against.
    SyncTask full = sLoader.executeSyncTask(definition(project, "Full indexing"), null);
    assertAll(await(full.getId()), "Succeeded");
    // the tracking store, written to _new, became _cur on commit
    assertTrue(tracking(project, "_cur").isDirectory());
    assertFalse(tracking(project, "_new").exists());

    Files.writeString(change.toPath(), "after");
    // Moves the modification time 5000 ms later so it differs from the time the tracking store
    // recorded.
    change.setLastModified(change.lastModified() + 5000);
    write(root, "add.txt", "added");
    assertTrue(delete.delete());
    // Cleared so only the incremental run's requests are examined.
    sSent.clear();
    SyncTask incremental = await(sLoader.executeSyncTask(definition(project, "Incremental indexing"), null).getId());
    assertAll(incremental, "Succeeded");
    List<String> documentRequests = new ArrayList<String>();
    // Keeps only this folder's documents, reduced to class name and file name, e.g.
    // "UpdateDocument .../change.txt" becomes "UpdateDocument change.txt".
    for (String sent : sSent)
      if (sent.contains(root.getPath()))
        documentRequests.add(sent.substring(0, sent.indexOf(' ')) + " " + sent.substring(sent.lastIndexOf('/') + 1));
    // Sorted so the check does not depend on send order.
    Collections.sort(documentRequests);
    // AddContentItem, UpdateContentItem and DeleteContentItemById
    assertEquals(Arrays.asList("DeleteDocument delete.txt", "IndexDocument add.txt", "UpdateDocument change.txt"),
        documentRequests);
    SearchIndex index = sProjects.getSearchProjectById(project.getId()).getCurrentIndex();
    assertEquals(incremental.getIndex(), index);
    // keep.txt was not resent yet remains in the index; delete.txt is gone.
    assertEquals(Arrays.asList("add.txt", "change.txt", "keep.txt"), new ArrayList<String>(documents(index).keySet()));
    assertEquals(Collections.singleton("change.txt"), documents(index, "after").keySet());
    assertTrue(documents(index, "before").isEmpty());
    // rotated on commit: _cur became _old and _new became _cur, here and on the deployment share
    assertTrue(tracking(project, "_old").isDirectory());
    assertTrue(tracking(project, "_cur").isDirectory());
    assertFalse(tracking(project, "_new").exists());
    // The deployment share's tracking stores must rotate the same way as the local ones.
    File share = new File(sData, "share/filetrack");
    assertTrue(tracking(share, project, "_old").isDirectory());
    assertTrue(tracking(share, project, "_cur").isDirectory());
    assertFalse(tracking(share, project, "_new").exists());
  }

  @Test
  public void contentErrorsFailTheContentStepAndKeepTheIndex() throws Exception {
    File root = sFolder.newFolder("missing");
    write(root, "a.txt", "alpha");
    SearchProject project = project("Missing", root);
    // A successful first run supplies the index that the failing runs must leave in place.
    assertAll(await(sInvoker.executeBasicSynchronization("Missing", "first", "full", null)), "Succeeded");
    SearchIndex before = sProjects.getSearchProjectById(project.getId()).getCurrentIndex();
    // When the content step fails, the steps before it stay Succeeded and every later step is
    // Cancelled.
    Map<String, String> expected = new TreeMap<String, String>();
    expected.put("partition_step", "Succeeded");
    expected.put("pre_index_customization_step", "Succeeded");
    expected.put("content_step", "Failed");
    expected.put("post_index_customization_step", "Cancelled");
    expected.put("indexing_step", "Cancelled");
    expected.put("deployment_step", "Cancelled");

    // an incremental run whose tracking store lost its files: the adapter fails during traversal
    for (File file : tracking(project, "_cur").listFiles())
      assertTrue(file.delete());
    write(root, "b.txt", "beta");
    SyncTask task = await(sInvoker.executeBasicSynchronization("Missing", "second", "incremental", null));
    assertEquals(expected, statuses(task));
    assertEquals(1, task.getErrorCount());
    String message = ((SyncStepStatusError) step(task, SyncStepTypeEnum.getContentStep()).getErrors().iterator().next())
        .getErrorMessage();
    assertTrue(message, message.startsWith("Error from content adapter"));

    // a root path that doesn't exist: the adapter refuses to begin
    assertTrue(new File(root, "a.txt").delete() && new File(root, "b.txt").delete() && root.delete());
    task = await(sInvoker.executeBasicSynchronization("Missing", "third", "full", null));
    assertEquals(expected, statuses(task));
    SyncStepStatus content = step(task, SyncStepTypeEnum.getContentStep());
    assertEquals(1, content.getErrorCount());
    assertEquals(1, task.getErrorCount());
    SyncStepStatusError error = (SyncStepStatusError) content.getErrors().iterator().next();
    assertEquals("fatalError", error.getType().toString());
    // The fatal error's message ends with the quoted root path.
    assertTrue(error.getErrorMessage(), error.getErrorMessage().endsWith("'" + root + "' is not a valid directory"));

    project = sProjects.getSearchProjectById(project.getId());
    // Neither failed run replaced the current index, of the project or of its primary environment.
    assertEquals(before, project.getCurrentIndex());
    assertEquals(before, sProjects.findPrimaryEnvironment(project).getCurrentIndex());
    assertEquals(Collections.singleton("a.txt"), documents(before).keySet());
  }

  @Test
  public void cancelFromTheAdminPageStopsARunningSync() throws Exception {
    File root = sFolder.newFolder("cancel");
    write(root, "a.txt", "alpha");
    // a named pipe: reading it blocks the adapter until something writes to it
    File pipe = new File(root, "pipe.txt");
    // Skips the test where mkfifo is missing or fails.
    Assume.assumeTrue(new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor() == 0);
    SearchProject project = project("Cancel", root);
    // Port 0 lets the system pick a free port; the real one is read from the connector below.
    Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
    ServletContextHandler context = new ServletContextHandler();
    context.addServlet(new ServletHolder(sLoader.getAdminServlet()), "/*");
    server.setHandler(context);
    server.start();
    try {
      String url = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
      sSent.clear();
      SyncTask task = sLoader.executeSyncTask(definition(project, "Full indexing"), null);
      // the adapter sent a.txt and now waits on the pipe
      String first = " " + root + " " + new File(root, "a.txt");
      // Polls every 20 ms for up to 20 seconds until a.txt has reached the engine.
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !sent(first);)
        Thread.sleep(20);
      assertTrue(sSent.toString(), sent(first));
      assertEquals(SyncStepStatusStatus.getInProgress(), step(task, SyncStepTypeEnum.getContentStep()).getStatus());
      // While the adapter is blocked on the pipe, its session is the loader's only executing one.
      assertEquals(1, sLoader.getExecutingSessions().length);

      String page = get(url);
      assertTrue(page, page.contains("<td>" + task.getId() + "</td>"));
      // The admin page lists the task and a cancel link carrying the project id.
      assertTrue(page, page.contains("?cancelProjectId=" + project.getId() + "\">Cancel</a>"));
      page = get(url + "?cancelProjectId=" + project.getId());
      assertTrue(page, page.contains("Canceled indexing thread."));
      task = await(task.getId());
      Map<String, String> expected = new TreeMap<String, String>();
      expected.put("partition_step", "Succeeded");
      expected.put("pre_index_customization_step", "Succeeded");
      for (String type : new String[] {"content_step", "post_index_customization_step", "indexing_step", "deployment_step"})
        expected.put(type, "Cancelled");
      assertEquals(expected, statuses(task));
      assertEquals(0, sLoader.getExecutingSessions().length);
      // The cancelled first run leaves the project without a current index.
      assertNull(sProjects.getSearchProjectById(project.getId()).getCurrentIndex());
      // the adapter's new tracking store was rolled back
      assertFalse(tracking(project, "_new").exists());
    } finally {
      // The server stops even if an assertion failed.
      server.stop();
      // lets the adapter's read end
      Thread writer = new Thread(() -> {
        try (FileOutputStream out = new FileOutputStream(pipe)) {
          out.write('x');
        } catch (IOException e) {
          // the reader is gone
        }
      });
      writer.setDaemon(true);
      writer.start();
    }
  }

  @Test
  public void pausedSyncWaitsForTheDecisionAfterEstimation() throws Exception {
    File root = sFolder.newFolder("pause");
    write(root, "a.txt", "alpha");
    SearchProject project = project("Pause", root);
    BaseSyncTask full = definition(project, "Full indexing");
    // Pausing is stored on the definition and written, so the runs below pause after estimation.
    full.setPauseIndexing(true);
    full.writeInstance();

    SyncTask abandoned = sLoader.executeSyncTask(full, null);
    EstimationResultCallbackImpl callback = waitingCallback(abandoned);
    // The same callback is found by project id as by sync task id.
    assertEquals(callback, sLoader.getEstimationResultCallbackByProjectId(project.getId()));
    assertEquals(SyncStepStatusStatus.getWaitingOnUserInput(), step(abandoned, SyncStepTypeEnum.getIndexingStep()).getStatus());
    assertTrue(callback.getIndexEstimationResult().isSuccess());
    // Declining ends the run with indexing and deployment Cancelled and no index deployed.
    callback.setShouldComplete(false);
    abandoned = await(abandoned.getId());
    Map<String, String> expected = new TreeMap<String, String>();
    for (String type : new String[] {"partition_step", "pre_index_customization_step", "content_step",
        "post_index_customization_step"})
      expected.put(type, "Succeeded");
    expected.put("indexing_step", "Cancelled");
    expected.put("deployment_step", "Cancelled");
    assertEquals(expected, statuses(abandoned));
    assertNull(sProjects.getSearchProjectById(project.getId()).getCurrentIndex());

    // The same paused definition again, this time completed by the callback.
    SyncTask completed = sLoader.executeSyncTask(full, null);
    waitingCallback(completed).setShouldComplete(true);
    completed = await(completed.getId());
    assertAll(completed, "Succeeded");
    project = sProjects.getSearchProjectById(project.getId());
    assertEquals(completed.getIndex(), project.getCurrentIndex());
    assertEquals(Collections.singleton("a.txt"), documents(project.getCurrentIndex()).keySet());
  }

  @Test
  public void selectedCustomizationsAreLoadedAndCachedForTheIncrementalRun() throws Exception {
    File root = sFolder.newFolder("custom");
    write(root, "a.txt", "alpha");
    SearchProject project = project("Custom", root);
    // Item files go under <data>/customizations/<type>/<id>.xml, as the local customization
    // adapter reads them.
    File dictionary = new File(sData, "customizations/dictionary/products.xml");
    dictionary.getParentFile().mkdirs();
    Files.writeString(dictionary.toPath(), "<dictionary><term>widget</term></dictionary>");
    File rules = new File(sData, "customizations/queryRules/sales.xml");
    rules.getParentFile().mkdirs();
    Files.writeString(rules.toPath(), "<queryRules><rule>discount</rule></queryRules>");
    String[] projects = {project.getId()};
    // Both items are selected for this project only.
    sContent.updateProjectCustomizationDataSelections(CustomizationType.DICTIONARY, "products", projects);
    sContent.updateProjectCustomizationDataSelections(CustomizationType.QUERY_RULES, "sales", projects);

    sSent.clear();
    SyncTask full = await(sInvoker.executeBasicSynchronization("Custom", "full", "full", null));
    assertAll(full, "Succeeded");
    // The recorder shows each item's content sent as a file load.
    assertTrue(sSent.toString(), sSent.contains("DictionaryLoad <dictionary><term>widget</term></dictionary>"));
    assertTrue(sSent.toString(), sSent.contains("QueryRuleLoad <queryRules><rule>discount</rule></queryRules>"));
    assertEquals(1L, ((AuditDataElement) full.getAuditData().get("dictionaries")).getValue());
    assertEquals(1L, ((AuditDataElement) full.getAuditData().get("queryRuleSets")).getValue());
    project = sProjects.getSearchProjectById(project.getId());
    // The loaded commands are cached on the project, one per selected item.
    Map<CustomizationType, List<LoaderCommand>> cached = sProjects.getCachedCustomizations(project);
    assertEquals(1, cached.get(CustomizationType.DICTIONARY).size());
    assertEquals(1, cached.get(CustomizationType.QUERY_RULES).size());
    // The dictionary load's item description is the data set name the engine stores.
    String key = ((FileLoadRequest) cached.get(CustomizationType.DICTIONARY).get(0).getSearchEngineRequest())
        .getItemDescription();
    assertEquals(Arrays.asList(key), dictionaries(project.getCurrentIndex().getLogicalPartitions().get(0)));

    // A content set added since: the incremental run (pre-index customizations "use existing")
    // builds it new and loads the cached dictionary into it, under the same data set key.
    File second = sFolder.newFolder("custom2");
    write(second, "b.txt", "beta");
    // A second content set adds a second logical partition to the project.
    String lpId = sContent.createContentSet(project.getId(), "Custom second", "second", "custom2");
    TestModule.addFiles(lpId, "Custom2", second, "");
    sSent.clear();
    assertAll(await(sInvoker.executeBasicSynchronization("Custom", "incremental", "incremental", null)), "Succeeded");
    // The dictionary is sent once, only to the new partition, taken from the cache.
    assertEquals(1, Collections.frequency(sSent, "DictionaryLoad <dictionary><term>widget</term></dictionary>"));
    List<LogicalPartition> partitions = sProjects.getSearchProjectById(project.getId()).getCurrentIndex()
        .getLogicalPartitions();
    assertEquals(2, partitions.size());
    // Both partitions hold the dictionary under the same key.
    for (LogicalPartition lp : partitions)
      assertEquals(lp.getName(), Arrays.asList(key), dictionaries(lp));
  }

  /** A debug customizations-only run goes to the project's workbench environment, which stays. */
  @Test
  public void debugCustomizationsOnlyRunKeepsTheWorkbenchEnvironment() throws Exception {
    File root = sFolder.newFolder("debug");
    write(root, "a.txt", "alpha");
    SearchProject project = project("Debug", root);
    // A workbench environment with automatic deployment, attached to the project and saved before
    // the run.
    SearchEnvironment workbench = sRouting.createSearchEnvironment("Debug workbench",
        SearchEnvironmentEnvType.getWorkbench(), SearchEnvironmentDeployType.getAutomatic(),
        SearchEnvironmentRollbackPolicyType.getLenient());
    workbench.setParentProject(project.getId());
    sRouting.updateSearchEnvironment(workbench);
    project.getSearchEnvironments().add(workbench);
    project.writeInstance();

    // Naming the project starts a debug pre-customizations-only run; awaitIndexing waits until it
    // ends.
    sLoader.setDebugWorkbenchPreCustomizationsOnlyProjectId(project.getId());
    TestModule.awaitIndexing();
    // The history's first task is taken as the debug run.
    SyncTask task = (SyncTask) sSync.getSyncTaskHistory(project).iterator().next();
    assertEquals("pre debug task", task.getSubname());
    assertAll(task, "Succeeded");
    // The workbench environment can still be found by name after the run.
    assertEquals(workbench, sRouting.getSearchEnvironmentByName("Debug workbench"));
  }

  /** The names of the dictionary data sets the engine holds in the partition. */
  private static List<String> dictionaries(LogicalPartition pPartition) {
    // Collects every data set name from the partition's Dictionary inspection.
    Matcher m = Pattern.compile("<DataSet name=\"([^\"]*)\"").matcher(sRouting.getSearchEngine()
        .inspect(Collections.singletonList(pPartition.getId()), new Dictionary()).getXmlResponse());
    List<String> names = new ArrayList<String>();
    while (m.find())
      names.add(m.group(1));
    return names;
  }

  /** The callback of the sync once it waits on it. */
  private static EstimationResultCallbackImpl waitingCallback(SyncTask pTask) throws Exception {
    EstimationResultCallback callback = null;
    // Polls every 20 ms for up to 20 seconds until the loader returns a callback for the task.
    for (long end = System.currentTimeMillis() + 20000; callback == null && System.currentTimeMillis() < end;) {
      Thread.sleep(20);
      callback = sLoader.getEstimationResultCallbackBySyncTaskId(pTask.getId(), true);
    }
    assertNotNull("the sync waits after estimation", callback);
    // The callback must already be waiting for the decision.
    assertTrue(((EstimationResultCallbackImpl) callback).isWaiting());
    return (EstimationResultCallbackImpl) callback;
  }

  /** Whether a request that ends so reached the engine. */
  private static boolean sent(String pEnd) {
    // Iterating a synchronized list needs its lock; without it, a concurrent add from the recorder
    // could throw during iteration.
    synchronized (sSent) {
      for (String sent : sSent)
        if (sent.endsWith(pEnd))
          return true;
    }
    return false;
  }

  private static String get(String pUrl) throws IOException {
    // Reads the whole response body as UTF-8.
    try (InputStream in = new URL(pUrl).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
