// Stand-in for the search module's atg.search.multisite.SiteIndexInfo: which content (logical
// partition shared id and name) an indexing run of a site-aware repository source is for.
package atg.search.multisite;

import java.io.Serializable;

public class SiteIndexInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  private String mContentId;
  private String mContentSetName;

  public String getContentId() { return mContentId; }
  public void setContentId(String pContentId) { mContentId = pContentId; }

  public void setContentSetName(String pContentSetName) { mContentSetName = pContentSetName; }

  @Override
  public String toString() {
    return "SiteIndexInfo[contentId=" + mContentId + ", contentSetName=" + mContentSetName + "]";
  }
}
