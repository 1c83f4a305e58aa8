// Stand-in for the search module's atg.search.index.IndexInfo: what a repository indexing source
// is told about the run: the site info, the content sets fed by the same output configuration and
// the content (adapter) id. Serializable, as it is passed to remote output configurations.
package atg.search.index;

import atg.search.multisite.SiteIndexInfo;

import java.io.Serializable;
import java.util.Map;

public class IndexInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  private SiteIndexInfo mSiteIndexInfo;
  private Map<String, Serializable> mContentSetMap;
  private String mContentId;

  public void setSiteIndexInfo(SiteIndexInfo pSiteIndexInfo) { mSiteIndexInfo = pSiteIndexInfo; }

  /** Content set identifiers, keyed by content source adapter id; null when not set. */
  public Map<String, Serializable> getContentSetMap() { return mContentSetMap; }
  public void setContentSetMap(Map<String, Serializable> pContentSetMap) { mContentSetMap = pContentSetMap; }

  public String getContentId() { return mContentId; }
  public void setContentId(String pContentId) { mContentId = pContentId; }

  @Override
  public String toString() {
    return "IndexInfo[contentId=" + mContentId + ", contentSetMap=" + mContentSetMap + ", " + mSiteIndexInfo + "]";
  }
}
