// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.RepositoryItemWrapper:
// an object that represents a repository item.
package atg.repository.tojava.runtime;

import atg.repository.RepositoryItem;

public interface RepositoryItemWrapper {
  RepositoryItem _getRepositoryItem();
}
