package atg.searchadmin.repository.service;

import atg.searchadmin.repository.beans.SearchAdminRepositoryHomes;

/**
 * Provides helper functions for classes which extend BaseService.
 * In particular some helper methods for dealing with Repository access.
 * 
 * This class differs from the BaseService in that it overrides the getRepositoryHomes
 * definition to return Homes of type SearchAdminRepositoryHomes.
 *
 */
public class SearchAdminService extends BaseService {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SearchAdminService.java#2 $$Change: 651448 $";

    // --------------------------------------------------
    // public methods
    // --------------------------------------------------

    /**
     * @return the repository homes object that can be used for beans access
     */
    public SearchAdminRepositoryHomes getRepositoryHomes() {
         // Narrows the base Homes to SearchAdminRepositoryHomes. A Homes of another type makes the
         // cast throw ClassCastException.
         return (SearchAdminRepositoryHomes) getBaseRepositoryHomes();
    }
    
    /**
     * @return the beans homes object that can be used for dynamic beans access
     */
    public SearchAdminRepositoryHomes getBeanHomes() {
        // Same narrowing for the bean Homes.
        return (SearchAdminRepositoryHomes) getBaseBeanHomes();
    }
}
