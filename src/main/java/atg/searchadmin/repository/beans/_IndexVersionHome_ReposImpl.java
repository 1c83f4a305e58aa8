package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.rql.RqlStatement;
import atg.repository.tojava.runtime.RJSupport;
import atg.repository.tojava.runtime.RepositoryItemObjectFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * This Home interface is a local ejb for the IndexVersion
 * persistent repository item.
 */
public class _IndexVersionHome_ReposImpl
    extends _IndexVersionHome_Impl
{
    /**
     * Home for persistent IndexVersion items. Its state is static and reassigned by every
     * constructor call, so the last home built sets the repository, descriptor and query that all
     * instances use.
     */
    private static final long serialVersionUID = 1L;
    /** The repository from which the item is part. */
    public static Repository sRepository;

    /** The item descriptor for the item. */
    public static RepositoryItemDescriptor sItemDescriptor;

    /** Factory instance for converting RepositoryItems to objects. */
    public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
        // The wrapper's newly-created flag is taken from pItem.isTransient(), whatever
        // pNewlyCreated says. A null item wraps to null.
        public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
        {
            if (pItem == null) {
                return null;
            } else {
                return new _IndexVersion_ReposImpl(pItem, pItem.isTransient());
            }
        }
    };

    // pre-parsed RqlStatement for ALL query
    static RqlStatement sFindAll;

    /**
     * Default constructor that initializes the repository-specific static variables.
     * 
     * @throws DataModelException An exception occurred attempting to look up the
     *         repository or the repository item descriptor, or to parse
     *         the RQL query for the IndexVersion repository item descriptor.
     */
    _IndexVersionHome_ReposImpl() throws DataModelException
    {
        // The item descriptor lookup takes sRepository, so the repository must be found first. A
        // failure in any step throws DataModelException and keeps the statics already assigned.
        sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
        sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "indexVersion");
        // RQL Queries
        sFindAll = RJSupport.parseRqlStatement("ALL", "all", "indexVersion", "/atg/searchadmin/SearchAdminRepository");
    }

    /**
     * Creates a new IndexVersion in the repository.
     * 
     * @return The newly created {@link IndexVersion} object.
     */
    public IndexVersion create() throws CreateException, EJBException
    {
        // The new item is wrapped through sFactory. The home builds no object of its own.
        return ((IndexVersion) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "indexVersion", sFactory));
    }

    /**
     * Creates a new {@link IndexVersion} object in the repository with the
     * given id.
     * 
     * @param  pId - The ID of the new IndexVersion object to create.
     * 
     * @return The newly created {@link IndexVersion} object.
     */
    public IndexVersion create(String pId) throws CreateException, EJBException
    {
        return ((IndexVersion) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "indexVersion", pId, sFactory));
    }

    /**
     * Returns the IndexVersion instance associated with the given
     * primary key.
     * 
     * @param  primaryKey - The primary key of the item to find.
     * 
     * @return The {@link IndexVersion} instance associated with the
     *         specified primary key.
     */
    public IndexVersion findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        return (IndexVersion) ((IndexVersion) RJSupport.findByRepositoryId(primaryKey, sRepository, "indexVersion", sFactory));
    }

    /**
     * Returns a collection of {@link IndexVersion} objects for all items
     * in the repository that are of type <code>indexVersion</code>.
     * 
     * @return The collection of {@link IndexVersion} objects found.
     */
    public Collection findAll() throws FinderException, EJBException
    {
        // The null argument supplies no query parameters. Each result is wrapped through sFactory.
        return RJSupport.executeRqlStatement(sFindAll, null, sItemDescriptor, sFactory);
    }

    /**
     * The output keeps the input's iteration order and size, and a null element becomes a null
     * entry. A null collection throws NullPointerException.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        Collection coll=new ArrayList();
        Iterator it=pRepositoryItems.iterator();
        while (it.hasNext()) {
                    coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
		}
		
	return coll;
    }

    public IndexVersion wrapRepositoryItem(RepositoryItem pRepositoryItem) {
        // false is passed for newly created, but sFactory takes the flag from the item itself.
        return (IndexVersion) sFactory.wrap(pRepositoryItem, false);
    }

    /**
     * Removes the {@link IndexVersion} with the given id via the
     * <code>primaryKey</code> parameter.
     * 
     * @param primaryKey An object representing the primary key of the
     *     {@link IndexVersion} object you want removed.
     */
    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        // The last argument names the IndexVersion interface class.
        RJSupport.removeInstance(sRepository, primaryKey, "indexVersion", "atg.searchadmin.repository.beans.IndexVersion");
    }

}
