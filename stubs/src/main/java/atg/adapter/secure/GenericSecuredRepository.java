// Stand-in for the secured-repository adapter atg.adapter.secure.GenericSecuredRepository: a
// repository that guards another one. Here it only hands the calls on to the repository it wraps.
package atg.adapter.secure;

import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;

public class GenericSecuredRepository implements Repository {
  private final Repository mRepository;

  public GenericSecuredRepository(Repository pRepository) {
    mRepository = pRepository;
  }

  /** The repository this one guards. */
  public Repository getRepository() {
    return mRepository;
  }

  @Override
  public String getRepositoryName() {
    return mRepository.getRepositoryName();
  }

  @Override
  public RepositoryItem getItem(String pId, String pDescriptorName) throws RepositoryException {
    return mRepository.getItem(pId, pDescriptorName);
  }

  @Override
  public RepositoryItemDescriptor getItemDescriptor(String pName) throws RepositoryException {
    return mRepository.getItemDescriptor(pName);
  }
}
