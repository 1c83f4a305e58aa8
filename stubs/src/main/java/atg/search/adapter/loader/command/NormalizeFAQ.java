// Stand-in for the search module's atg.search.adapter.loader.command.NormalizeFAQ: sends an
// FAQNormalize request to all the session's partitions after post-index customizations.
package atg.search.adapter.loader.command;

import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.FAQNormalize;

public class NormalizeFAQ extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private final FAQNormalize mRequest = new FAQNormalize();

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mRequest;
  }
}
