// Stand-in for the search engine's atg.search.routing.command.search.ParserOptions: options for
// how the engine parses a text it is asked to analyse. The module only passes them through, so
// they hold nothing here.
package atg.search.routing.command.search;

import java.io.Serializable;

public class ParserOptions implements Serializable {
  private static final long serialVersionUID = 1L;
}
