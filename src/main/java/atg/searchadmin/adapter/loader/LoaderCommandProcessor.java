package atg.searchadmin.adapter.loader;

import atg.search.adapter.loader.AcquireSession;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;

/*
 * This interface is implemented in order to allow a LoaderCommand to be sent
 * from the content processor over to the indexing pipeline system.
 *
 */
public interface LoaderCommandProcessor  {

	/**
	 * Version marker only. Callers of submitCommand must handle a null response, which the
	 * contract allows.
	 */
	public static final String CLASS_VERSION =
		"$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/loader/LoaderCommandProcessor.java#2 $$Change: 651448 $";
	
	/**
	 * This is exposed in order to allow an implementer to do the work to process a command.
	 * The implementer should take a AcquireSession, a LoaderCommand, and do the work.
	 * @param pAcquireSession the AcquireSession for where the commands are from.
	 * @param pCommand the command to execute.
	 * @return LoaderCommandResponse . can return null if not needed..
	 */
	public LoaderCommandResponse submitCommand(AcquireSession pAcquireSession, LoaderCommand pCommand);
	
}
