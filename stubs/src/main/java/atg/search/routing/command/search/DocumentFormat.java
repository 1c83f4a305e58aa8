// Stand-in for the search engine's atg.search.routing.command.search.DocumentFormat: a document
// format a search can be limited to. name().toLowerCase() is the matching DocType name.
package atg.search.routing.command.search;

public enum DocumentFormat {
  TEXT, HTML, XHTML, XML, PDF, MSWORD, RTF
}
