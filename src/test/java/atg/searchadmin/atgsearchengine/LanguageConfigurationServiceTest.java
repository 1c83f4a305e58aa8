/*
 * Starts the Nucleus module in a temporary data folder and resolves the language configuration
 * service and the indexing service. The test checks the enabled languages, their adapters and the
 * name conversions. It then builds a language load for a selection through the indexing service's
 * command generator and reduces it with summary to a sorted map of each language's adaptor and
 * bridge entries. The built load is compared with the generator's XML after that XML is parsed
 * back. Both services are static fields filled by start, so the test depends on start having run.
 */
package atg.searchadmin.atgsearchengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.nucleus.Nucleus;
import atg.search.adapter.loader.command.LoadLanguage;
import atg.search.routing.command.indexing.LanguageAdaptorFile;
import atg.search.routing.command.indexing.LanguageBridgeFile;
import atg.search.routing.command.indexing.LanguageConfig;
import atg.search.routing.command.indexing.LanguageLoad;
import atg.search.routing.command.indexing.LanguageLoadParser;
import atg.searchadmin.SearchAdminMain;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The engine's language configuration, read at the start, and the language loads built from it. */
public class LanguageConfigurationServiceTest {
  /**
   * Class-wide temporary folder, so the module's data folder is shared by the whole class and
   * removed after it.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  private static LanguageConfigurationService sLanguages;
  private static ATGSearchIndexingService sIndexing;

  @BeforeClass
  public static void start() throws Exception {
    // The module is started once for the class on a fresh "data" folder, and both services are
    // looked up from that Nucleus by their component paths.
    Nucleus nucleus = SearchAdminMain.start(sFolder.newFolder("data"));
    sLanguages = (LanguageConfigurationService)
        nucleus.resolveName("/atg/searchadmin/atgsearchengine/LanguageConfigurationService");
    sIndexing = (ATGSearchIndexingService) nucleus.resolveName("/atg/searchadmin/atgsearchengine/ATGSearchIndexingService");
  }

  /** Language main name to "adaptor:<name>" and "bridge:<target>" per file. */
  private static Map<String, List<String>> summary(LanguageLoad pLoad) {
    // A TreeMap sorts by language name, so the equality with Map.of below does not depend on the
    // order in which the load lists its languages.
    Map<String, List<String>> summary = new TreeMap<String, List<String>>();
    for (Object o : pLoad.getLanguages()) {
      LanguageConfig config = (LanguageConfig) o;
      // Each list holds the adaptor entries first, then the bridge entries, in the load's own
      // order; that order is part of what the assertions compare.
      List<String> files = new ArrayList<String>();
      for (Object a : config.getAdaptorFiles())
        files.add("adaptor:" + ((LanguageAdaptorFile) a).getName());
      for (Object b : config.getBridgeFiles())
        files.add("bridge:" + ((LanguageBridgeFile) b).getTargetLanguageName());
      // A second config with the same main name would replace the first one's entry.
      summary.put(config.getMainLanguageNameString(), files);
    }
    return summary;
  }

  @Test
  public void listsTheLanguagesAndBuildsTheLoadForASelection() throws Exception {
    // assertArrayEquals also checks order, so the service must list languages and adapters in this
    // exact order.
    assertArrayEquals(new String[] {"english", "french", "german"}, sLanguages.listEnabledLanguages());
    assertArrayEquals(new String[] {"general", "commerce"}, sLanguages.listAdaptersForLanguage("english"));
    assertEquals("fr", sLanguages.convertLongNameToShort("French"));
    // the display name is the bundle's message for the short name; a name the bundle lacks stays as it is
    assertEquals("German", sLanguages.getLanguageDisplayName(Locale.ENGLISH, "german"));
    assertEquals("klingon", sLanguages.getLanguageDisplayName(Locale.ENGLISH, "klingon"));

    // english with its commerce dictionary and french without any: the bridges to german are left out
    Map<String, List<String>> selection = new LinkedHashMap<String, List<String>>();
    // Trace: english keeps only commerce (general is dropped) plus its bridge to french, french
    // keeps its bridge to english, and german is left out, so every bridge targeting it goes too.
    selection.put("english", List.of("commerce"));
    selection.put("french", List.of());
    LanguageCommandGenerator generator = sIndexing.getLanguageCommandGenerator();
    LoadLanguage command = generator.generateLanguageLoadConfig(selection);
    Map<String, List<String>> built = summary(command.getLanguageLoad());
    assertEquals(Map.of("english", List.of("adaptor:commerce", "bridge:french"), "french", List.of("bridge:english")),
        built);
    // The command's engine request is the language load itself.
    assertEquals(command.getLanguageLoad(), command.getSearchEngineRequest());
    String xml = generator.generateLanguageLoadConfigAsXml(selection);
    // The XML form, parsed back, must summarise to the same map as the object form.
    assertEquals(built, summary(LanguageLoadParser.parseLanguageConfig(
        new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))));
    // the service's own configuration is untouched by the trimming
    assertArrayEquals(new String[] {"general", "commerce"}, sLanguages.listAdaptersForLanguage("english"));

    // An unselectable language must raise a RuntimeException whose message names it; returning
    // normally reaches fail.
    try {
      generator.generateLanguageLoadConfig(Map.of("klingon", List.of()));
      fail("a language the configuration lacks");
    } catch (RuntimeException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("klingon"));
    }
  }
}
