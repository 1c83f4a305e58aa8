/*
 * Nucleus service base that holds the names of two Homes registries and resolves each one lazily
 * on first use. Each resolved Homes is cached in a protected field, and later calls return that
 * field. It also carries an injected RepositoryService and offers the current time as a SQL
 * timestamp.
 */
package atg.searchadmin.repository.service;

import atg.datamodel.Homes;
import atg.nucleus.GenericService;

import java.sql.Timestamp;
import java.util.Calendar;

public class BaseService extends GenericService {
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/BaseService.java#2 $$Change: 651448 $";
		
	private RepositoryService mRepositoryService;
	/**
	 * Name passed to Homes.getHomes by getBaseRepositoryHomes; it has to be set before the first
	 * call to that method.
	 */
	public String mRepositoryHomesName;
	public String mBeanHomesName;
	
	protected Homes mRepositoryHomes;
	protected Homes mBeanHomes;

	public BaseService() {
		super();
	}

	public RepositoryService getRepositoryService() {
		return mRepositoryService;
	}

	public void setRepositoryService(RepositoryService pRepositoryService) {
		mRepositoryService = pRepositoryService;
	}
	
	public String getRepositoryHomesName() {
		return mRepositoryHomesName;
	}

	public void setRepositoryHomesName(String pRepositoryHomesName) {
		mRepositoryHomesName = pRepositoryHomesName;
	}

	public String getBeanHomesName() {
		return mBeanHomesName;
	}

	public void setBeanHomesName(String pBeanHomesName) {
		mBeanHomesName = pBeanHomesName;
	}

	public Homes getBaseRepositoryHomes() {
		// Resolves only once, so after a successful lookup, changing the name has no effect on
		// what this returns. A null lookup is not cached, so every later call retries the lookup
		// and throws again if it still fails.
		if (mRepositoryHomes == null) {
			mRepositoryHomes = Homes.getHomes(getRepositoryHomesName());
			if (mRepositoryHomes == null) {
				throw new RuntimeException(
					"Attempt to get the Homes failed.  Homes.getHomes(\""
						+ getRepositoryHomesName()
						+ "\") returned null.");
			}
		}
	
		return mRepositoryHomes;
	}

	public Homes getBaseBeanHomes() {
		if (mBeanHomes == null) {
			mBeanHomes = Homes.getHomes(getBeanHomesName());
			if (mBeanHomes == null) {
				throw new RuntimeException(
					"Attempt to get the Homes failed.  Homes.getHomes(\""
						+ getBeanHomesName()
						+ "\") returned null.");
			}
		}
	
		return mBeanHomes;
	}

	/**
	 * Current time at millisecond precision, as a new instance on each call.
	 */
	public static Timestamp getToday() {
		return new java.sql.Timestamp(Calendar.getInstance().getTimeInMillis());
	}
}
