package atg.searchadmin.adapter.content.impl;

import atg.nucleus.GenericService;
import atg.repository.search.indexing.RepositoryDocumentSubmitterSessionService;

/**
 * Service holding the repository document submitter session service.
 */
public class RepositoryAdapterService extends GenericService {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/RepositoryAdapterService.java#2 $$Change: 651448 $";
	/**
	 * Stored as given by configuration; no check for null or startup validation happens in this
	 * service.
	 */
	private RepositoryDocumentSubmitterSessionService mSessionService;

	/**
	 * Set the Session Service Description
	 * 
	 * @param pSessionService
	 */
	public void setSessionService(RepositoryDocumentSubmitterSessionService pSessionService) {

		mSessionService = pSessionService;
	}

	/**
	 * Getter for the Session Service Description
	 * 
	 * @return mSessionService
	 */
	public RepositoryDocumentSubmitterSessionService getSessionService() {

		return mSessionService;
	}

}
