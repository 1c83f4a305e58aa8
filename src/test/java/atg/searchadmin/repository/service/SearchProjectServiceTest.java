/*
 * Exercises the project service's create, copy, update, delete, finder and cached-customization
 * operations on a module started once in a temporary folder. The routing configuration is held in
 * a memory repository, which indexCount reads directly to count search index items. Each test
 * builds its own uniquely named projects through create, and addSource puts a file source over the
 * temporary root into the project's first content set. Because all tests share one module, names
 * and content labels differ from test to test so that the duplicate-name check and the label and
 * target-type finders only see the test's own projects.
 */
package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.repository.memory.MemoryRepository;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchEnvironmentEnvType;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.exception.DuplicateProjectNameException;
import atg.searchadmin.utils.ExtraConfigUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The project jobs of SearchProjectService, run from the module's start. */
public class SearchProjectServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static SearchProjectService sProjects;
  private static ContentService sContent;
  private static RoutingSystemService sRouting;
  /**
   * Kept from the Nucleus returned by start so that indexCount can count searchIndex items without
   * going through the service.
   */
  private static MemoryRepository sRoutingRepository;

  @BeforeClass
  public static void start() throws Exception {
    sRoutingRepository = (MemoryRepository) TestModule.start(sFolder.getRoot())
        .resolveName("/atg/search/routing/repository/SearchConfigurationRepository");
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sRouting = TestModule.routing();
  }

  private static int indexCount() throws Exception {
    // Counts every searchIndex item in the repository, across all projects, so it is only
    // meaningful as a before-and-after difference.
    return sRoutingRepository.getItems(sRoutingRepository.getItemDescriptor("searchIndex")).size();
  }

  private static SearchProject create(String pName, String pLabel) throws Exception {
    // For the name "Create", the tests expect the first content set to be named "Create set" and
    // to carry pLabel as its content label.
    return sProjects.createSearchProject(pName, pName + " project", false, pName + " set", "first set", pLabel,
        Locale.ENGLISH);
  }

  /** A file content source in the project's first content set. */
  private static ContentSource addSource(SearchProject pProject, String pName) throws Exception {
    // Uses the first logical partition of the project's index, with the whole temporary root as
    // the source folder.
    return TestModule.addFiles(pProject.getIndex().getLogicalPartitions().get(0).getId(), pName, sFolder.getRoot(), "");
  }

  @Test
  public void createSearchProjectBuildsIndexEnvironmentsTasksAndLanguage() throws Exception {
    SearchProject project = create("Create", "create-label");

    List<LogicalPartition> sets = project.getIndex().getLogicalPartitions();
    assertEquals(1, sets.size());
    assertEquals("Create set", sets.get(0).getName());
    assertEquals("create-label", sets.get(0).getContentLabel());

    SearchEnvironment indexing = sProjects.getIndexingEnvironmentForProject(project);
    assertEquals("Create indexing", indexing.getEnvName());
    // The indexing environment is named after the project and has no target name, while the
    // production environment's name begins with "Production " and points back to the project id.
    assertNull(indexing.getTargetName());
    SearchEnvironment production = sProjects.findPrimaryEnvironment(project);
    assertEquals(SearchEnvironmentEnvType.getProduction(), production.getEnvType());
    assertTrue(production.getEnvName().startsWith("Production "));
    assertEquals("Production", project.getTargetType());
    assertEquals(project.getId(), production.getParentProject());

    // The set of subnames ignores order, but it must match exactly, so a third definition would
    // fail the test.
    Set<String> tasks = new HashSet<String>();
    for (Object def : project.getSyncTaskDefinitions())
      tasks.add(((SyncTaskDefinition) def).getBaseSyncTask().getSubname());
    assertEquals(new HashSet<String>(Arrays.asList("Full indexing", "Incremental indexing")), tasks);

    // The English locale is expected to give a language selection whose only member is "english",
    // and whose extra config maps "english" to an empty value.
    ProjectCustomizationDataSelection language = sContent.findProjectCustomizationDataSelection(
        sContent.getLocalCustomizationAdapterId(), project.getId(), CustomizationType.LANGUAGE_CONFIGURATION);
    assertEquals(Arrays.asList("english"), language.getMembers());
    assertEquals("", ExtraConfigUtils.propertiesFromString(language.getExtraConfig().getConfiguration())
        .getProperty("english"));

    // A second project with the same name must throw DuplicateProjectNameException and leave
    // exactly one project named "Create".
    try {
      create("Create", "other-label");
      fail("a second project with the same name");
    } catch (DuplicateProjectNameException e) {
      assertEquals(1, sProjects.getSearchProjectsByName("Create").size());
    }
  }

  @Test
  public void copySearchProjectCopiesContentSelectionsAndExtraConfig() throws Exception {
    SearchProject source = create("Original", "original-label");
    // Before the copy, the source has a file content source with a dictionary selection and a
    // project-level extra config, so the copy can be checked for each of them.
    ContentSource manuals = addSource(source, "manuals");
    sContent.createContentSourceSetCustomizationDataSelection(sContent.getLocalCustomizationAdapterId(),
        manuals.getId(), null, CustomizationType.DICTIONARY.toString());
    ExtraConfig config = sProjects.getRepositoryHomes().getExtraConfigHome().create();
    config.setConfiguration("boost=2");
    config.writeInstance();
    source.setExtraConfig(config);
    sProjects.updateSearchProject(source);

    // Read just before the copy, so the difference measured below comes from the copy alone.
    int indexes = indexCount();
    SearchProject copy = sProjects.copySearchProject(source.getId(), "Copy", "a copy", "Preview", Locale.ENGLISH);
    // only the copy's index is added
    assertEquals(indexes + 1, indexCount());

    assertEquals("Preview", copy.getTargetType());
    assertEquals("boost=2", copy.getExtraConfig().getConfiguration());
    // The copy must carry the same configuration text in a separate ExtraConfig item, not share
    // the source's item.
    assertNotEquals(config.getId(), copy.getExtraConfig().getId());
    LogicalPartition set = copy.getIndex().getLogicalPartitions().get(0);
    assertNotEquals(source.getIndex().getId(), copy.getIndex().getId());
    // The copied set keeps the source set's content label, while the index and the content source
    // adapter are new.
    assertEquals("original-label", set.getContentLabel());
    Collection<?> copied = sProjects.getContentSourcesByPartition(set);
    assertEquals(1, copied.size());
    ContentSource copiedSource = (ContentSource) copied.iterator().next();
    assertEquals("manuals", copiedSource.getName());
    assertNotEquals(manuals.getContentSourceAdapter().getId(), copiedSource.getContentSourceAdapter().getId());
    // The dictionary selection is expected to be present on the copied content source as well as
    // the original.
    assertNotNull(sContent.findContentSourceSetCustomizationDataSelection(sContent.getLocalCustomizationAdapterId(),
        copiedSource.getId(), CustomizationType.DICTIONARY.toString()));
    ProjectCustomizationDataSelection language = sContent.findProjectCustomizationDataSelection(
        sContent.getLocalCustomizationAdapterId(), copy.getId(), CustomizationType.LANGUAGE_CONFIGURATION);
    assertEquals(Arrays.asList("english"), language.getMembers());
  }

  @Test
  public void copySearchProjectGivesEachCopiedContentSelectionItsOwnExtraConfig() throws Exception {
    SearchProject source = create("Catalog", "catalog-label");
    ContentSource products = addSource(source, "products");
    // Here the extra config is attached to the content selection rather than to the project, which
    // is the case the test covers.
    ContentSourceSetCustomizationDataSelection dictionary = sContent.createContentSourceSetCustomizationDataSelection(
        sContent.getLocalCustomizationAdapterId(), products.getId(), null, CustomizationType.DICTIONARY.toString());
    ExtraConfig config = sProjects.getRepositoryHomes().getExtraConfigHome().create();
    config.setConfiguration("products=1");
    config.writeInstance();
    dictionary.setExtraConfig(config);
    dictionary.writeInstance();

    SearchProject copy = sProjects.copySearchProject(source.getId(), "Catalog Preview", "a copy", "Preview",
        Locale.ENGLISH);

    ContentSource copiedSource = (ContentSource) sProjects.getContentByProject(copy).iterator().next();
    ExtraConfig copied = sContent.findContentSourceSetCustomizationDataSelection(sContent.getLocalCustomizationAdapterId(),
        copiedSource.getId(), CustomizationType.DICTIONARY.toString()).getExtraConfig();
    assertNotEquals(config.getId(), copied.getId());
    assertEquals("products=1", copied.getConfiguration());
    // Changing and writing the copy's config must leave the original reading "products=1", which
    // shows the two are separate items.
    copied.setConfiguration("products=9");
    copied.writeInstance();
    assertEquals("products=1", config.getConfiguration());
  }

  @Test
  public void updateSearchProjectChangesNameTargetTypeAndNoContent() throws Exception {
    SearchProject project = create("Before", "update-label");
    // Passes the new name, description and target type, with the no-content flag set to true.
    sProjects.updateSearchProject(project, "After", "renamed", "Staging", true);

    SearchProject read = sProjects.getSearchProjectById(project.getId());
    assertEquals("After", read.getName());
    assertEquals("renamed", read.getDescription());
    assertTrue(read.isNoContent());
    // The new target type is expected on the primary environment's target name and in the results
    // of findProjectsByTargetType.
    assertEquals("Staging", sProjects.findPrimaryEnvironment(read).getTargetName());
    assertTrue(sProjects.findProjectsByTargetType("Staging").contains(read));

    read.setDescription("plain write");
    // The single-argument update writes the bean's own changes, which are then read back by id.
    sProjects.updateSearchProject(read);
    assertEquals("plain write", sProjects.getSearchProjectById(project.getId()).getDescription());

    create("Taken", "taken-label");
    try {
      // Renaming to a name another project holds must throw and leave the stored name as "After".
      sProjects.updateSearchProject(read, "Taken", "clash", "Staging", true);
      fail("renamed to a name in use");
    } catch (DuplicateProjectNameException e) {
      assertEquals("After", sProjects.getSearchProjectById(project.getId()).getName());
    }
  }

  @Test
  public void deleteSearchProjectRemovesOrKeepsContentAndEnvironments() throws Exception {
    SearchProject all = create("DeleteAll", "delete-all-label");
    ContentSource allSource = addSource(all, "all");
    SearchIndex allIndex = all.getIndex();
    String allProduction = sProjects.findPrimaryEnvironment(all).getEnvName();
    // With both flags true, the index, both environments, the content source and the adapter named
    // "all files" are all expected to go; getContent throwing FinderException confirms the source
    // is deleted.
    sProjects.deleteSearchProject(all.getId(), true, true);

    assertTrue(sProjects.getSearchProjectsByName("DeleteAll").isEmpty());
    assertTrue(allIndex.isRemoved());
    assertNull(sRouting.getSearchEnvironmentByName("DeleteAll indexing"));
    assertNull(sRouting.getSearchEnvironmentByName(allProduction));
    for (Object adapter : sContent.getAdapters())
      assertNotEquals("all files", ((ContentSourceAdapter) adapter).getName());
    try {
      sContent.getContent(allSource.getId());
      fail("the content source outlived its project");
    } catch (javax.ejb.FinderException e) {
      // deleted
    }

    SearchProject kept = create("DeleteKeep", "delete-keep-label");
    ContentSource keptSource = addSource(kept, "kept");
    String keptProduction = sProjects.findPrimaryEnvironment(kept).getEnvName();
    // With both flags false, the project and its indexing environment still go, but the production
    // environment survives with a null parent project and the content source keeps its name.
    sProjects.deleteSearchProject(kept.getId(), false, false);

    assertTrue(sProjects.getSearchProjectsByName("DeleteKeep").isEmpty());
    assertNull(sRouting.getSearchEnvironmentByName("DeleteKeep indexing"));
    SearchEnvironment detached = sRouting.getSearchEnvironmentByName(keptProduction);
    assertNull(detached.getParentProject());
    assertEquals("kept", sContent.getContent(keptSource.getId()).getName());
  }

  @Test
  public void findersReturnProjectsEnvironmentsAndContent() throws Exception {
    SearchProject parent = create("Parent", "parent-label");
    ContentSource source = addSource(parent, "parent");
    // The copy becomes a child project with target type "ChildPreview", which is why it is
    // excluded from the production projects while the parent is included.
    SearchProject child = sProjects.copySearchProject(parent.getId(), "Child", "preview of parent", "ChildPreview",
        Locale.ENGLISH);

    assertTrue(sProjects.getSearchProjects().containsAll(Arrays.asList(parent, child)));
    assertEquals(parent, sProjects.getSearchProjectById(parent.getId()));
    assertTrue(sProjects.getProductionProjects().contains(parent));
    assertFalse(sProjects.getProductionProjects().contains(child));
    assertEquals(Arrays.asList(child), new ArrayList<Object>(sProjects.findProjectsByTargetType("ChildPreview")));
    assertEquals(parent, sProjects.getParentProject(child.getId()));
    assertEquals(Arrays.asList(child), new ArrayList<Object>(sProjects.getChildProjects(parent.getId())));

    // The flag pairs give different subsets: (true, false) gives only the primary environment,
    // (false, false) gives both environments, and (false, true) gives none.
    Collection<SearchEnvironment> deployable = sProjects.getProjectEnvironments(parent.getId(), true, false);
    assertEquals(Arrays.asList(sProjects.findPrimaryEnvironment(parent)), new ArrayList<Object>(deployable));
    assertEquals(2, sProjects.getProjectEnvironments(parent.getId(), false, false).size());
    assertTrue(sProjects.getProjectEnvironments(parent.getId(), false, true).isEmpty());

    LogicalPartition set = parent.getIndex().getLogicalPartitions().get(0);
    assertEquals(Arrays.asList(source), new ArrayList<Object>(sProjects.getContentSourcesByPartition(set)));
    assertEquals(Arrays.asList(source), new ArrayList<Object>(sProjects.getContentByProject(parent)));
    // The set is labelled "parent-label" but is found with "PARENT-label", so the label lookup is
    // expected to ignore case.
    assertEquals(Arrays.asList(set), new ArrayList<Object>(sProjects.findContentSetsByContentLabel("PARENT-label")));
  }

  @Test
  public void cachedCustomizationsRoundTrip() throws Exception {
    SearchProject project = create("Cached", "cached-label");
    // Maps a customization name to its command list; the map read back from a fresh lookup of the
    // project must equal it, with the command order kept.
    Map<String, List<String>> commands = new HashMap<String, List<String>>();
    commands.put("dictionary", Arrays.asList("load products", "load terms"));
    sProjects.saveCachedCustomizations(project, commands);

    assertEquals(commands, sProjects.getCachedCustomizations(sProjects.getSearchProjectById(project.getId())));
  }
}
