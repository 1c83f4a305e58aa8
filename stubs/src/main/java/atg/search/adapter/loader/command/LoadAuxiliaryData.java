// Stand-in for the search module's atg.search.adapter.loader.command.LoadAuxiliaryData: loads auxiliary data (AuxiliaryDataLoad request; type AUXILIARY_DATA, or LANGUAGE_CONFIGURATION as stamped by the session).
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.AuxiliaryDataLoad;

public class LoadAuxiliaryData extends FileLoadCommand<AuxiliaryDataLoad> {
  private static final long serialVersionUID = 1L;

  public LoadAuxiliaryData() {
    super(CustomizationType.AUXILIARY_DATA, new AuxiliaryDataLoad());
  }
}
