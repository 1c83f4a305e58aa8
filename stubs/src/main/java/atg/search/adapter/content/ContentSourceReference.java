// Stand-in for the search module's atg.search.adapter.content.ContentSourceReference: what
// indexing commands need of the content source their documents come from. The module's own
// repository bean atg.searchadmin.repository.beans.ContentSource extends it.
package atg.search.adapter.content;

public interface ContentSourceReference {
  /** The content source's id. */
  String getId();

  /**
   * The document set the source's documents go into ("/Documents..." for unstructured content,
   * "/Solutions..." for structured). pItemIsStructured null lets the source's type decide.
   */
  String getDocsetPrefix(Boolean pItemIsStructured);
}
