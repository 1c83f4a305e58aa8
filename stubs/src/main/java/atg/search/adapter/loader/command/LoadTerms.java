// Stand-in for the search module's atg.search.adapter.loader.command.LoadTerms: loads a term dictionary (DictionaryLoad request; type DICTIONARY).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.DictionaryLoad;

public class LoadTerms extends FileLoadCommand<DictionaryLoad> {
  private static final long serialVersionUID = 1L;

  public LoadTerms() {
    super(CustomizationType.DICTIONARY, new DictionaryLoad());
  }
}
