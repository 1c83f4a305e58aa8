package atg.searchadmin.adapter.loader;

import atg.search.adapter.loader.AcquireSession;
import atg.searchadmin.repository.beans.ContentSource;

/**
 * An AcquireSession that is bound to a ContentSource.
 *
 */
public interface ContentSourcedAcquireSession extends AcquireSession {
	
	/**
	 * Version marker only. AcquireSessionImpl returns whatever its constructor or setContentSource
	 * received, which can be null.
	 */
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/loader/ContentSourcedAcquireSession.java#2 $$Change: 651448 $";
	
	
	/**
	 * Returns the ContentSource of this session.
	 */
	public ContentSource getContentSource();

}
