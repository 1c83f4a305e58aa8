/*
 * Tests the local customization adapter's XML items, written as files under the module's data
 * folder at customizations/<type>/<id>.xml. One test selects an item of each of seven types for a
 * project, runs a full sync and reads the engine's audit count for each type. The other loads
 * items of types the adapter does not handle, plus term weights without a language, and checks the
 * AdapterException message that acquireCustomizations raises for each.
 */
package atg.searchadmin.adapter.customization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.nucleus.Nucleus;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.search.adapter.customization.CustomizationItem;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.customization.LocalCustomizationDataAdapter;
import atg.search.adapter.exception.AdapterException;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.inspect.Audit;
import atg.searchadmin.TestModule;
import atg.searchadmin.adapter.base.TestFileAdapter;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.SearchProjectService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The customization XML items of the local customization adapter, loaded by a sync from the start. */
public class XmlCustomizationItemsTest {
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static Nucleus sNucleus;
  private static File sData;

  @BeforeClass
  public static void start() throws Exception {
    // The data folder is kept so item() can write under the folder the module started with.
    sData = sFolder.newFolder("data");
    sNucleus = TestModule.start(sData);
  }

  /** Writes the item <id> of the type, an XML document with one word. */
  private static void item(CustomizationType pType, String pId, String pXml) throws Exception {
    // The folder name is the type's toString, and the file name is the id plus .xml.
    File file = new File(sData, "customizations/" + pType + "/" + pId + ".xml");
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), pXml.getBytes("UTF-8"));
  }

  @Test
  public void eachTypeIsLoadedIntoTheEngineByASync() throws Exception {
    SearchProjectService projects = TestModule.projects();
    ContentService content = TestModule.content();
    RoutingSystemService routing = TestModule.routing();

    SearchProject project = projects.createSearchProject("Custom", "customizations", false, "Set", "the set",
        "custom", Locale.ENGLISH);
    File docs = sFolder.newFolder("docs");
    Files.write(new File(docs, "a.txt").toPath(), "alpha".getBytes("UTF-8"));
    // The project also gets a file content source with one text file, besides the customization
    // selections.
    content.createContent(project.getIndex().getLogicalPartitions().get(0).getId(), "test files",
        "$class=" + TestFileAdapter.class.getName() + "\nrootPathList=" + docs.getPath() + "\n", "docs", "docs",
        ContentSourceType.getUnstructured());
    CustomizationType[] types = {CustomizationType.DICTIONARY, CustomizationType.TERM_WEIGHTS,
        CustomizationType.QUERY_RULES, CustomizationType.TOPIC_SET, CustomizationType.REFINEMENT_CONFIGURATION,
        CustomizationType.AUXILIARY_DATA, CustomizationType.RANK_CONFIG};
    for (CustomizationType type : types) {
      // Each item declares the english language and holds one word, the type's name.
      item(type, "one", "<data language=\"english\"><w>" + type + "</w></data>");
      // Selects the item "one" of this type from the local customization adapter for the project.
      content.createProjectCustomizationDataSelection(content.getLocalCustomizationAdapterId(), project.getId(),
          type, List.of("one"));
    }
    TestModule.invoker().executeBasicSynchronization("Custom", "full", "full", null);
    TestModule.awaitIndexing();

    project = projects.getSearchProjectById(project.getId());
    List<String> partitions = new ArrayList<String>();
    // All partitions of the current index are audited, not only the first.
    for (LogicalPartition lp : project.getCurrentIndex().getLogicalPartitions())
      partitions.add(lp.getId());
    Audit.Response audit = (Audit.Response) routing.getSearchEngine().inspect(partitions, new Audit());
    List<Object> counts = new ArrayList<Object>();
    for (String field : new String[] {"dictionaries", "termWeightLists", "queryRuleSets", "topicSets",
        "refinementConfigs", "auxiliaryDataSets", "rankConfigs"})
      counts.add(audit.getDataValues().get(Audit.Response.getDataFields().indexOf(field)));
    // the project's language configuration (english), sent as auxiliary data, sets the languages instead
    assertEquals(List.of(1, 1, 1, 1, 1, 1, 1), counts);
  }

  /** The types not implemented, and term weights without a language, raise their AdapterException. */
  @Test
  public void typesNotImplementedRaiseTheirAdapterException() throws Exception {
    LocalCustomizationDataAdapter adapter = (LocalCustomizationDataAdapter)
        sNucleus.resolveName("/atg/searchadmin/adapter/customization/LocalCustomizationDataAdapter");
    CustomizationType[] types = {CustomizationType.PREFERRED_ANSWERS, CustomizationType.PROJECT_TEXT_PROCESSING_OPTIONS,
        CustomizationType.CONTENT_SET_TEXT_PROCESSING_OPTIONS, CustomizationType.TERM_WEIGHTS};
    for (CustomizationType type : types) {
      // The XML has no language attribute, which is what makes term weights fail with the language
      // message.
      item(type, "plain", "<data><w>word</w></data>");
      CustomizationItem item = adapter.getCustomizationItem(type, "plain");
      assertEquals(type, item.getCustomizationType());
      try {
        item.acquireCustomizations(null);
        // Reaching fail means no exception was raised, and the message names the type.
        fail(type.toString());
      } catch (AdapterException e) {
        // TERM_WEIGHTS is handled, so its error is the missing language; the other three types
        // report Not Implemented yet.
        assertTrue(e.getMessage(), e.getMessage().startsWith(type == CustomizationType.TERM_WEIGHTS
            ? "Required language attribute not supplied" : "Not Implemented yet"));
      }
    }
  }
}
