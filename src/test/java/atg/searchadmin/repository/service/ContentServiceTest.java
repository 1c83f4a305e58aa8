/*
 * Exercises ContentService against a module started once for the class, using the temporary folder
 * both as data root and as the home of file sources and customization files. Helpers create
 * projects, add file content sources over that folder, and write customization XML files that the
 * local customization adapter serves. The tests cover content sets across a project and its copy,
 * adapters and their copies, content sources with update, clone and delete, and customization
 * selections at project and content-source level. They also cover listing customization items. All
 * tests share one module and repository, so each test makes its projects under its own names and
 * content labels.
 */
package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.nucleus.Nucleus;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.MultisiteService;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.TestModule;
import atg.searchadmin.adapter.base.FileAdapterConfiguration;
import atg.searchadmin.adapter.customization.XmlCustomizationItems;
import atg.searchadmin.repository.beans.BaseCustomizationDataSelection;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.exception.DuplicateRecordException;
import atg.searchadmin.utils.ExtraConfigUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.ejb.FinderException;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The content set, adapter, content source and customization jobs of ContentService, run from the start. */
public class ContentServiceTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static Nucleus sNucleus;
  private static SearchProjectService sProjects;
  private static ContentService sContent;
  /**
   * Id of the local customization adapter, read once at start and used as the adapter id of every
   * selection below.
   */
  private static String sLocal;

  @BeforeClass
  public static void start() throws Exception {
    sNucleus = TestModule.start(sFolder.getRoot());
    sProjects = TestModule.projects();
    sContent = TestModule.content();
    sLocal = sContent.getLocalCustomizationAdapterId();
  }

  /**
   * Creates a project named pName with one content set "pName set"; pLabel is the content label
   * the project takes.
   */
  private static SearchProject create(String pName, String pLabel) throws Exception {
    return sProjects.createSearchProject(pName, pName + " project", false, pName + " set", "first set", pLabel,
        Locale.ENGLISH);
  }

  /**
   * Id of logical partition 0, the content set every project here is created with.
   */
  private static String firstSet(SearchProject pProject) {
    return pProject.getIndex().getLogicalPartitions().get(0).getId();
  }

  /** A file content source over the data folder in the content set, its name in lower case. */
  private static ContentSource addSource(String pSetId, String pName) throws Exception {
    // The source covers the whole data folder with an empty sub path; its lower-cased name also
    // becomes the default docset sub path, as "/Documents/manuals" shows below.
    return TestModule.addFiles(pSetId, pName.toLowerCase(), sFolder.getRoot(), "");
  }

  /** The customization file <data>/customizations/<type>/<id>.xml the local adapter serves. */
  private static void customizationFile(CustomizationType pType, String pId, String pXml) throws Exception {
    // Parent folders are made first; an existing file of the same type and id is overwritten.
    File file = new File(sFolder.getRoot(), "customizations/" + pType + "/" + pId + ".xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), pXml.getBytes("UTF-8"));
  }

  /**
   * Each element must be a CustomizationItemInfo; the ids go into a set, so order and duplicates
   * do not matter to the assertions.
   */
  private static Set<String> itemIds(Collection<?> pInfos) {
    Set<String> ids = new HashSet<String>();
    for (Object info : pInfos)
      ids.add(((CustomizationItemInfo) info).getCustomizationItem().getId());
    return ids;
  }

  /**
   * A FinderException from getContent is taken to mean the content source no longer exists.
   */
  private static boolean exists(String pContentId) {
    try {
      sContent.getContent(pContentId);
      return true;
    } catch (FinderException e) {
      return false;
    }
  }

  private static boolean adapterExists(String pAdapterId) {
    try {
      sContent.getContentSourceAdapterById(pAdapterId);
      return true;
    } catch (FinderException e) {
      return false;
    }
  }

  @Test
  public void contentSetsAreCreatedUpdatedAndDeleted() throws Exception {
    MultisiteService multisite = (MultisiteService) sNucleus.resolveName("/atg/search/routing/MultisiteService");
    // Three labels in all; "Sets" takes sets-a and "OtherSets" takes sets-b. The project can
    // therefore choose its own sets-a plus the unused sets-c, but not sets-b.
    multisite.setContentLabels(new String[] {"sets-a", "sets-b", "sets-c"});
    SearchProject project = create("Sets", "sets-a");
    create("OtherSets", "sets-b");
    assertEquals(Arrays.asList("sets-a", "sets-c"), sContent.getContentLabelsAvailableForProject(project.getId()));

    // The copy is made before the new set is added, so the test shows that later set changes reach
    // the copy.
    SearchProject child = sProjects.copySearchProject(project.getId(), "SetsChild", "child", "SetsPreview", Locale.ENGLISH);
    // The name is given with spaces around it and is stored trimmed as "Guides".
    String setId = sContent.createContentSet(project.getId(), " Guides ", "the guides", "sets-c");
    RoutingSystemService routing = TestModule.routing();
    LogicalPartition set = routing.getLogicalPartition(setId);
    assertEquals("Guides", set.getName());
    assertEquals(2, project.getIndex().getLogicalPartitions().size());
    // The copy's second partition shares the new set's shared id, which links the two.
    assertEquals(set.getSharedId(), child.getIndex().getLogicalPartitions().get(1).getSharedId());
    try {
      sContent.createContentSet(project.getId(), "Guides", "again", "sets-c");
      fail("a second content set named Guides");
    } catch (DuplicateRecordException e) {
      assertEquals(2, project.getIndex().getLogicalPartitions().size());
    }

    // A rename shows up on the copy's linked partition as well.
    sContent.updateContentSet(project.getId(), setId, "Handbooks", "the handbooks", "sets-a");
    assertEquals("Handbooks", routing.getLogicalPartition(setId).getName());
    assertEquals("Handbooks", child.getIndex().getLogicalPartitions().get(1).getName());

    ContentSource source = addSource(setId, "Handbook");
    // deleteContentSet returns the deleted set's name, removes the linked set from the copy, and
    // deletes the set's content sources.
    assertEquals("Handbooks", sContent.deleteContentSet(project.getId(), setId));
    assertEquals(1, project.getIndex().getLogicalPartitions().size());
    assertEquals(1, child.getIndex().getLogicalPartitions().size());
    assertFalse(exists(source.getId()));

    // Deleting the only remaining set keeps the set itself under the same id but still removes its
    // content source.
    String lastId = firstSet(project);
    ContentSource last = addSource(lastId, "Last");
    sContent.deleteContentSet(project.getId(), lastId);
    assertEquals(lastId, firstSet(project));
    assertFalse(exists(last.getId()));
  }

  @Test
  public void adaptersAreCreatedCopiedUpdatedFoundAndDeleted() throws Exception {
    ContentSourceAdapter adapter = sContent.createAdapter("Remote dictionary");
    // The handling service is set on the bean and only takes effect once updateAdapter stores it;
    // the lookup by handling service then returns this adapter.
    adapter.setHandlingService("/test/RemoteDictionary");
    sContent.updateAdapter(adapter);
    assertEquals(adapter, sContent.getAdaptersByHandlingService("/test/RemoteDictionary"));
    assertEquals("Remote dictionary", sContent.getContentSourceAdapterById(adapter.getId()).getName());
    assertTrue(sContent.getContentByAdapter(adapter).isEmpty());

    // The copy gets a new id, the same name, and the handling service with "_COPY" appended, e.g.
    // "/test/RemoteDictionary_COPY".
    ContentSourceAdapter copy = sContent.getContentSourceAdapterById(sContent.copyAdapter(adapter).getId());
    assertNotEquals(adapter.getId(), copy.getId());
    assertEquals("Remote dictionary", copy.getName());
    assertEquals("/test/RemoteDictionary_COPY", copy.getHandlingService());
    sContent.deleteAdapter(copy.getId());
    assertFalse(adapterExists(copy.getId()));
    // Deleting the copy leaves the original adapter in place.
    assertTrue(adapterExists(adapter.getId()));

    ContentSource source = addSource(firstSet(create("Adapters", "adapters-label")), "Adapted");
    // A file source made by the helper gets its own adapter, and getContentByAdapter lists exactly
    // that source.
    assertEquals(Arrays.asList(source), new ArrayList<Object>(sContent.getContentByAdapter(source.getContentSourceAdapter())));
  }

  @Test
  public void contentSourcesAreCreatedUpdatedClonedAndDeleted() throws Exception {
    String setId = firstSet(create("Content", "content-label"));
    ContentSource source = addSource(setId, "Manuals");
    ContentSource read = sContent.getContent(source.getId());
    // A newly created source's shared id is its own id; a clone later takes this shared id.
    assertEquals(read.getId(), read.getSharedId());
    assertTrue(read.isForceContentType());
    // The adapter's extra config is a properties string whose "$class" names the file adapter.
    assertEquals("atg.searchadmin.adapter.base.FileAdapter", ExtraConfigUtils.getPropertyFromPropertiesString(
        read.getContentSourceAdapter().getExtraConfig().getConfiguration(), "$class"));
    assertEquals("/Documents/manuals", sContent.getDocsetPrefix(read, Boolean.TRUE));

    read.setDocSetSubPath("guides");
    sContent.updateContent(read);
    // After the sub path changes to "guides", the prefix becomes "/Documents/guides".
    assertEquals("/Documents/guides", sContent.getDocsetPrefix(sContent.getContent(source.getId()), null));

    // The clone shares the source's shared id and has the source as its parent, but gets an
    // adapter of its own.
    ContentSource clone = sContent.cloneContentForIndexing(read.getParentLogicalPartition(), read);
    assertEquals(source.getSharedId(), clone.getSharedId());
    assertEquals(source, clone.getParent());
    assertNotEquals(source.getContentSourceAdapter(), clone.getContentSourceAdapter());

    FileAdapterConfiguration files = (FileAdapterConfiguration)
        sNucleus.resolveName("/atg/searchadmin/adapter/base/FileAdapterConfiguration");
    // A "<id>_cur" folder in the file adapter's save directory, which deleteContent with true must
    // remove along with the source.
    File tracking = new File(files.getBaseSaveDirectory(), source.getId() + "_cur");
    assertTrue(tracking.mkdirs());
    String adapterId = source.getContentSourceAdapter().getId();
    // With true, the source, its "_cur" folder and its adapter are all removed, and the clone's
    // parent link is cleared.
    sContent.deleteContent(source.getId(), true);
    assertFalse(exists(source.getId()));
    assertFalse(tracking.exists());
    assertFalse(adapterExists(adapterId));
    assertNull(sContent.getContent(clone.getId()).getParent());

    String cloneAdapterId = clone.getContentSourceAdapter().getId();
    // The one-argument delete removes the clone but leaves its adapter in place.
    sContent.deleteContent(clone.getId());
    assertFalse(exists(clone.getId()));
    assertTrue(adapterExists(cloneAdapterId));
  }

  @Test
  public void customizationSelectionsAtProjectAndContentLevel() throws Exception {
    SearchProject project = create("Selections", "selections-label");
    SearchProject other = create("OtherSelections", "other-selections-label");
    ContentSource source = addSource(firstSet(project), "Selected");

    // Created with a null third argument and the type given as a string; its members are set and
    // saved afterwards.
    ContentSourceSetCustomizationDataSelection contentSelection = sContent.createContentSourceSetCustomizationDataSelection(
        sLocal, source.getId(), null, CustomizationType.TERM_WEIGHTS.toString());
    contentSelection.setMembers(Arrays.asList("weights"));
    sContent.saveContentSourceSetCustomizationDataSelection(contentSelection);
    assertEquals(contentSelection, sContent.findContentSourceSetCustomizationDataSelection(sLocal, source.getId(),
        CustomizationType.TERM_WEIGHTS.toString()));
    // The item "weights" of that type now leads back to exactly this source.
    assertEquals(Arrays.asList(source), new ArrayList<Object>(sContent.findContentSourceSetsByCustomizationItem(
        CustomizationType.TERM_WEIGHTS.toString(), sLocal, "weights")));
    assertTrue(sContent.findContentSourceSetCustomizationDataSelectionForLocalCustomization(
        CustomizationType.TERM_WEIGHTS, "weights").contains(contentSelection));
    // Deleting the selection removes it from the source's selections, and a later find returns
    // null.
    sContent.deleteContentSourceSetCustomizationDataSelection(contentSelection.getId());
    assertTrue(sContent.getContent(source.getId()).getCustomizationDataSelections().isEmpty());
    assertNull(sContent.findContentSourceSetCustomizationDataSelection(sLocal, source.getId(),
        CustomizationType.TERM_WEIGHTS.toString()));

    // Created with one member, then replaced by two and saved; the find must return the saved list
    // in order.
    ProjectCustomizationDataSelection rules = sContent.createProjectCustomizationDataSelection(sLocal, project.getId(),
        CustomizationType.QUERY_RULES, Arrays.asList("rules"));
    rules.setMembers(Arrays.asList("rules", "more rules"));
    sContent.saveProjectCustomizationDataSelection(rules);
    assertEquals(Arrays.asList("rules", "more rules"), sContent.findProjectCustomizationDataSelection(sLocal,
        project.getId(), CustomizationType.QUERY_RULES).getMembers());
    assertTrue(sContent.findProjectCustomizationDataSelectionForLocalCustomization(CustomizationType.QUERY_RULES, "rules")
        .contains(rules));
    sContent.deleteProjectCustomizationDataSelection(rules.getId());
    // The project bean read before the delete no longer holds the selection.
    assertFalse(project.getCustomizationDataSelections().contains(rules));
    assertNull(sContent.findProjectCustomizationDataSelection(sLocal, project.getId(), CustomizationType.QUERY_RULES));

    // attach the item to the first project, then move it to the other
    sContent.updateProjectCustomizationDataSelections(CustomizationType.TOPIC_SET, "topics", new String[] {project.getId()});
    assertEquals(Arrays.asList("topics"), sContent.findProjectCustomizationDataSelection(sLocal, project.getId(),
        CustomizationType.TOPIC_SET).getMembers());
    sContent.updateProjectCustomizationDataSelections(CustomizationType.TOPIC_SET, "topics", new String[] {other.getId()});
    assertNull(sContent.findProjectCustomizationDataSelection(sLocal, project.getId(), CustomizationType.TOPIC_SET));
    assertEquals(Arrays.asList("topics"), sContent.findProjectCustomizationDataSelection(sLocal, other.getId(),
        CustomizationType.TOPIC_SET).getMembers());
  }

  @Test
  public void customizationItemsAreListedFromTheLocalAdapter() throws Exception {
    // Two dictionary files are written, and the project selects only "products".
    customizationFile(CustomizationType.DICTIONARY, "products", "<dictionary><term>widget</term></dictionary>");
    customizationFile(CustomizationType.DICTIONARY, "parts", "<dictionary><term>bolt</term></dictionary>");
    SearchProject project = create("Items", "items-label");
    ProjectCustomizationDataSelection dictionary = sContent.createProjectCustomizationDataSelection(sLocal,
        project.getId(), CustomizationType.DICTIONARY, Arrays.asList("products"));

    // Only a single selection exists, of type DICTIONARY, and it is what the by-type listing
    // returns.
    assertEquals(2, sContent.enumerateAllCustomizationItems(project.getId()).size());
    assertEquals(Arrays.asList(dictionary), sContent.enumerateCustomizationsItemsByType(project.getId(),
        CustomizationType.DICTIONARY));

    List<?> selected = sContent.getSelectedCustomizationItemInfosByType(project.getId(), CustomizationType.DICTIONARY);
    assertEquals(1, selected.size());
    CustomizationItemInfo info = (CustomizationItemInfo) selected.get(0);
    // The one selected item is parsed as a term dictionary item.
    assertTrue(info.getCustomizationItem() instanceof XmlCustomizationItems.TermDictionaryXmlCustomizationItem);
    // The id string joins the adapter id, the type and the item id with colons, e.g. "<local
    // id>:dictionary:products".
    assertEquals(sLocal + ":dictionary:products", info.getCustomizationItemInfoIdString());

    ContentSource source = addSource(firstSet(project), "Items");
    ContentSourceSetCustomizationDataSelection parts = sContent.createContentSourceSetCustomizationDataSelection(
        sLocal, source.getId(), null, CustomizationType.DICTIONARY.toString());
    parts.setMembers(Arrays.asList("parts"));
    sContent.saveContentSourceSetCustomizationDataSelection(parts);
    // Passing both the project selection and the content-source selection gives the union of their
    // items, "products" and "parts".
    Set<BaseCustomizationDataSelection> selections = new HashSet<BaseCustomizationDataSelection>(
        Arrays.<BaseCustomizationDataSelection>asList(dictionary, parts));
    assertEquals(new HashSet<String>(Arrays.asList("products", "parts")),
        itemIds(sContent.getCustomizationItemInfos(project.getId(), CustomizationType.DICTIONARY, selections)));
    // The auto-applied items of the project include "parts", which is selected only on its content
    // source.
    assertEquals(new HashSet<String>(Arrays.asList("products", "parts")),
        itemIds(sContent.getAutoAppliedCustomizationItemInfos(project.getId(), CustomizationType.DICTIONARY)));
  }
}
