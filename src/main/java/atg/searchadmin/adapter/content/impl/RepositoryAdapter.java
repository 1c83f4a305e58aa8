/*
 * Exposes a single content source under the fixed id SOURCE_ID, backed by one RepositorySource
 * that is built the first time a source or status is requested. That source is built from the
 * configuration string, parsed into properties, and is then cached. Because of this,
 * setConfiguration must be called before the first getContentItemSource or getSimpleStatus call,
 * and later configuration changes do not rebuild the source. Status is gathered by wrapping the
 * source's own simple status.
 */
package atg.searchadmin.adapter.content.impl;

import atg.search.adapter.content.ConfigurationStatus;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentItemSource;
import atg.searchadmin.adapter.content.ConfigurationStatusImpl;
import atg.searchadmin.utils.ExtraConfigUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Content item adapter exposing a single repository source.
 */
public class RepositoryAdapter implements ContentItemAdapter {

	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/impl/RepositoryAdapter.java#2 $$Change: 651448 $";
	/**
	 * Value returned by getContextPath for every instance.
	 */
	private static final String CONTEXT_PATH = "/atg/searchadmin/adapter/repository/RepositoryAdapter";

	public static final String REPOSITORY_ADAPTER_NAME = "ATG Repository Adapter";

	public static final String SOURCE_ID = "repository_source_item";

	private ContentItemSource mRepositorySource;

	private String mConfiguration;

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#getDescriptiveName()
	 */
	public String getDescriptiveName() {
		return REPOSITORY_ADAPTER_NAME;
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#getContextPath()
	 */
	public String getContextPath() {
		return CONTEXT_PATH; 
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#getConfiguration()
	 */
	public String getConfiguration() {
		return mConfiguration;
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#setConfiguration(java.lang.String)
	 */
	public void setConfiguration(String pConfiguration) {
		mConfiguration = pConfiguration;
	}


	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#enumerateContentItemSources()
	 */
	public List enumerateContentItemSources() {
		// The list always holds exactly one id, and getContentItemSource does not check it against
		// this.
		return Collections.singletonList(SOURCE_ID);
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#isIncludeAllSources()
	 */
	public boolean isIncludeAllSources() {
		return true;
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#getContentItemSource(java.lang.String)
	 */
	public ContentItemSource getContentItemSource(String pId) {
		// pId is ignored, so any id, including null, yields the same cached source.
		return getRepositorySource();
	}

	/**
	 * Return the information source implementation.
	 */
	private synchronized ContentItemSource getRepositorySource() {
		// The method is synchronized so that concurrent first calls build only one source; once
		// built, the source is kept for the life of the adapter.
		if (mRepositorySource == null) {

			String config = getConfiguration();

			// A null configuration passes null to RepositorySource rather than an empty set of
			// properties.
			mRepositorySource = new RepositorySource((config == null) ? null : ExtraConfigUtils.propertiesFromString(config));

		}
		return mRepositorySource;
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#getSimpleStatus(java.util.Locale)
	 */
	public ConfigurationStatus getSimpleStatus(Locale pLocale) {
		ConfigurationStatusImpl status = new ConfigurationStatusImpl(); 
		// Asking for status also builds the source if no source has been requested yet.
		status.addStatus(getRepositorySource().getSimpleStatus(pLocale));
		return status; //TODO: Localization?
	}

	/**
	 * @see atg.search.adapter.content.ContentItemAdapter#cleanupBeforeDeletion(java.lang.String)
	 */
	public void cleanupBeforeDeletion(String pContentSourceId) {
		/* Empty on purpose */
	}
}
