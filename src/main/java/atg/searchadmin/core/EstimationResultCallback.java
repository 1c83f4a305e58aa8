/*
 * Declares a callback that is handed an IndexEstimationResult and returns whether work should
 * complete after the estimate, plus a setter that supplies that decision.
 */
package atg.searchadmin.core;

import atg.search.routing.IndexEstimationResult;

public interface EstimationResultCallback {
	public static final String CLASS_VERSION =
			"$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/EstimationResultCallback.java#2 $$Change: 651448 $";

    boolean shouldCompleteAfterEstimation (IndexEstimationResult pIndexEstimationResult);
    void setShouldComplete(boolean pValue);
}
