// Stand-in for the search module's atg.search.adapter.loader.command.SetTextProcessingOptions: sets
// the text-processing options for the project (type PROJECT_TEXT_PROCESSING_OPTIONS, the default)
// or for the content sets selecting the item (type CONTENT_SET_TEXT_PROCESSING_OPTIONS). The
// options-setting stage takes it in; it sends nothing to the engine.
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.routing.command.indexing.Options;

public class SetTextProcessingOptions extends CustomizationItemCommand {
  private static final long serialVersionUID = 1L;

  private Options mOptions;

  public SetTextProcessingOptions() {
    super(CustomizationType.PROJECT_TEXT_PROCESSING_OPTIONS);
  }

  public Options getOptions() { return mOptions; }
  public void setOptions(Options pOptions) { mOptions = pOptions; }

  /** Whether the options are for content sets rather than the whole project. */
  public boolean isContentLevelTPO() {
    return getCustomizationType() == CustomizationType.CONTENT_SET_TEXT_PROCESSING_OPTIONS;
  }

  @Override
  protected String getDataKey() {
    return String.valueOf(mOptions);
  }
}
