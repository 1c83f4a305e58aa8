// Stand-in for the search module's atg.search.adapter.exception.ContentItemSourceNotFoundException.
package atg.search.adapter.exception;

public class ContentItemSourceNotFoundException extends AdapterException {
  public ContentItemSourceNotFoundException(String pMessage) { super(pMessage); }
}
