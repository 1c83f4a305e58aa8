// Stand-in for the search module's atg.search.adapter.loader.LoaderCommandResponseImpl: the
// response object the pipeline fills for one command. It starts as ENotProcessed: a stage that
// handles the command sets EDone (the dispatch stage after sending it to the engine; the queue and
// topic stages when they take a command in).
package atg.search.adapter.loader;

import atg.search.routing.command.SearchEngineCommandResponse;

public class LoaderCommandResponseImpl implements LoaderCommandResponse {
  private final LoaderCommand mCommand;
  private LoaderCommandResponseCode mResponseCode = LoaderCommandResponseCode.ENotProcessed;
  private SearchEngineCommandResponse mSearchEngineCommandResponse;

  public LoaderCommandResponseImpl(LoaderCommand pCommand) {
    mCommand = pCommand;
  }

  public LoaderCommandResponseCode getResponseCode() { return mResponseCode; }
  public void setResponseCode(LoaderCommandResponseCode pCode) { mResponseCode = pCode; }

  public SearchEngineCommandResponse getSearchEngineCommandResponse() { return mSearchEngineCommandResponse; }
  public void setSearchEngineCommandResponse(SearchEngineCommandResponse pResponse) {
    mSearchEngineCommandResponse = pResponse;
  }

  @Override
  public String toString() {
    return "LoaderCommandResponse[" + mResponseCode + ", " + (mCommand == null ? null : mCommand.getCommandName())
        + ", " + mSearchEngineCommandResponse + "]";
  }
}
