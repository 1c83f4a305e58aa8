/*
 * A nucleus service that only carries one configurable LanguageCommandGenerator reference, which
 * is set and read through its property accessors; it calls nothing on it itself.
 */
package atg.searchadmin.atgsearchengine;

import atg.nucleus.GenericService;

public class ATGSearchIndexingService extends GenericService {

  /** Class version string */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/atgsearchengine/ATGSearchIndexingService.java#2 $$Change: 651448 $";

  /**
   * Null until the setter is called; the getter returns it unchanged.
   */
  LanguageCommandGenerator mLanguageCommandGenerator;

  public LanguageCommandGenerator getLanguageCommandGenerator() {
    return mLanguageCommandGenerator;
  }

  public void setLanguageCommandGenerator(LanguageCommandGenerator pLanguageCommandGenerator) {
    mLanguageCommandGenerator = pLanguageCommandGenerator;
  }
}
