package atg.searchadmin.repository.service;

import atg.datamodel.Homes;
import atg.searchadmin.repository.beans.SearchAdminRepositoryHomes;
import atg.service.scheduler.SchedulableService;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Provides helper functions for classes which extend SchedulableService.
 * In particular some helper methods for dealing with Repository access.
 */
public abstract class SearchAdminSchedulableService extends SchedulableService {

    // ---- constants -------------------------------------------

    /** class version string */
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchAdminSchedulableService.java#2 $$Change: 651448 $";

    // --------------------------------------------------
    // member variables
    // --------------------------------------------------

    /** the service which can be used to access the repository */
    private RepositoryService mRepositoryService;

    /** The nucleus path of the current Repository Homes object */
    public String mRepositoryHomesName;
    
    /** The nucleus path of the current Bean Homes object */
    public String mBeanHomesName;

    /** cached reference to repository homes. */
    protected Homes mRepositoryHomes;

    /** cached reference to bean homes. */
    protected Homes mBeanHomes;


    // --------------------------------------------------
    // public methods
    // --------------------------------------------------

    /**
     * @return the repository homes object that can be used for beans access
     */
    public SearchAdminRepositoryHomes getRepositoryHomes() {
         // The cast requires the Homes found under repositoryHomesName to be a
         // SearchAdminRepositoryHomes; any other type throws ClassCastException.
         return (SearchAdminRepositoryHomes) getBaseRepositoryHomes();
    }
    
    /**
     * @return the beans homes object that can be used for dynamic beans access
     */
    public SearchAdminRepositoryHomes getBeanHomes() {
        // Same rule for the Homes found under beanHomesName.
        return (SearchAdminRepositoryHomes) getBaseBeanHomes();
    }

    /**
     * Gets the service that wraps the SearchAdmin repository.
     *
     * @return the repository service
     */
    public RepositoryService getRepositoryService() {
        return mRepositoryService;
    }

    /**
     * Sets the service that wraps the SearchAdmin repository.
     *
     * @param pRepositoryService
     */
    public void setRepositoryService(RepositoryService pRepositoryService) {
        mRepositoryService = pRepositoryService;
    }
    
    /**
     * Gets the nucleus path for the repository alias.  This allows the repository
     * to be injected as an object.  This requires that the name of the class
     * and the path for the SearchAdmin repository be set.  This can be
     * injected in the nucleus properties file.
     * 
     * @return the nucleus path for the repository Homes object
     */
    public String getRepositoryHomesName() {
        return mRepositoryHomesName;
    }

    /**
     * Resets the nucleus path for the repository alias.
     * 
     * @param pRepositoryHomesName the nucleus path for the Homes
     */
    public void setRepositoryHomesName(String pRepositoryHomesName) {
        mRepositoryHomesName = pRepositoryHomesName;
    }
    
    /**
     * Gets the nucleus path for the bean homes object.  This allows the beans access
     * to the repository to be injected as an object.  This requires that the name
     * of the class and the path for the SearchAdmin repository be set.  This can be
     * injected in the nucleus properties file.
     * 
     * @return the nucleus path for the bean Homes object
     */
    public String getBeanHomesName() {
        return mBeanHomesName;
    }

    /**
     * Resets the nucleus path for the bean homes object.
     * 
     * @param pBeanHomesName the nucleus path for the bean Homes
     */
    public void setBeanHomesName(String pBeanHomesName) {
        mBeanHomesName = pBeanHomesName;
    }
    
    /**
     * Get the Homes for the Search Admin Repository.  This can then be used to
     * get the beans.
     *
     * @return Homes for the Search Admin Repository
     */
    public Homes getBaseRepositoryHomes() {
        // Looked up by name on first use and cached afterwards. Changing repositoryHomesName after
        // the first call has no effect on the cached value.
        if (mRepositoryHomes == null) {
            mRepositoryHomes = Homes.getHomes(getRepositoryHomesName());
            if (mRepositoryHomes == null)
                if (isLoggingError())
                    throw new RuntimeException("Attempt to get the Homes failed.  Homes.getHomes(\""+getRepositoryHomesName()+"\") returned null.");
        }
        return mRepositoryHomes;
    }
    
    /**
     * Get the Homes for the Search Admin Repository beans.  This can then be used to
     * get the beans.
     *
     * @return Homes for the Search Admin Repository beans.
     */
    public Homes getBaseBeanHomes() {
        // Looked up on first use and cached. A null lookup always throws, naming the path that
        // failed.
        if (mBeanHomes == null) {
            mBeanHomes = Homes.getHomes(getBeanHomesName());
            if (mBeanHomes == null)
                throw new RuntimeException("Attempt to get the Homes failed.  Homes.getHomes(\""+getBeanHomesName()+"\") returned null.");
        }
        return mBeanHomes;
    }
    
    /**
     * @return current date/time as a Timestamp
     */
    public static Timestamp getToday() {
        // Returns the current time with millisecond precision, not midnight of today.
        return new Timestamp(Calendar.getInstance().getTimeInMillis());
    }
}
