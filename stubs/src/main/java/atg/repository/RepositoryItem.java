// Stand-in for the repository's atg.repository.RepositoryItem: one item of a repository.
// Reference properties read as RepositoryItem, multi-valued ones as a List, Set or Map.
package atg.repository;

public interface RepositoryItem {
  String getRepositoryId();

  /** True while the item has been created but not yet added to its repository. */
  boolean isTransient();

  RepositoryItemDescriptor getItemDescriptor() throws RepositoryException;

  Repository getRepository();

  /** The value of a property; an IllegalArgumentException for a property the item lacks. */
  Object getPropertyValue(String pPropertyName);
}
