// Stand-in for the search engine's atg.search.routing.command.inspect.DictionaryLookup: looks the words of a text up in the dictionary.
package atg.search.routing.command.inspect;

public class DictionaryLookup extends TextInspectRequest {
  private static final long serialVersionUID = 1L;
}
