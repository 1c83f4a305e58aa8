// Stand-in for the search module's atg.search.adapter.loader.command.FinishCustomizationType: marks
// the end of one customization type's loading (stages then send what they held back for it). Not a
// customization command (it is neither cached nor routed as one) and it sends nothing to the engine.
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;

public class FinishCustomizationType extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private CustomizationType mCustomizationType;

  public CustomizationType getCustomizationType() { return mCustomizationType; }
  public void setCustomizationType(CustomizationType pType) { mCustomizationType = pType; }

  @Override
  public String toString() {
    return "FinishCustomizationType[" + mCustomizationType + "]";
  }
}
