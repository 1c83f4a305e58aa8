/*
 * Contract for building a language load configuration from a map of selected languages and their
 * adapters.
 */
package atg.searchadmin.atgsearchengine;

import atg.search.adapter.loader.command.LoadLanguage;

import java.util.Map;

public interface LanguageCommandGenerator {

  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/atgsearchengine/LanguageCommandGenerator.java#2 $$Change: 651448 $";

  public String generateLanguageLoadConfigAsXml(Map pSelectedLanguagesAndAdapters)
   throws Exception;

  /**
   * Takes the same input as the XML form but returns the result wrapped in a LoadLanguage command.
   */
  public LoadLanguage generateLanguageLoadConfig(Map pSelectedLanguagesAndAdapters)
   throws Exception;
}
