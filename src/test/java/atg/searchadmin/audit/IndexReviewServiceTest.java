/*
 * Starts the module once and indexes a folder in project "Review" through a full basic
 * synchronization, with a refinement configuration and a dictionary selected as local
 * customization items. The tests read that sync's audit data, compare its keys with the review
 * service's group layout, and query the deployed index through the review service over a local
 * search client. Further tests create their own projects: one with a later incremental sync whose
 * audit covers the whole index, and one with a French language item. All tests share the static
 * services and the "Review" task built in start, so start has to run before any of them.
 */
package atg.searchadmin.audit;

import static atg.searchadmin.TestModule.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import atg.nucleus.Nucleus;
import atg.search.adapter.customization.CustomizationType;
import atg.search.client.RemoteSearchClient;
import atg.search.client.ServerConnectionFactory;
import atg.search.formhandlers.SearchContext;
import atg.search.routing.command.search.ParserOptions;
import atg.search.routing.command.search.SearchResponse;
import atg.search.routing.utils.Language;
import atg.searchadmin.TestModule;
import atg.searchadmin.atgsearchengine.LanguageConfigurationService;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.repository.beans.AuditDataElement;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The index audit after a sync's deployment, and the review and inspection of the synced index. */
public class IndexReviewServiceTest {
  /**
   * Class-wide temporary folder holding both the module's data and the folders the projects index.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static Nucleus sNucleus;
  /**
   * The module's data folder; customization items are written under its customizations directory.
   */
  private static File sData;
  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static IndexReviewService sReview;
  /** The full sync of project "Review" and the name of the environment it deployed to. */
  private static SyncTask sTask;
  /**
   * Environment name the review calls are made against.
   */
  private static String sEnv;

  /**
   * Builds the shared project and runs its sync once, so every test reads the same indexed content
   * and audit.
   */
  @BeforeClass
  public static void start() throws Exception {
    sData = sFolder.newFolder("data");
    sNucleus = TestModule.start(sData);
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sReview = TestModule.review();

    File root = sFolder.newFolder("review");
    write(root, "a.txt", "alpha beta gamma");
    // Only b.htm has the author and dc:subject metadata that the refinement and index-view checks
    // depend on.
    write(root, "b.htm", "<html><head><title>Beta page</title><meta name=\"author\" content=\"Ann\">"
        + "<meta name=\"dc:subject\" content=\"greek\"></head><body>beta delta</body></html>");
    // Matches the *.bak suppression, so it must appear in the suppressed counts and not in the
    // index.
    write(root, "c.bak", "suppressed");
    SearchProject project = project("Review", root);
    customization(project, CustomizationType.REFINEMENT_CONFIGURATION, "facets",
        "<refineConfig name=\"facets\"><refineElement property=\"author\"/></refineConfig>");
    customization(project, CustomizationType.DICTIONARY, "terms", "<data language=\"english\"><term>beta</term></data>");
    // await fails setup if the sync records any error.
    sTask = await(TestModule.invoker().executeBasicSynchronization("Review", "full run", "full", null));
    // The project is reloaded by id so that its primary environment reflects the deployment.
    sEnv = sProjects.findPrimaryEnvironment(sProjects.getSearchProjectById(project.getId())).getEnvName();
  }

  /** A project whose first content set has a file content source on the folder, suppressing *.bak. */
  private static SearchProject project(String pName, File pRoot) throws Exception {
    // The properties map .htm to html and .txt to text; *.bak names are suppressed.
    return TestModule.fileProject(pName, "docs", pRoot,
        "ExtensionToDocTypes=.htm\\=html,.txt\\=text\nSuppressedFilesMapping=*.bak\n");
  }

  /** Selects for the project the local customization item of the type, written with the XML. */
  private static void customization(SearchProject pProject, CustomizationType pType, String pId, String pXml)
      throws Exception {
    // Item file path: <data>/customizations/<type>/<id>.xml, which is where the local
    // customization adapter is expected to read it.
    File file = new File(sData, "customizations/" + pType + "/" + pId + ".xml");
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), pXml);
    // The selection names only the item id; the XML is read from the file written above.
    sContent.createProjectCustomizationDataSelection(sContent.getLocalCustomizationAdapterId(), pProject.getId(),
        pType, List.of(pId));
  }

  /**
   * Waits for the task to finish and requires a zero error count, so a failed sync stops the test
   * here.
   */
  private static SyncTask await(String pId) throws Exception {
    SyncTask task = TestModule.await(pId);
    assertEquals(0, task.getErrorCount());
    return task;
  }

  /** The task's audit: element name to value. */
  private static Map<String, Long> audit(SyncTask pTask) {
    // A TreeMap keyed by element name; a repeated name keeps the last value.
    Map<String, Long> audit = new TreeMap<String, Long>();
    for (Object o : pTask.getAuditData().values())
      audit.put(((AuditDataElement) o).getName(), ((AuditDataElement) o).getValue());
    return audit;
  }

  private static Map<String, Map<String, String>> suppressed(SyncTask pTask) {
    // Suppressed counts are read for the task's first content source selection.
    return sReview.getSuppressedData((ContentSource) pTask.getContentSourceSetSelections().iterator().next());
  }

  @Test
  public void auditAfterDeploymentFollowsTheDefinitionAndCountsTheSentDocuments() throws Exception {
    // Walks the review layout: a nested group (the language set) adds its members' names, and
    // every other element adds its own name.
    Map<String, Long> audit = audit(sTask);
    // one value per element of the layout, the language set's elements being the languages
    Set<String> layout = new TreeSet<String>();
    for (AuditGroup group : sReview.getGroups())
      for (AuditElement element : group.getElements())
        if (element instanceof AuditGroup)
          for (AuditElement language : ((AuditGroup) element).getElements())
            layout.add(language.getName());
        else
          layout.add(element.getName());
    assertEquals(layout, audit.keySet());
    // Trace: a.txt and b.htm give 2 documents, both unstructured, one text and one html, both
    // english; c.bak is suppressed. The project has 1 partition, 1 refinement config and 1
    // dictionary.
    assertEquals(List.of(2L, 2L, 0L, 1L, 1L, 2L, 0L, 1L, 1L, 1L), List.of(audit.get("totalDocuments"),
        audit.get("unstructuredDocuments"), audit.get("structuredDocuments"), audit.get("documents.text"),
        audit.get("documents.html"), audit.get("english"), audit.get("french"), audit.get("logicalPartitions"),
        audit.get("refinementConfigs"), audit.get("dictionaries")));
    // c.bak was counted once under the SuppressedFilesMapping property.
    assertEquals("{SuppressedFilesMapping={*.bak=1}}", String.valueOf(suppressed(sTask)));
  }

  /**
   * The incremental run sends only b.txt, yet totalDocuments is 2, so the audit counts the whole
   * deployed index. The suppressed count is 2 (a.bak and b.bak) and not 3, so it replaces the
   * first run's count instead of adding to it.
   */
  @Test
  public void aLaterSyncAuditsTheWholeDeployedIndexAndReplacesTheSuppressedCounts() throws Exception {
    File root = sFolder.newFolder("later");
    write(root, "a.txt", "one");
    write(root, "a.bak", "suppressed");
    SearchProject project = project("Later", root);
    IndexLoader loader = TestModule.loader();
    BaseSyncTask full = null;
    BaseSyncTask incremental = null;
    for (Object o : project.getSyncTaskDefinitions()) {
      BaseSyncTask base = ((SyncTaskDefinition) o).getBaseSyncTask();
      // The definition whose subname is not "Full indexing" is taken as the incremental one.
      if (base.getSubname().equals("Full indexing"))
        full = base;
      else
        incremental = base;
    }
    await(loader.executeSyncTask(full, null).getId());
    write(root, "b.txt", "two");
    write(root, "b.bak", "suppressed");
    SyncTask later = await(loader.executeSyncTask(incremental, null).getId());
    assertEquals(Long.valueOf(2), audit(later).get("totalDocuments"));
    assertEquals("{SuppressedFilesMapping={*.bak=2}}", String.valueOf(suppressed(later)));
  }

  /** The project's language item, sent to the engine as auxiliary data, is the index's language. */
  @Test
  public void theSelectedLanguageItemIsTheIndexLanguage() throws Exception {
    File root = sFolder.newFolder("french");
    write(root, "a.txt", "un");
    SearchProject project = project("Lang French", root);
    LanguageConfigurationService languages = (LanguageConfigurationService)
        sNucleus.resolveName("/atg/searchadmin/atgsearchengine/LanguageConfigurationService");
    // The project's default language selection is removed first, so the French item is the only
    // language selection.
    ProjectCustomizationDataSelection selection = sContent.findProjectCustomizationDataSelection(
        sContent.getLocalCustomizationAdapterId(), project.getId(), CustomizationType.LANGUAGE_CONFIGURATION);
    sContent.deleteProjectCustomizationDataSelection(selection.getId());
    // The item's XML is the service's own load for french with its general adapter.
    customization(project, CustomizationType.LANGUAGE_CONFIGURATION, "french",
        languages.generateLanguageLoadConfigAsXml(Map.of("french", List.of("general"))));

    SyncTask task = await(TestModule.invoker().executeBasicSynchronization("Lang French", "full", "full", null));
    // One language reached the index.
    assertEquals(Long.valueOf(1), audit(task).get("languages"));
    String env = sProjects.findPrimaryEnvironment(sProjects.getSearchProjectById(project.getId())).getEnvName();
    assertContains(sReview.performDictionaryInspection(null, new SearchContext(new RemoteSearchClient(
        ServerConnectionFactory.create("local", null, 5, sNucleus))), env),
        "<Language name=\"french\" enabled=\"true\"><Adaptor name=\"general\"");
  }

  @Test
  public void reviewAndInspectionAnswerFromTheIndexedDocuments() throws Exception {
    // A client on the local connection of this Nucleus, passed to every review call.
    SearchContext context = new SearchContext(new RemoteSearchClient(
        ServerConnectionFactory.create("local", null, 5, sNucleus)));
    ParserOptions options = new ParserOptions();
    // Both files sit under the "docs" item type, and only b.htm has an author.
    assertContains(sReview.performIOCReview(context, sEnv), "<ItemType name=\"/Documents/docs\" documents=\"2\"",
        "<Property name=\"author\" documents=\"1\"/>");
    assertContains(sReview.performRefineView(context, sEnv), "<RefineConfig name=\"facets\"");
    assertContains(sReview.performRefineConfig("facets", context, sEnv), "found=\"true\"", "refineElement");
    assertContains(sReview.performContentItemsSearchSet("/Documents", null, null, null, context, sEnv),
        "total=\"2\"", "<Data name=\"title\">Beta page</Data>");
    String[] none = new String[0];
    boolean[] off = new boolean[0];
    // A search for delta filtered to author "ann" (lower case, while b.htm has "Ann") in english
    // unstructured HTML documents, first page of 10; only b.htm holds delta.
    SearchResponse search = sReview.performSearchSet(new String[] {"delta"}, new boolean[] {true},
        new boolean[] {false}, new String[] {"author"}, new boolean[] {true}, new String[] {"ann"}, none, off,
        "english", "unstructured", null, "HTML", "author", 0, 10, null, context, sEnv);
    assertContains(search, "total=\"1\"", "b.htm\" docType=\"html\"", "<Data name=\"author\">Ann</Data>");
    // The selected "terms" dictionary is reported under its data set name.
    assertContains(sReview.performDictionaryInspection(null, context, sEnv), ":dictionary:terms\" words=\"2\"");
    Set<String> properties = new TreeSet<String>();
    // The call fills the given set with the indexed metadata properties, which are author and
    // dc:subject from b.htm.
    sReview.performIndexView(context, sEnv, properties);
    assertEquals(Set.of("author", "subject"), properties);
    // Term export with prefix "de" finds delta, held by one document.
    assertContains(sReview.performTermExport("de", null, Language.valueOf("english"), context, sEnv),
        "<Form documents=\"1\">delta</Form>");
    // beta appears in both documents and is in the terms dictionary; zeta is in neither.
    assertContains(sReview.performDictionaryLookup("beta zeta", options, context, sEnv),
        "<Term text=\"beta\" documents=\"2\" dictionary=\"true\"", "<Term text=\"zeta\" documents=\"0\" dictionary=\"false\"");
    // Index analysis of "Beta, the" puts "the" at position 1, after Beta at position 0.
    assertContains(sReview.performIndexAnalysis("Beta, the", options, context, sEnv),
        "<Token position=\"1\" text=\"the\" normalized=\"the\"");
    // With OR, alpha (a.txt) and delta (b.htm) match 2 documents; as keywords no single document
    // holds both, so 0 match.
    assertContains(sReview.performQueryAnalysis("alpha OR delta", options, "BOOLEAN", null, context, sEnv),
        "matches=\"2\"");
    assertContains(sReview.performQueryAnalysis("alpha delta", options, "KEYWORD", null, context, sEnv),
        "matches=\"0\"");
  }

  /**
   * The failure message is the whole XML response, so a missing part shows what the engine
   * returned.
   */
  private static void assertContains(SearchResponse pResponse, String... pParts) {
    for (String part : pParts)
      assertTrue(pResponse.getXmlResponse(), pResponse.getXmlResponse().contains(part));
  }
}
