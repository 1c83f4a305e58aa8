// Stand-in for the search module's atg.search.adapter.loader.ContentSourcedLoaderCommand: a command
// about the documents of one content source. The acquire session stamps the source on it, and the
// dispatch stage sends it only to that source's logical partition. Implemented by the content item
// commands (AddContentItem, UpdateContentItem, DeleteContentItemById) and DeleteContentItemsByProperty.
package atg.search.adapter.loader;

import atg.search.adapter.content.ContentSourceReference;

public interface ContentSourcedLoaderCommand {
  /** The content source, or null while none is stamped. */
  ContentSourceReference getContentSource();

  void setContentSource(ContentSourceReference pContentSource);
}
