// Stand-in for the search module's atg.search.adapter.loader.command.AddRefinement: loads a refinement configuration (RefinementLoad request; type REFINEMENT_CONFIGURATION).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.RefinementLoad;

public class AddRefinement extends FileLoadCommand<RefinementLoad> {
  private static final long serialVersionUID = 1L;

  public AddRefinement() {
    super(CustomizationType.REFINEMENT_CONFIGURATION, new RefinementLoad());
  }
}
