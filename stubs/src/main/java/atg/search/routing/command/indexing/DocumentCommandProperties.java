// Stand-in for the search engine's atg.search.routing.command.indexing.DocumentCommandProperties:
// implemented by requests about one document, so errors can name the document.
package atg.search.routing.command.indexing;

public interface DocumentCommandProperties {
  /** The document's URL (its key in the index). */
  String getDocUrl();
}
