// Stand-in for the search module's atg.search.adapter.loader.command.QueueCustomizationCommand:
// wraps a command to be held back until the given customization type is finished (the queue stage
// then sends it). Its request is the queued command's request, so the session's item description
// reaches it.
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineRequest;

public class QueueCustomizationCommand extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private CustomizationType mCustomizationType;
  private LoaderCommand mQueuedCommand;

  public CustomizationType getCustomizationType() { return mCustomizationType; }
  public void setCustomizationType(CustomizationType pType) { mCustomizationType = pType; }

  public LoaderCommand getQueuedCommand() { return mQueuedCommand; }
  public void setQueuedCommand(LoaderCommand pCommand) { mQueuedCommand = pCommand; }

  @Override
  public SearchEngineRequest getSearchEngineRequest() {
    return mQueuedCommand == null ? null : mQueuedCommand.getSearchEngineRequest();
  }

  @Override
  public SearchEngineRequest getFinalSearchEngineRequest() throws AdapterException {
    return mQueuedCommand == null ? null : mQueuedCommand.getFinalSearchEngineRequest();
  }

  @Override
  public String toString() {
    return "QueueCustomizationCommand[" + mCustomizationType + ", " + mQueuedCommand + "]";
  }
}
