package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItem;
import atg.repository.RepositoryItemDescriptor;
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
 * This Home interface is a local ejb for the Platform
 * persistent repository item.
 */
public class _PlatformHome_ReposImpl
    extends _PlatformHome_Impl
{
    /**
     * Home for persistent Platform items. Its static state is reassigned by every constructor
     * call. IndexVersion objects use sFactory to wrap their platform.
     */
    private static final long serialVersionUID = 1L;
    /** The repository from which the item is part. */
    public static Repository sRepository;

    /** The item descriptor for the item. */
    public static RepositoryItemDescriptor sItemDescriptor;

    /** Factory instance for converting RepositoryItems to objects. */
    public static RepositoryItemObjectFactory sFactory = new RepositoryItemObjectFactory() {
        // The newly-created flag is taken from pItem.isTransient(), whatever pNewlyCreated says. A
        // null item wraps to null.
        public Object wrap(RepositoryItem pItem, boolean pNewlyCreated)
        {
            if (pItem == null) {
                return null;
            } else {
                return new _Platform_ReposImpl(pItem, pItem.isTransient());
            }
        }
    };

    /**
     * Default constructor that initializes the repository-specific static variables.
     * 
     * @throws DataModelException An exception occurred attempting to look up the
     *         repository or the repository item descriptor for the Platform
     *         repository item descriptor.
     */
    _PlatformHome_ReposImpl() throws DataModelException
    {
        // sRepository must be found before the descriptor lookup that takes it. No RQL statement
        // is parsed, since this home has no findAll.
        sRepository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
        sItemDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository, "platform");
    }

    /**
     * Creates a new Platform in the repository.
     * 
     * @return The newly created {@link Platform} object.
     */
    public Platform create() throws CreateException, EJBException
    {
        // The new item is wrapped through sFactory.
        return ((Platform) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "platform", sFactory));
    }

    /**
     * Creates a new {@link Platform} object in the repository with the
     * given id.
     * 
     * @param  pId - The ID of the new Platform object to create.
     * 
     * @return The newly created {@link Platform} object.
     */
    public Platform create(String pId) throws CreateException, EJBException
    {
        return ((Platform) RJSupport.createNewRepository(sRepository, "/atg/searchadmin/SearchAdminRepository", "platform", pId, sFactory));
    }

    /**
     * Returns the Platform instance associated with the given
     * primary key.
     * 
     * @param  primaryKey - The primary key of the item to find.
     * 
     * @return The {@link Platform} instance associated with the
     *         specified primary key.
     */
    public Platform findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    {
        return (Platform) ((Platform) RJSupport.findByRepositoryId(primaryKey, sRepository, "platform", sFactory));
    }

    /**
     * The output keeps the input's order and size, and null elements become null entries. A null
     * collection throws NullPointerException.
     */
    public Collection wrapRepositoryItems(Collection pRepositoryItems) {
        Collection coll=new ArrayList();
        Iterator it=pRepositoryItems.iterator();
        while (it.hasNext()) {
                    coll.add(wrapRepositoryItem((RepositoryItem)it.next()));
		}
		
	return coll;
    }

    public Platform wrapRepositoryItem(RepositoryItem pRepositoryItem) {
        // false is passed, but sFactory takes the flag from the item itself.
        return (Platform) sFactory.wrap(pRepositoryItem, false);
    }

    /**
     * Removes the {@link Platform} with the given id via the
     * <code>primaryKey</code> parameter.
     * 
     * @param primaryKey An object representing the primary key of the
     *     {@link Platform} object you want removed.
     */
    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        // The last argument names the Platform interface class.
        RJSupport.removeInstance(sRepository, primaryKey, "platform", "atg.searchadmin.repository.beans.Platform");
    }

}
