package atg.searchadmin.core;

import atg.repository.search.routing.beans.SearchEnvironment;
import atg.search.routing.RoutingIndexingEventListener;

import java.io.Serializable;

/**
 * <p>Options that modify the behavior of a synchronization.</p>
 */
public class SynchronizationOptions  
    implements Serializable 
{
    /* Class Constants */
    
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/SynchronizationOptions.java#2 $$Change: 651448 $";

    /* Member Variables */
    
    private EstimationResultCallback mEstimationResultCallback;
    
    /**
     * This may be null, and it is stored as given without any check of the environment's type.
     */
    private SearchEnvironment mIndexingEnvironmentOverride;

    /**
     * This field is package-private, unlike the other fields, so classes in this package can read
     * or set it without the accessors.
     */
    RoutingIndexingEventListener mRoutingIndexingEventListener;

    /* Constructors */

    /**
     * Constructs a SynchronizationOptions instance.
     */
    public SynchronizationOptions () {
        super();
    }
    
    /* Property Methods */
    
    /**
     * sets an EstimationResultCallback object to use for the
     * results of estimations.
     * 
     * @param pEstimationResultCallback the EstimationResultCallback to use, may be null.
     */
    public void setEstimationResultCallback (EstimationResultCallback pEstimationResultCallback) {
        mEstimationResultCallback = pEstimationResultCallback;
    }
    
    /**
     * returns the EstimationResultCallback object to use.
     * 
     * @return the EstimationResultCallback object to use, may be null.
     */
    public EstimationResultCallback getEstimationResultCallback () {
        return mEstimationResultCallback;
    }
    
    /**
     * The value is stored without any check, so null is accepted and clears a previous override.
     */
    public void setIndexingEnvironmentOverride (SearchEnvironment pIndexingEnvironmentOverride) {
        mIndexingEnvironmentOverride = pIndexingEnvironmentOverride;
    }
    
    public SearchEnvironment getIndexingEnvironmentOverride () {
        return mIndexingEnvironmentOverride;
    }

    /**
     * Returns RoutingIndexingEventListener instance  to be called to notify
     * routing indexing process. May be null.
     * @return the RoutingIndexingEventListener instance
     */
    public RoutingIndexingEventListener getRoutingIndexingEventListener() {
        return mRoutingIndexingEventListener;
    }

    /**
     * Sets RoutingIndexingEventListener instance to be called to notify routing indexing process.
     * @param pRoutingIndexingEventListener the RoutingIndexingEventListener instance
     */
    public void setRoutingIndexingEventListener(RoutingIndexingEventListener pRoutingIndexingEventListener) {
        mRoutingIndexingEventListener = pRoutingIndexingEventListener;
    }

}
