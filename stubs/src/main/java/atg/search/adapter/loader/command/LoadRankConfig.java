// Stand-in for the search module's atg.search.adapter.loader.command.LoadRankConfig: loads a rank configuration (RankConfigLoad request; type RANK_CONFIG).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.RankConfigLoad;

public class LoadRankConfig extends FileLoadCommand<RankConfigLoad> {
  private static final long serialVersionUID = 1L;

  public LoadRankConfig() {
    super(CustomizationType.RANK_CONFIG, new RankConfigLoad());
  }
}
