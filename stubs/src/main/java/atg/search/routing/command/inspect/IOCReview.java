// Stand-in for the search engine's atg.search.routing.command.inspect.IOCReview: reviews the
// meta properties of the indexed repository items (how items of each type were output).
package atg.search.routing.command.inspect;

import java.util.List;

public class IOCReview extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private Integer mMax;
  private List<String> mIgnore;

  /** At most this many items per item type are reviewed; null for no limit. */
  public Integer getMax() { return mMax; }
  public void setMax(Integer pMax) { mMax = pMax; }

  /** Meta property names left out of the review. */
  public List<String> getIgnore() { return mIgnore; }
  public void setIgnore(List<String> pIgnore) { mIgnore = pIgnore; }
}
