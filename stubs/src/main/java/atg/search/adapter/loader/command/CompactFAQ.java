// Stand-in for the search module's atg.search.adapter.loader.command.CompactFAQ: sends an
// FAQCompact request to all the session's partitions after NormalizeFAQ.
package atg.search.adapter.loader.command;

import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineRequest;
import atg.search.routing.command.indexing.FAQCompact;

public class CompactFAQ extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private final FAQCompact mRequest = new FAQCompact();

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mRequest;
  }
}
