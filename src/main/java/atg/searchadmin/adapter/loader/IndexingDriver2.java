package atg.searchadmin.adapter.loader;

import atg.search.SearchAdminException;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.routing.command.SearchEngineCommandResponse;

/**
 * Interface implemented by indexing drivers.
 *
 */
public interface IndexingDriver2 {
	
	/**
	 * Version marker only. Per the method comments, the call order is initializeEngine once at
	 * start, prepareIndex before a loading session, process for each command, then finishIndex.
	 */
	public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/loader/IndexingDriver2.java#2 $$Change: 651448 $";
	
	/**
	 * This method is used just at the start of this indexing driver.
	 *
	 */
	public void initializeEngine();

	
	/**
	 * This is called just prior to running in a loading session via indexing driver.
	 *
	 */
	public void prepareIndex();
	
	/**
	 * This is how each LoaderCommand is sent to indexing driver 2 for processing.
	 * 
	 * @param pCommand The LoaderCommand to process.
	 *
	 */
	public SearchEngineCommandResponse process(LoaderCommand pCommand) throws SearchAdminException;
	/**
	 * This is used just at the finish of this indexing driver.
	 *
	 */
	public void finishIndex();
}
