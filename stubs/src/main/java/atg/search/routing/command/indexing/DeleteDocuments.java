// Stand-in for the search engine's request that removes every document whose meta properties
// match all the given conditions (property name = value).
package atg.search.routing.command.indexing;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeleteDocuments extends IndexingRequest {
  private static final long serialVersionUID = 1L;

  private final Map<String, String> mConditions = new LinkedHashMap<>();

  public RequestTagType getRequestEnum() { return RequestTagType.DELETE_DOCUMENTS; }

  /**
   * Adds a condition: a document is deleted only if it has this value for this property, and
   * meets every other condition too. A later condition on the same property replaces the earlier.
   */
  public void addConditionalDelete(String pPropertyName, String pValue) {
    mConditions.put(pPropertyName, pValue);
  }

  /** The conditions, property name to value, in the order added. */
  public Map<String, String> getConditions() {
    return Collections.unmodifiableMap(mConditions);
  }

  @Override
  public String toString() {
    return "DeleteDocuments[" + mConditions + ", item=" + getItemDescription() + "]";
  }
}
