package atg.searchadmin.adapter.customization;

import java.util.Map;

/** This interface is used to provide mappings between languages and customization adapters. */
public interface LanguageConfigurationProvider {
  /**
   * Only listEnabledLanguages may throw a checked Exception. In the map, each language code key
   * maps to a String array of adapter names for that language.
   */
  public static final String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/customization/LanguageConfigurationProvider.java#2 $$Change: 651448 $";

  /**
   * Returns a list of languages that have been been configured and enabled
   * for customization purposes.
   */
  public String[] listEnabledLanguages() throws Exception;
  
  /** Returns an array of customization adapter names that support the given language. */
  public String[] listAdaptersForLanguage(String pLanguageName);

  /** Returns a map keyed-on <CODE>String</CODE> language code, value -> <CODE>String[]</CODE>
   * names of language-specific customization adapters
   */
  Map getLanguageAdaptersMap();
}
