// Stand-in for the search module's atg.search.adapter.loader.LoaderCommand: the base of the
// commands that adapters and the indexer send through the indexing pipeline. A command carries a
// search engine request (or none); the pipeline's last stage sends getFinalSearchEngineRequest()
// to the engine. Commands are Serializable because customization commands are cached in a project.
package atg.search.adapter.loader;

import atg.search.adapter.content.ContentItem;
import atg.search.adapter.exception.AdapterException;
import atg.search.routing.command.SearchEngineRequest;

import java.io.Serializable;

public abstract class LoaderCommand implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The command's name (its simple class name), for logs. */
  public String getCommandName() {
    return getClass().getSimpleName();
  }

  /**
   * The request this command will send, so stages can stamp or complete it (item description,
   * options); null for a command the engine never sees.
   */
  public SearchEngineRequest getSearchEngineRequest() {
    return null;
  }

  /**
   * The request in the form sent to the engine: the same object as getSearchEngineRequest(),
   * completed with whatever is read only now (e.g. a document's text); null means nothing is sent.
   */
  public SearchEngineRequest getFinalSearchEngineRequest() throws AdapterException {
    return getSearchEngineRequest();
  }

  /** The id of the content source the command's documents come from, or null. */
  public String getContentSourceId() {
    return null;
  }

  /** Whether the command is about one content item. */
  public boolean hasContentItem() {
    return false;
  }

  /** The command's content item, or null. */
  public ContentItem getContentItem() {
    return null;
  }

  @Override
  public String toString() {
    return getCommandName() + "[" + getSearchEngineRequest() + "]";
  }
}
