// Stand-in for the search module's atg.search.util.SearchFileTyper: tells the document type of a
// file from its path. The module's SearchFileTyperService implements it.
package atg.search.util;

import atg.search.routing.command.indexing.DocType;

public interface SearchFileTyper {
  /** The type of the file, DocType.UNKNOWN if it cannot be told. */
  DocType getSearchDocumentType(String pPath);
}
