package atg.searchadmin.adapter.loader;

import atg.nucleus.GenericService;
import atg.search.adapter.exception.AdapterException;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.CustomizationItemInfo;
import atg.searchadmin.repository.service.SearchProjectService;

import javax.ejb.FinderException;

/**
 * Utility class for decoding item descriptions that carry a content or customization prefix.
 *
 */
public class ItemDescriptionDecoder extends GenericService {
	/**
	 * Decodes descriptions of the form "cont-<id>" or "cust-<id>", optionally followed by "^" and
	 * a website URL. All static helpers throw NullPointerException on a null description.
	 */
	public static String  CLASS_VERSION =
		"$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/loader/ItemDescriptionDecoder.java#2 $$Change: 651448 $";


	/**
	 * AcquireSessionImpl.processCommand writes these prefixes, so the writer and this decoder must
	 * agree on them.
	 */
	public static final String CONTENT_ADAPTER_PREFIX = "cont-";
	public static final String CUSTOMIZATION_ADAPTER_PREFIX = "cust-";


	private ContentService mContentService;
	private SearchProjectService mSearchProjectService;
	
	
	public void setContentService(ContentService pContentService) {
		mContentService = pContentService;
	}
	public ContentService getContentService() {
		return mContentService;
	}

	public void setSearchProjectService(SearchProjectService pSearchProjectService) {
		mSearchProjectService = pSearchProjectService;
	}
	public SearchProjectService getSearchProjectService() {
		return mSearchProjectService;
	}
	public static final String WEBSITE_URL_SEPARATOR = "^";

	
	/**
	 * Returns true if the description starts with the CUSTOMIZATION_ADAPTER_PREFIX.
	 * @param pDescription The item's description
	 * @return false if it does not begin with  CUSTOMIZATION_ADAPTER_PREFIX
	 */
	public static boolean isCustomizationItemDescription(String pDescription) {
		// Matching is case-sensitive, so "CUST-1" is not treated as a customization description.
		if (pDescription.startsWith(CUSTOMIZATION_ADAPTER_PREFIX)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns true if the description starts with the CONTENT_ADAPTER_PREFIX.
	 * @param pDescription The item's description
	 * @return false if it does not begin with  CONTENT_ADAPTER_PREFIX
	 */
	public static boolean isContentItemDescription(String pDescription) {
		if (pDescription.startsWith(CONTENT_ADAPTER_PREFIX)) {
			return true;
		}
		return false;
	}

	/**
	 * This returns the content source id from the item descripton.  
	 * @param pDescription - if this does not contain a ContentSourceId, this will return null;
	 * @return the ContentSourceId portion from the item description.
	 */
	public static String getContentSourceIdFromContentItemDescription(String pDescription) {
		if (!isContentItemDescription(pDescription)) {
			return null;  // this is not starting with CONT so can't be a conten tsource itemdescription.
		}
		String strAdapter = getAdapterPortionOfContentItemDescription(pDescription);
		String strContentSourceId = strAdapter.substring(CONTENT_ADAPTER_PREFIX.length());

		return strContentSourceId;
	}

	private static String getAdapterPortionOfContentItemDescription(String pDescription) {
		// With no separator, the whole description is the adapter portion.
		int idxHat = pDescription.lastIndexOf(WEBSITE_URL_SEPARATOR);
		if (idxHat != -1) {
			return pDescription.substring(0, idxHat);
		} else {
			return pDescription;
		}
	}

	/**
	 * Get the website URL out of the item description.
	 * @param pDescription
	 * @return the part after the last WEBSITE_URL_SEPARATOR, or null if there is none
	 */
	public static String getWebsiteUrlFromContentItemDescription(String pDescription) {
		// A trailing "^" gives an empty URL. Null is returned only when there is no "^" at all.
		int idxHat = pDescription.lastIndexOf(WEBSITE_URL_SEPARATOR);
		if (idxHat == -1) {
			return null;
		} else {
			return pDescription.substring(idxHat+1);
		}
	}

	public static CustomizationItemInfo getCustomizationItemInfoFromContentItemDescription(ContentService pContentService,
																						String pDescription) throws AdapterException {
		if (!isCustomizationItemDescription(pDescription)) {
			return null;  // this is not starting with CUSTOMIZATION_ADAPTER_PREFIX so can't be a customization itemdescription.
		}
		String strAdapter = getAdapterPortionOfContentItemDescription(pDescription)
			.substring(CUSTOMIZATION_ADAPTER_PREFIX.length());

		CustomizationItemInfo info = CustomizationItemInfo.getCustomizationItemInfoFromIdString(pContentService, strAdapter);
		return info;
	}

	public static String[] getCustomizationIdPartsFromContentItemDescription( String pDescription) {
		if (!isCustomizationItemDescription(pDescription)) {
			return null;  // this is not starting with CUSTOMIZATION_ADAPTER_PREFIX so can't be a customization itemdescription.
		}
		String strAdapter = getAdapterPortionOfContentItemDescription(pDescription)
			.substring(CUSTOMIZATION_ADAPTER_PREFIX.length());

		return CustomizationItemInfo.getCustomizationIdPartsFromIdString(strAdapter);
		
	}
	/* This is an instance level convenience call
	 */
	public  CustomizationItemInfo getCustomizationItemInfoFromContentItemDescription(String pDescription) throws AdapterException {
		return getCustomizationItemInfoFromContentItemDescription(getContentService(), pDescription);
	}

	/**
	 * Returns null for descriptions without the content prefix. Lookup failures surface as
	 * FinderException.
	 */
	public ContentSource getContentSourceFromItemDescription(String pDescription) throws FinderException {
		String strContentSourceId = getContentSourceIdFromContentItemDescription(pDescription);
		if (strContentSourceId == null) {
			return null;
		}
		return getSearchProjectService().getContentById(strContentSourceId);
	}
}
