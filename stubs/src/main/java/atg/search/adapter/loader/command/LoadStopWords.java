// Stand-in for the search module's atg.search.adapter.loader.command.LoadStopWords: loads a term weight list for one language (StopWordLoad request; type TERM_WEIGHTS).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.StopWordLoad;

public class LoadStopWords extends FileLoadCommand<StopWordLoad> {
  private static final long serialVersionUID = 1L;

  public LoadStopWords() {
    super(CustomizationType.TERM_WEIGHTS, new StopWordLoad());
  }
}
