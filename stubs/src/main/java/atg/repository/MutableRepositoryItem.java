// Stand-in for the repository's atg.repository.MutableRepositoryItem: an item whose properties
// can be set.
package atg.repository;

public interface MutableRepositoryItem extends RepositoryItem {
  /** Sets a property; an IllegalArgumentException for an unknown property or a wrong value. */
  void setPropertyValue(String pPropertyName, Object pValue);
}
