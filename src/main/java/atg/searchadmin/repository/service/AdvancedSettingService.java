/*
 * Stores a free-form configuration string on a content source adapter or on a content source by
 * way of an attached ExtraConfig item. The two-argument overloads pass the service's own
 * repository homes to the three-argument ones. Those reuse the owner's existing ExtraConfig or
 * create one, write it, link it to the owner and then write the owner.
 */
package atg.searchadmin.repository.service;

import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.SearchAdminRepositoryHomes;

import javax.ejb.CreateException;

public class AdvancedSettingService extends SearchAdminService {
	public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/AdvancedSettingService.java#2 $$Change: 651448 $";


	/**
	 * Uses the homes returned by getRepositoryHomes(); a failure to create a new ExtraConfig
	 * surfaces as CreateException.
	 */
	public void setAdvancedSetting(ContentSourceAdapter pCSA, String pConfiguration) throws CreateException {
		this.setAdvancedSetting(getRepositoryHomes(), pCSA, pConfiguration);
	}

	public void setAdvancedSetting(SearchAdminRepositoryHomes pHomes, ContentSourceAdapter pCSA, String pConfiguration) throws CreateException {
		ExtraConfig config;
		if(null == pCSA.getExtraConfig()) {
			config = (ExtraConfig)pHomes.getExtraConfigHome().create();
		} else {
			config = (ExtraConfig)pCSA.getExtraConfig();
		}
		// An existing config is overwritten in place rather than replaced. It is written before
		// being linked, so the owner's write at the end stores a reference to an item that is
		// already written.
		config.setConfiguration(pConfiguration);
		config.writeInstance();
		pCSA.setExtraConfig(config);
		pCSA.writeInstance();
	}

	public void setAdvancedSetting(ContentSource pCSS, String pConfiguration) throws CreateException {
		this.setAdvancedSetting(getRepositoryHomes(), pCSS, pConfiguration);
	}

	/**
	 * Same steps as the adapter overload above, applied to a ContentSource.
	 */
	public void setAdvancedSetting(SearchAdminRepositoryHomes pHomes, ContentSource pCSS, String pConfiguration) throws CreateException {
		ExtraConfig config;
		if(null == pCSS.getExtraConfig()) {
			config = (ExtraConfig)pHomes.getExtraConfigHome().create();
		} else {
			config = (ExtraConfig)pCSS.getExtraConfig();
		}
		config.setConfiguration(pConfiguration);
		config.writeInstance();
		pCSS.setExtraConfig(config);
		pCSS.writeInstance();
	}

}
