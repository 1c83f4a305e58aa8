package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for SyncTaskDefinition items: creation, lookup by id, finders and wrapping of raw
 * RepositoryItems.
 */
public interface SyncTaskDefinitionHome extends EJBLocalHome {
	/**
	 * Creates an empty instance with an assigned id.
	 */
	public SyncTaskDefinition create() throws CreateException, EJBException;
	/** 
         * Creates an empty instance, using the passed-in id.
         * @param id The repositoryID to be assigned to the new instance.
         */
	public SyncTaskDefinition create(String id) throws CreateException, EJBException;
	/** 
         * Finds a particular item by its id.
     	 * @param id the repositoryID of the item from the repository.
      	 */
	public SyncTaskDefinition findByPrimaryKey(String id) 
		throws EJBException, FinderException;

	/**
	 * The returned Collection is untyped, so callers must cast each element.
	 */
	public Collection findAll() throws EJBException, FinderException;
/**
 * Both finders take their filter value as a plain String, and neither returns a typed collection.
 */
public Collection findByEnvironment(String pEnvironment)
throws EJBException, FinderException;public Collection findByProject(String pProject)
throws EJBException, FinderException;
	/** 
         * Utility routine to convert a set of RepositoryItems into a collection of 
         * SyncTaskDefinition.
    */
    Collection wrapRepositoryItems(Collection pRepositoryItems) ;
	/** 
         * Utility routine to convert a RepositoryItem into an instance of 
         * SyncTaskDefinition instance.
    */
	SyncTaskDefinition wrapRepositoryItem(RepositoryItem pRepositoryItem) ;
}
