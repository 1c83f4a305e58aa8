// Stand-in for the repository's atg.repository.RepositoryItemDescriptor: the type of an item.
// Its bean descriptor carries the descriptor's attributes (e.g. "removeReferencesOnDelete").
package atg.repository;

import java.beans.BeanDescriptor;

public interface RepositoryItemDescriptor {
  String getItemDescriptorName();

  /** Never null. */
  BeanDescriptor getBeanDescriptor();

  Repository getRepository();
}
