// Stand-in for the search module's atg.search.adapter.loader.command.LoadLanguage: loads language
// configurations (its LanguageLoad is the request; type LANGUAGE_CONFIGURATION).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.LanguageLoad;

public class LoadLanguage extends CustomizationItemCommand {
  private static final long serialVersionUID = 1L;

  private LanguageLoad mLanguageLoad;

  public LoadLanguage(LanguageLoad pLanguageLoad) {
    super(CustomizationType.LANGUAGE_CONFIGURATION);
    mLanguageLoad = pLanguageLoad;
  }

  public LanguageLoad getLanguageLoad() { return mLanguageLoad; }
  public void setLanguageLoad(LanguageLoad pLanguageLoad) { mLanguageLoad = pLanguageLoad; }

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mLanguageLoad;
  }

  @Override
  protected String getDataKey() {
    return mLanguageLoad == null ? "" : mLanguageLoad.toXML();
  }
}
