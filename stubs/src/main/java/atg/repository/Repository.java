// Stand-in for the repository's atg.repository.Repository: a named store of items, each described
// by an item descriptor.
package atg.repository;

public interface Repository {
  String getRepositoryName();

  /** The item with the id whose descriptor is pDescriptorName or one of its sub-types, or null. */
  RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException;

  /** The descriptor of that name; a RepositoryException if there is none. */
  RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException;
}
