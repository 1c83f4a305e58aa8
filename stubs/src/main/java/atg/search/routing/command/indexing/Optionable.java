// Stand-in for the search engine's atg.search.routing.command.indexing.Optionable: a request
// whose text is processed with a set of text-processing options.
package atg.search.routing.command.indexing;

public interface Optionable {
  Options getOptions();
  void setOptions(Options pOptions);
}
