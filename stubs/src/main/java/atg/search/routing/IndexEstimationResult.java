// Stand-in for the routing system's atg.search.routing.IndexEstimationResult: the estimation of an
// index built in an environment (RoutingSystemService.estimateIndex), one result per logical
// partition; finishIndexFromEstimate saves the index from it.
package atg.search.routing;

import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;

import java.util.Collection;
import java.util.Collections;

public class IndexEstimationResult {
  private final SearchEnvironment mEnvironment;
  private final SearchIndex mIndex;
  private final Collection<SaveLogicalPartitionResult> mLogicalPartitionSaveResults;
  private final Throwable mFirstException;

  public IndexEstimationResult(SearchEnvironment pEnvironment, SearchIndex pIndex,
      Collection<SaveLogicalPartitionResult> pLogicalPartitionSaveResults, Throwable pFirstException) {
    mEnvironment = pEnvironment;
    mIndex = pIndex;
    mLogicalPartitionSaveResults = Collections.unmodifiableCollection(pLogicalPartitionSaveResults);
    mFirstException = pFirstException;
  }

  public SearchIndex getIndex() { return mIndex; }

  /** SaveLogicalPartitionResult elements, in the index's partition order. */
  public Collection getLogicalPartitionSaveResults() { return mLogicalPartitionSaveResults; }

  /** What made the estimation fail, or null. */
  public Throwable getFirstException() { return mFirstException; }

  public boolean isSuccess() { return mFirstException == null; }

  @Override
  public String toString() {
    return "IndexEstimationResult[index=" + (mIndex == null ? null : mIndex.getId()) + " in "
        + (mEnvironment == null ? null : mEnvironment.getEnvName()) + ", "
        + (mFirstException == null ? "success" : "failed: " + mFirstException) + ", " + mLogicalPartitionSaveResults + "]";
  }
}
