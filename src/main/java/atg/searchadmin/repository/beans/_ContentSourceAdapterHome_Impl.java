package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.ContentSourceAdapterHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * <p>
 * NOTE:  new EJB 2.0 consolidated Home for both Bean Managed and
Repository Managed
 *
 */
abstract class _ContentSourceAdapterHome_Impl implements ContentSourceAdapterHome_PV, Serializable {
/**
 * Both wrapping methods return null here for any input; the repository-backed home overrides them
 * to build wrappers.
 */
public Collection wrapRepositoryItems (Collection pRepositoryItems) {
    return null;
  }

  public ContentSourceAdapter wrapRepositoryItem (RepositoryItem pRepositoryItem) {
    return null;
  }
}
