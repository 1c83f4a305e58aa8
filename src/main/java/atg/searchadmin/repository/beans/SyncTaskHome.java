package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for SyncTask items. It has the same creation and wrapping methods as
 * SyncTaskDefinitionHome, plus finders by index and for recent tasks.
 */
public interface SyncTaskHome extends EJBLocalHome {
	/**
	 * Creates an empty instance with an assigned id.
	 */
	public SyncTask create() throws CreateException, EJBException;
	/** 
         * Creates an empty instance, using the passed-in id.
         * @param id The repositoryID to be assigned to the new instance.
         */
	public SyncTask create(String id) throws CreateException, EJBException;
	/** 
         * Finds a particular item by its id.
     	 * @param id the repositoryID of the item from the repository.
      	 */
	public SyncTask findByPrimaryKey(String id) 
		throws EJBException, FinderException;

	/**
	 * The returned Collection is untyped, so callers must cast each element.
	 */
	public Collection findAll() throws EJBException, FinderException;
/**
 * Each finder takes a single String key. findRecentSyncTasks is keyed by a search agent id rather
 * than by a task property.
 */
public Collection findByEnvironment(String pEnvironment)
throws EJBException, FinderException;public Collection findByIndex(String pIndex)
throws EJBException, FinderException;public Collection findByProject(String pProject)
throws EJBException, FinderException;public Collection findRecentSyncTasks(String pSearchAgentId)
throws EJBException, FinderException;
	/** 
         * Utility routine to convert a set of RepositoryItems into a collection of 
         * SyncTask.
    */
    Collection wrapRepositoryItems(Collection pRepositoryItems) ;
	/** 
         * Utility routine to convert a RepositoryItem into an instance of 
         * SyncTask instance.
    */
	SyncTask wrapRepositoryItem(RepositoryItem pRepositoryItem) ;
}
