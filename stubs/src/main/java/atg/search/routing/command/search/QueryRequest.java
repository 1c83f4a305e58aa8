// Stand-in for the search engine's atg.search.routing.command.search.QueryRequest. Only its
// nested Mode (how a query text is interpreted) is used by the module.
package atg.search.routing.command.search;

public class QueryRequest {
  private QueryRequest() {
  }

  /** How the engine interprets a query text. */
  public enum Mode {
    /** Words are matched as keywords. */
    KEYWORD,
    /** The text is read as a natural-language question. */
    NATURAL,
    /** The text is a boolean expression (AND, OR, NOT, quotes). */
    BOOLEAN
  }
}
