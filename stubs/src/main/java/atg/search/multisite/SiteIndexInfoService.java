// Stand-in for the multisite service atg.search.multisite.SiteIndexInfoService: which sites are
// associated with which content (logical partition shared ids). The module runs here without any
// site, so no content has sites.
package atg.search.multisite;

import atg.nucleus.GenericService;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Collection;

public class SiteIndexInfoService extends GenericService {
  /** The site items associated with any of the content ids: none, as there are no sites. */
  public Collection<RepositoryItem> getSitesAssociatedWithContentIds(Collection<String> pContentIds)
      throws RepositoryException {
    return new ArrayList<RepositoryItem>();
  }
}
