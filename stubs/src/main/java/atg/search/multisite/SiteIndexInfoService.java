// Stand-in for the multisite service atg.search.multisite.SiteIndexInfoService: which sites are
// associated with which content (logical partition shared ids). A plain stand-in: the associations
// are configured (property contentIdToSiteIds: content id to site ids) and the sites are the items
// with those ids in the configured site repository (siteRepository, item descriptor
// siteItemDescriptor). With nothing configured no content has sites.
package atg.search.multisite;

import atg.nucleus.GenericService;
import atg.repository.Repository;
import atg.repository.RepositoryException;
import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SiteIndexInfoService extends GenericService {
  private Map<String, String[]> mContentIdToSiteIds = new HashMap<>();
  private Repository mSiteRepository;
  private String mSiteItemDescriptor = "siteConfiguration";

  /** Content id to the ids of its sites (null: none). */
  public void setContentIdToSiteIds(Map<String, String[]> pContentIdToSiteIds) {
    mContentIdToSiteIds = pContentIdToSiteIds == null ? new HashMap<>() : new HashMap<>(pContentIdToSiteIds);
  }

  /** The repository holding the site items. */
  public void setSiteRepository(Repository pSiteRepository) {
    mSiteRepository = pSiteRepository;
  }

  /** The item descriptor of the site items (default "siteConfiguration"). */
  public void setSiteItemDescriptor(String pSiteItemDescriptor) {
    mSiteItemDescriptor = pSiteItemDescriptor;
  }

  /**
   * The site items associated with any of the content ids, each once, in configuration order. Site
   * ids with no item in the site repository are left out; without a site repository the result is
   * empty.
   */
  public Collection<RepositoryItem> getSitesAssociatedWithContentIds(Collection<String> pContentIds)
      throws RepositoryException {
    Set<String> siteIds = new LinkedHashSet<>();
    if (pContentIds != null)
      for (String contentId : pContentIds) {
        String[] ids = mContentIdToSiteIds.get(contentId);
        if (ids != null)
          for (String id : ids)
            siteIds.add(id);
      }
    List<RepositoryItem> sites = new ArrayList<>();
    if (mSiteRepository == null)
      return sites;
    for (String id : siteIds) {
      RepositoryItem site = mSiteRepository.getItem(id, mSiteItemDescriptor);
      if (site != null)
        sites.add(site);
    }
    return sites;
  }
}
