// Stand-in for the search module's atg.search.adapter.content.ContentItem: one document a content
// adapter hands to indexing: its id, where it lives (URL parts), its format, its language and its
// content (from a file or a string).
package atg.search.adapter.content;

import atg.search.routing.command.indexing.DocType;
import atg.search.routing.utils.Language;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

public interface ContentItem {
  /** The adapter's id for the item. */
  String getId();
  void setId(String pId);

  /** Size of the content (bytes for a file, characters for a string), 0 if there is none. */
  long getSize() throws IOException;

  /** The whole content as text, or null if the item has no content. */
  String getContentAsString() throws IOException;

  /** A reader over the content (the caller closes it), or null if the item has no content. */
  Reader getContentAsReader() throws IOException;

  /** The file holding the content, or null when the content is not a file. */
  File getFile();

  /** The item's language, or null if not known. */
  Language getLanguage();

  /** The content's format, or null if not known. */
  DocType getDocType();

  String getDocTitle();

  /** The URL that identifies the document, or null (then made from the website URL parts). */
  String getDocUrl();

  /** The URL at which users reach the document, or null. */
  String getWebsiteUrl();

  /** Base URL to which getRelativePath() is appended, or null. */
  String getBaseWebsiteUrl();

  /** Path of the item below its source's root, or null. */
  String getRelativePath();

  /** The hash the content source computed for the item, or null. */
  String getIndexingHashString();
}
