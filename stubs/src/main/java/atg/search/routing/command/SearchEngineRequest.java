// Stand-in for the search engine's atg.search.routing.command.SearchEngineRequest: the base of
// every request sent to the engine (indexing requests and inspect/search requests). Requests are
// plain Serializable data; the engine reads their fields.
package atg.search.routing.command;

import java.io.Serializable;

public abstract class SearchEngineRequest implements Serializable {
  private static final long serialVersionUID = 1L;
}
