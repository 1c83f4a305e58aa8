// Stand-in for the search module's atg.search.adapter.loader.command.LoadQueryRule: loads query rules (QueryRuleLoad request; type QUERY_RULES).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.QueryRuleLoad;

public class LoadQueryRule extends FileLoadCommand<QueryRuleLoad> {
  private static final long serialVersionUID = 1L;

  public LoadQueryRule() {
    super(CustomizationType.QUERY_RULES, new QueryRuleLoad());
  }
}
