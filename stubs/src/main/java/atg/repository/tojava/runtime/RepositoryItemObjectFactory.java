// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.RepositoryItemObjectFactory:
// turns a repository item into the bean object (wrapper) that represents it.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

public interface RepositoryItemObjectFactory {
  /** The wrapper for the item, or null for a null item. */
  Object wrap(RepositoryItem pItem, boolean pNewlyCreated);
}
